/*
 * Checks the video picker. Three files are marked as videos and served by a fake MediaStore
 * provider, and the list must show only the two whose names lack the VCM_ prefix. Tapping a
 * thumbnail marks it selected and starts ActivityCutVideo with that file's path, and rebinding the
 * row to another position clears the mark. With no MediaStore provider registered, the list is
 * empty.
 */
package com.solnevel.videocall.screens;

import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevel.videocall.R;
import com.solnevel.videocall.HostHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityListVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheVideosButTheAppsOwnCutsAndOpensTheTappedOneInTheCutter() throws Exception {
        File dir = app.getExternalFilesDir(null);
        String[] names = {"beach.mp4", "VCM_1.mp4", "party.mp4"};
        for (String name : names) {
            File file = new File(dir, name);
            file.createNewFile();
            HostHelpers.markAsVideo(app, file);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, HostHelpers.provider(uri -> {
            MatrixCursor videos = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID});
            for (int id = 0; id < names.length; id++) {
                videos.addRow(new Object[]{new File(dir, names[id]).getPath(), id});
            }
            // Only the external video URI gets rows; any other query gets null.
            return uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos : null;
        }));

        ActivityListVideo activity = Robolectric.buildActivity(ActivityListVideo.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_list_video);
        // VCM_1.mp4 is left out, so three rows give two items.
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is party.mp4, the second file once VCM_1.mp4 is dropped, which is why the
        // started intent carries that path.
        View second = list.getChildAt(1);
        View mark = second.findViewById(R.id.video_selected_image);
        assertEquals(View.GONE, mark.getVisibility());
        second.findViewById(R.id.video_image).performClick();
        assertEquals(View.VISIBLE, mark.getVisibility());
        // Rebinding the same holder to position 0 must hide the mark, so a recycled row does not
        // keep another item's selection.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(second), 0);
        assertEquals(View.GONE, mark.getVisibility());
        Intent cut = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCutVideo.class.getName(), cut.getComponent().getClassName());
        assertEquals(new File(dir, "party.mp4").getPath(), cut.getStringExtra(ActivityCutVideo.EXTRA_VIDEO_PATH));
    }

    @Test
    public void withoutAMediaStoreCursorTheListIsEmpty() {
        // No MediaStore provider is registered here, so the adapter must cope with the missing
        // cursor and hold zero items.
        ActivityListVideo activity = Robolectric.buildActivity(ActivityListVideo.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_list_video);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
