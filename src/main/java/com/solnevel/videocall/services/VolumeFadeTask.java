/*
 * Fades the prepared call video in by stepping fadeVolume from 0 to 100 with a 50 ms sleep between
 * steps, on whichever thread runs it.
 */
package com.solnevel.videocall.services;

class VolumeFadeTask implements Runnable {
    final ManHinhChuongBaoCuocGoiDenService service;

    VolumeFadeTask(ManHinhChuongBaoCuocGoiDenService service) {
        this.service = service;
    }

    public void run() {
        // There are 101 steps, about 5 seconds in all; an interrupt is printed and the loop
        // carries on.
        for (int i = 0; i <= 100; i++) {
            this.service.fadeVolume(i);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
