// Stand-in for the FFmpeg Android library (com.github.hiteshsondhi88.libffmpeg), whose served AAR
// ships only device binaries: told, on the main thread, how one ffmpeg command runs.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
