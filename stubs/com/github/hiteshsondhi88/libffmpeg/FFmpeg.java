// Stand-in for the FFmpeg Android library (com.github.hiteshsondhi88.libffmpeg). Its served AAR
// ships only device binaries that can't run here, so each command is handed to the machine's own
// ffmpeg (Debian's package), off the main thread, with the handler told on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String binary;
    private volatile boolean running;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Looks for ffmpeg on the PATH; the handler fails when there is none.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        binary = null;
        String path = System.getenv("PATH");
        for (String dir : path == null ? new String[0] : path.split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.canExecute()) {
                binary = file.getPath();
                break;
            }
        }
        // A missing ffmpeg is reported only through handler.onFailure, and this stub never throws
        // FFmpegNotSupportedException, whereas the library throws it for a device whose CPU it has
        // no binary for.
        if (binary == null) {
            handler.onFailure();
        } else {
            handler.onSuccess();
        }
    }

    public void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        synchronized (this) {
            if (running) {
                throw new FFmpegCommandAlreadyRunningException("An FFmpeg command is already running");
            }
            running = true;
        }
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                runCommand(cmd, handler);
            }
        }).start();
    }

    private void runCommand(String[] cmd, final ExecuteBinaryResponseHandler handler) {
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            if (binary == null) {
                throw new IllegalStateException("The FFmpeg binary is not loaded");
            }
            List<String> command = new ArrayList<>();
            command.add(binary);
            command.addAll(Arrays.asList(cmd));
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                final String progress = line;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onProgress(progress);
                    }
                });
            }
            success = process.waitFor() == 0;
        } catch (Exception e) {
            output.append(e);
        }
        final boolean result = success;
        final String message = output.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                running = false;
                if (result) {
                    handler.onSuccess(message);
                } else {
                    handler.onFailure(message);
                }
                handler.onFinish();
            }
        });
    }
}
