/*
 * Loops the mini call video by starting the service's mini video view again each time it reaches
 * its end.
 */
package com.solnevel.videocall.services;

import android.media.MediaPlayer;

class MiniVideoLoopListener implements MediaPlayer.OnCompletionListener {
    final ManHinhChuongBaoCuocGoiDenService service;

    MiniVideoLoopListener(ManHinhChuongBaoCuocGoiDenService service) {
        this.service = service;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.service.miniVideoView.start();
    }
}
