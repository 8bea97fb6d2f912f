// Stand-in for the FFmpeg Android library (com.github.hiteshsondhi88.libffmpeg), whose served AAR
// ships only device binaries: thrown when a command is started while another one runs.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception {
    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
