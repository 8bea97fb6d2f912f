package com.solnevel.videocall.utils;

import android.content.Context;

import com.solnevel.videocall.R;
import com.solnevel.videocall.views.widgets.Widget;

import java.io.File;

public class CacheUtils {

    /**
     * Asks the user whether to clear the cache: "clear" clears it, "close" keeps it.
     */
    public static void showClearCacheWidget(Context context) {
        Widget widget = new Widget(context, R.string.clear_cache_message, R.string.clear, R.string.close);
        // The positive button clears the cache and the negative one only closes the dialog.
        widget.setListeners(new ClearCacheListener(widget, context), new CloseWidgetListener(widget));
        widget.show();
    }

    /**
     * Deletes every file and folder under the app's cache folder; the folder itself stays.
     */
    public static void clearCache(Context context) {
        // listFiles returns null if the cache folder cannot be listed; then nothing is deleted.
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        // Children are deleted first because File.delete does not remove a folder that still has
        // contents. For a plain file, listFiles returns null.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
