package com.solnevel.videocall;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.function.Function;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests need of the host: media files it takes for videos, content providers, and waiting
 * for work that the app does off the main thread.
 */
public final class HostHelpers {
    private HostHelpers() {
    }

    /**
     * Every file opens with a duration; only the files marked here have a video track.
     */
    public static void markAsVideo(Context context, File file) {
        // Every data source opens as a 2000 ms media file with no preparation delay. Only the
        // marked file also reports a video track, so code that checks that key treats all other
        // files as non-video.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
    }

    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // Waits at most 1000 rounds of 20 ms, about 20 seconds, then returns without failing, so
        // callers must check the outcome themselves. Each round runs pending main-thread work, so
        // results posted from background threads are delivered.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * A content provider whose queries the function answers; it takes no changes.
     */
    public static ContentProvider provider(final Function<Uri, Cursor> query) {
        // Writes are ignored: insert returns null, and delete and update report 0 rows.
        return new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return query.apply(uri);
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
        };
    }
}
