/*
 * Root folder on external storage where the app keeps its files, always ending in a slash.
 */
package com.solnevel.videocall.configs;

import android.os.Environment;

public class StoragePaths {
    public static final String storagePath = Environment.getExternalStorageDirectory().getPath() + "/VideoCaller/";
}
