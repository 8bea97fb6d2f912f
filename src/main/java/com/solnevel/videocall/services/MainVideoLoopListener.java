/*
 * Loops the full-screen call video by starting the service's main video view again each time it
 * reaches its end.
 */
package com.solnevel.videocall.services;

import android.media.MediaPlayer;

class MainVideoLoopListener implements MediaPlayer.OnCompletionListener {
    final ManHinhChuongBaoCuocGoiDenService service;

    MainVideoLoopListener(ManHinhChuongBaoCuocGoiDenService service) {
        this.service = service;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.service.videoView.start();
    }
}
