/*
 * File helpers for creating a directory and for copying a file or a whole directory tree. copyFile
 * wraps the recursive copy and turns any IOException into a false result.
 */
package com.solnevel.videocall.utils;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * mkdirs also creates any missing parent directories.
     */
    public static void createDirectory(Activity act, String path, String name) {
        File folder = new File(path, name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * A directory is recreated at dst and each child is copied under the same name; a file is
     * streamed into dst after its parent directories are created. An empty directory produces just
     * the new dst directory.
     */
    private static void copyRecursive(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists()) {
                if (!dst.mkdirs()) {
                    throw new IOException("Cannot create dir " + dst.getAbsolutePath());
                }
            }

            // src.list() returns null when the directory cannot be read.
            String[] children = src.list();
            if (children == null) {
                throw new IOException("Cannot list dir " + src.getAbsolutePath());
            }
            for (int i = 0; i < children.length; i++) {
                copyRecursive(new File(src, children[i]), new File(dst, children[i]));
            }
        } else {
            // make sure the parent directory of the destination exists
            File directory = dst.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }
            // in is opened before the try so the finally can always close it; out is null-checked
            // because its constructor may throw first.
            InputStream in = new FileInputStream(src);
            OutputStream out = null;
            try {
                out = new FileOutputStream(dst);

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop, and each pass
                // writes only the len bytes actually read.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                in.close();
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * dest is the path of the copy itself, not a folder to copy into. On failure, anything already
     * copied stays in place.
     */
    public static boolean copyFile(File src, String dest) {
        try {
            copyRecursive(src, new File(dest));
            return true;
        } catch (IOException io) {
            return false;
        }
    }
}
