/*
 * Drives the video-call settings screen inside MainActivity under Robolectric. Turning on the call
 * switch is checked against PrefsUtils, and the preview's video path is read from the VideoView
 * shadow. The play button, option row and privacy row are then clicked to check the icon, the
 * playback and the activities they start. A second MainActivity is built to show that the switch
 * states come back from preferences. The second test stores a path with PrefsUtils before each
 * activity is built, and checks which video the preview picks.
 */
package com.solnevel.videocall.fragments;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.kyleduo.switchbutton.SwitchButton;
import com.solnevel.videocall.R;
import com.solnevel.videocall.HostHelpers;
import com.solnevel.videocall.screens.ActivityListVideo;
import com.solnevel.videocall.screens.MainActivity;
import com.solnevel.videocall.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCallFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The bundled video as an android.resource URI made of the package plus the raw resource id;
     * the screen must show this when no usable stored video exists.
     */
    private final String bundled = "android.resource://com.solnevel.videocall/" + R.raw.defaultvideoicontact;

    @Test
    public void switchesPersistAndThePreviewPlaysTheBundledVideo() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((SwitchButton) activity.findViewById(R.id.swc_fragment_videocall_control)).setChecked(true);
        assertTrue(PrefsUtils.isVideoCall(app));
        // Turning on the call switch must not turn on fullscreen as well.
        assertFalse(PrefsUtils.isVideoFullscreen(app));
        assertEquals(app.getString(R.string.default_video), nameText(activity));
        assertEquals(bundled, shadowOf(preview(activity)).getVideoPath());

        ImageButton play = (ImageButton) activity.findViewById(R.id.control_video_preview);
        play.performClick();
        // getCreatedFromResId gives the drawable resource the button now shows, so the play/pause
        // swap is checked by resource id.
        assertEquals(R.drawable.icon_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(preview(activity).isPlaying());
        // Pausing and stopping the activity must stop playback and put the play icon back.
        controller.pause().stop();
        assertEquals(R.drawable.icon_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertFalse(preview(activity).isPlaying());

        // getNextStartedActivity takes the application's started intents in order, so each click
        // is checked against the next one.
        activity.findViewById(R.id.rll_fragment_videocall_option).performClick();
        assertEquals(ActivityListVideo.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rll_fragment_videocall_privacy).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://videocall-privacy.example/home", browser.getDataString());

        // A fresh activity must read the stored switch states back: the call switch on, fullscreen
        // off.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.swc_fragment_videocall_control)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.swc_fragment_videocall_fullscreen)).isChecked());
    }

    @Test
    public void theStoredVideoIsPreviewedOnlyWhenItIsAVideo() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        File text = File.createTempFile("notes", ".txt");
        // Only the .mp4 file is passed to HostHelpers.markAsVideo; the .txt file is not, and that
        // difference is what makes the second half fall back to the bundled video.
        HostHelpers.markAsVideo(app, video);

        PrefsUtils.setVideoPath(app, video.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(video.getPath(), nameText(activity));
        assertEquals(video.getPath(), shadowOf(preview(activity)).getVideoPath());

        PrefsUtils.setVideoPath(app, text.getPath());
        // A new activity is built after the path changes rather than reusing the first one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(app.getString(R.string.default_video), nameText(activity));
        assertEquals(bundled, shadowOf(preview(activity)).getVideoPath());
    }

    private static String nameText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txv_fragment_videocall_name)).getText().toString();
    }

    private static VideoView preview(MainActivity activity) {
        return (VideoView) activity.findViewById(R.id.video_preview);
    }
}
