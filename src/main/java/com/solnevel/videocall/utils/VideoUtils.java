/*
 * Finds and checks videos through the Android media store and MediaPlayer, and builds a Glide
 * decoder for video thumbnails. getVideoList scans the store and keeps the rows that isVideoFile
 * accepts. isVideoFile gets a content URI from findOrInsertMediaUri, falling back to a file URI,
 * then confirms the file plays with a positive duration and has a video track. Because
 * findOrInsertMediaUri inserts existing files that are not yet in the store, a check can add rows
 * to the media store.
 */
package com.solnevel.videocall.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.solnevel.videocall.entitis.VideoEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VideoUtils {

    public static ArrayList<VideoEntity> getVideoList(Context context) {
        ArrayList<VideoEntity> videoList = new ArrayList<VideoEntity>();
        Uri allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Only the DATA column, the file path, is read, so getString(0) below is that path.
        String[] projection = {MediaStore.Video.Media.DATA};

        Cursor cursor = context.getContentResolver().query(allVideosUri, projection, null, null, null);
        if(cursor != null){
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                if (isVideoFile(context, file)) {
                    // Files whose name contains VCM_ are left out of the list.
                    if (!file.getName().contains("VCM_")) videoList.add(new VideoEntity(file.getName(),file.getPath()));
                }
            }
            cursor.close();
        }


        return videoList;
    }

    public static boolean isVideoFile(Context context, File file) {
        Uri uri = null;

        try {

            // If the lookup or insert throws, the catch below falls back to a file URI and then to
            // the raw path.
            uri = findOrInsertMediaUri(context, file);
            if (uri == null)
                uri = Uri.fromFile(file);
            if (uri == null)
                uri = Uri.parse(file.getPath());


        } catch (Exception e) {
            e.printStackTrace();
            try {
                uri = Uri.fromFile(file);

            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    uri = Uri.parse(file.getPath());

                } catch (Exception e2) {
                    e2.printStackTrace();

                }
            }

        }
        if (uri == null) return false;
        try {

            // MediaPlayer.create returns null when the source cannot be prepared, which counts as
            // not a video.
            MediaPlayer mp = MediaPlayer.create(context, uri);
            if (mp == null) {
                return false;
            } else {
                int duration = mp.getDuration();
                mp.release();
                // A zero or unknown duration, or a missing file, rejects the entry. Audio-only
                // files pass this step but fail the has-video check.
                if (file.exists() && duration > 0) {
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    metaRetriever.setDataSource(context, Uri.fromFile(file));
                    String hasVideo = metaRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                    metaRetriever.release();
                    // The retriever reports "yes" only when a video track exists; a null result
                    // compares as false.
                    return "yes".equals(hasVideo);
                } else {
                    return false;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Looks the path up in the videos table and, if absent and the file exists, inserts a new row
     * for it; returns null when neither happens.
     */
    public static Uri findOrInsertMediaUri(Context context, File file) {
        Uri mediaUri = null;

        String filePath = file.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Video.Media._ID};

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.DATA + "=? ", new String[]{filePath},
                null);
        // moveToFirst is false when nothing matches, so the insert runs only for a file that
        // exists but is not yet in the store.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            // For example, row id 42 gives the store's video URI with /42 appended.
            mediaUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);

        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, filePath);
            mediaUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        }
        if (cursor != null) {
            cursor.close();
        }

        return mediaUri;
    }


    /**
     * Frame decoder for Glide that reads a video from a file descriptor, reuses bitmaps from
     * Glide's pool and prefers ARGB_8888.
     */
    public static FileDescriptorBitmapDecoder createBitmapDecoder(Context context) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        // The frame at 1000000 microseconds (one second) is taken as the thumbnail.
        VideoBitmapDecoder videoDecoder = new VideoBitmapDecoder(1000000);
        return new FileDescriptorBitmapDecoder(videoDecoder, bitmapPool,
                DecodeFormat.PREFER_ARGB_8888);
    }
}
