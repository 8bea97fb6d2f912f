/*
 * Process-wide singleton that starts and stops the incoming-call screen service. The context
 * passed on the first getInstance call is the one used for every later start and stop.
 */
package com.solnevel.videocall.controllers;

import android.content.Context;
import android.content.Intent;

import com.solnevel.videocall.services.ManHinhChuongBaoCuocGoiDenService;

public class ServiceController {
    private static ServiceController instance = null;
    private Context context = null;

    private ServiceController() {
        this.context = null;
    }

    private ServiceController(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument once the instance exists. If the first call passes
     * null, the stored context stays null, so callers must give a real context on the first call
     * before starting or stopping the service.
     */
    public static ServiceController getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new ServiceController(context);
            } else {
                instance = new ServiceController();
            }
        }
        return instance;
    }

    /**
     * Bắt đầu chạy Class Service ManHinhChuongBaoCuocGoiDenService
     */
    public void startCallService() {
        // Starting an already running service only delivers it another start request; it does not
        // create a second instance.
        Intent callService = new Intent(context, ManHinhChuongBaoCuocGoiDenService.class);
        this.context.startService(callService);
    }

    /**
     * Dừng chạy Class Service ManHinhChuongBaoCuocGoiDenService
     */
    public void stopCallService() {
        Intent callService = new Intent(context, ManHinhChuongBaoCuocGoiDenService.class);

        try {
            // This blocks the calling thread for 200 ms before the stop. If the wait is
            // interrupted, the exception is printed and the service is still stopped.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        this.context.stopService(callService);
    }

}
