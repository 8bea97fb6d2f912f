/*
 * Exercises ActivityCutVideo with a real clip: the host's ffmpeg makes a five-second video, the
 * cutter opens on it, the range bar is set to seconds 1 to 3 and save is pressed, then ffprobe
 * measures the stored result. The second test points the cutter at a file that does not exist and
 * checks that the stored path stays unset and a failure toast appears. open fakes the MediaPlayer
 * prepare step so the screen learns the clip length, and run executes a host command and fails the
 * test on a non-zero exit.
 */
package com.solnevel.videocall.screens;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.solnevel.videocall.R;
import com.solnevel.videocall.HostHelpers;
import com.solnevel.videocall.configs.StoragePaths;
import com.solnevel.videocall.utils.PrefsUtils;
import com.solnevel.videocall.views.others.RangeBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Scanner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityCutVideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cutsTheChosenSecondsAndMakesThemTheCallVideo() throws Exception {
        File input = new File(folder.getRoot(), "input.mp4");
        // lavfi testsrc generates a synthetic pattern for 5 s at 10 frames per second; -g 1 makes
        // every frame a keyframe, so a cut can start on any frame.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=5:size=160x120:rate=10",
                "-g", "1", "-pix_fmt", "yuv420p", input.getPath());
        ActivityCutVideo activity = open(input, 5000);
        // Child 0 of the RangeBar is used as the start seekbar and child 1 as the end; end 3 and
        // start 1 ask for seconds 1 to 3.
        RangeBar range = (RangeBar) activity.findViewById(R.id.range_cut_video);
        ((SeekBar) range.getChildAt(1)).setProgress(3);
        ((SeekBar) range.getChildAt(0)).setProgress(1);
        activity.findViewById(R.id.btn_cut_save).performClick();
        // idleUntil waits for the SweetAlertDialog that marks the end of the save; reading the
        // stored path before it appears would race the cut.
        HostHelpers.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        String output = PrefsUtils.getVideoPath(app);
        // The output must be a VCM_ file directly in StoragePaths.storagePath; the next assertion
        // pins that folder's name.
        assertTrue(output, output.startsWith(StoragePaths.storagePath + "VCM_"));
        assertTrue(StoragePaths.storagePath.endsWith("/VideoCaller/"));
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", output).trim());
        // Seconds 1 to 3 give 2.0 s; the 0.25 s tolerance covers frame boundaries, which fall
        // every 0.1 s at 10 fps.
        assertEquals(2.0, seconds, 0.25);

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog must close it and finish the activity.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedCutStoresNothingAndTellsTheUser() throws Exception {
        ActivityCutVideo activity = open(new File(folder.getRoot(), "missing.mp4"), 4000);
        activity.findViewById(R.id.btn_cut_save).performClick();
        HostHelpers.idleUntil(() -> ShadowToast.getLatestToast() != null);

        // KEY_VIDEO_NULL is what getVideoPath gives when nothing is stored, so the failed cut must
        // leave preferences untouched.
        assertEquals("KEY_VIDEO_NULL", PrefsUtils.getVideoPath(app));
        assertEquals(app.getString(R.string.cut_failed), ShadowToast.getTextOfLatestToast());
        // Unlike a successful cut, a failure leaves the activity open.
        assertFalse(activity.isFinishing());
    }

    private ActivityCutVideo open(File video, int durationMs) throws Exception {
        Intent intent = new Intent(app, ActivityCutVideo.class)
                .putExtra(ActivityCutVideo.EXTRA_VIDEO_PATH, video.getPath());
        ActivityCutVideo activity = Robolectric.buildActivity(ActivityCutVideo.class, intent).setup().get();
        VideoView preview = (VideoView) activity.findViewById(R.id.video_cut_preview);
        // Checks that the path extra reaches the preview before its preparation is faked.
        assertEquals(video.getPath(), shadowOf(preview).getVideoPath());
        // ShadowMediaPlayer only accepts a data source it has media info for, and setDataSource
        // throws otherwise, so the duration is registered first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        // Firing the preview's OnPreparedListener by hand with this player hands the screen the
        // registered duration, for example 5000 ms.
        shadowOf(preview).getOnPreparedListener().onPrepared(player);
        return activity;
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // stream as one token; an empty stream has no token, hence the empty-string fallback.
        Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("\\A");
        String output = scanner.hasNext() ? scanner.next() : "";
        // The output is read before waitFor, and it is the assertion message, so a failing ffmpeg
        // or ffprobe reports its own error text.
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
