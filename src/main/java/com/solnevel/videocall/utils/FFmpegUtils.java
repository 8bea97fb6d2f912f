/*
 * Loads the FFmpeg binary and trims a video by copying streams, reporting the outcome through a
 * BooleanCallback. cutVideo builds the argument list and hands it to runCommand, which runs it
 * with an FFmpegExecuteHandler that drives the progress dialog.
 */
package com.solnevel.videocall.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.solnevel.videocall.R;
import com.solnevel.videocall.callbacks.BooleanCallback;

public class FFmpegUtils {

    // separates the command arguments before they are split into an array
    private static final String FFMPEG_MARK = "#cmdsep#";

    /**
     * The exception path shows the same toast that FFmpegLoadHandler shows when a failure is
     * reported later.
     */
    public static void loadBinary(Context context, FFmpeg ffmpeg){
        try {
            ffmpeg.loadBinary(new FFmpegLoadHandler(context));
        } catch (FFmpegNotSupportedException e) {
            Toast.makeText(context,R.string.not_supported_this_device, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * endTime is an end position, not a length: the -t duration is endTime minus startTime, e.g.
     * start 5 and end 20 copy 15 seconds.
     */
    public static void cutVideo(String inputFile, String outFile, int startTime, int endTime, FFmpeg ffmpeg, BooleanCallback callback, ProgressDialog progressDialog) {

        // Arguments are joined with FFMPEG_MARK instead of spaces, so a path that contains spaces
        // stays one argument after the split. For example, start 5, end 20, input /a.mp4 and
        // output /b.mp4 give nine entries: -ss 5 -i /a.mp4 -t 15 -c copy /b.mp4.
        StringBuilder command = new StringBuilder();
        command.append("-ss").append(FFMPEG_MARK).append(startTime).append(FFMPEG_MARK);
        command.append("-i").append(FFMPEG_MARK).append(inputFile).append(FFMPEG_MARK);
        command.append("-t").append(FFMPEG_MARK).append(endTime-startTime).append(FFMPEG_MARK);
        // -c copy copies the streams without re-encoding them.
        command.append("-c").append(FFMPEG_MARK).append("copy").append(FFMPEG_MARK);
        command.append(outFile);

        Log.d("FFmpegUtils",""+command);

        runCommand(command.toString().split(FFMPEG_MARK),ffmpeg, callback, progressDialog);
    }



    private static void runCommand(String[] cmd, FFmpeg ffmpeg,BooleanCallback callback, ProgressDialog progressDialog){
        try {

            ffmpeg.execute(cmd, new FFmpegExecuteHandler(callback,progressDialog));
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
            callback.onChanged(false);
        }
    }

}
