/*
 * Checks the clear-cache menu action on MainActivity. The action opens an AlertDialog whose
 * negative button closes it and leaves the cache as it was. The positive button empties the cache
 * directory, nested folders included, but keeps the directory itself. The main looper is idled
 * after each click so posted work has finished before the cache is inspected.
 */
package com.solnevel.videocall.utils;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.solnevel.videocall.R;
import com.solnevel.videocall.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clearEmptiesTheCacheFolderAndCloseKeepsIt() throws Exception {
        File thumbnails = new File(app.getCacheDir(), "thumbnails");
        thumbnails.mkdirs();
        new File(thumbnails, "1.jpg").createNewFile();
        // This makes two top-level entries, a folder holding a file and a loose file, so the
        // negative case expects 2 and the positive case shows that nested content is removed too.
        new File(app.getCacheDir(), "video.tmp").createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog widget = openWidget(activity);
        widget.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(widget.isShowing());
        assertEquals(2, app.getCacheDir().list().length);

        widget = openWidget(activity);
        widget.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(widget.isShowing());
        assertTrue(app.getCacheDir().isDirectory());
        assertArrayEquals(new String[0], app.getCacheDir().list());
    }

    private static AlertDialog openWidget(MainActivity activity) {
        // clickMenuItem returns whether the activity handled the item, so this assertion also
        // checks that the menu action is handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_clear_cache));
        AlertDialog widget = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(widget.isShowing());
        return widget;
    }
}
