// Stand-in for the FFmpeg Android library (com.github.hiteshsondhi88.libffmpeg), whose served AAR
// ships only device binaries: declared by FFmpeg.loadBinary for a machine that cannot run ffmpeg.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
