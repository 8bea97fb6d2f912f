// Stand-in for the FFmpeg Android library (com.github.hiteshsondhi88.libffmpeg), whose served AAR
// ships only device binaries: told whether an ffmpeg binary could be found.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onSuccess() {
    }

    public void onFailure() {
    }
}
