package com.solnevel.videocall.screens;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
        MatrixCursor videos = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        for (String name : new String[]{"beach.mp4", "VCM_1.mp4", "party.mp4"}) {
            File file = new File(dir, name);
            file.createNewFile();
            HostHelpers.markAsVideo(app, file);
            videos.addRow(new Object[]{file.getPath()});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider(videos));

        ActivityListVideo activity = Robolectric.buildActivity(ActivityListVideo.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_list_video);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        View mark = second.findViewById(R.id.video_selected_image);
        assertEquals(View.GONE, mark.getVisibility());
        second.findViewById(R.id.video_image).performClick();
        assertEquals(View.VISIBLE, mark.getVisibility());
        Intent cut = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCutVideo.class.getName(), cut.getComponent().getClassName());
        assertEquals(new File(dir, "party.mp4").getPath(), cut.getStringExtra(ActivityCutVideo.EXTRA_VIDEO_PATH));
    }

    @Test
    public void withoutAMediaStoreCursorTheListIsEmpty() {
        ActivityListVideo activity = Robolectric.buildActivity(ActivityListVideo.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_list_video);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * The media store's video table; it has no image rows and takes no new ones.
     */
    static class MediaStoreProvider extends ContentProvider {
        private final Cursor videos;

        MediaStoreProvider(Cursor videos) {
            this.videos = videos;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos : null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
