/*
 * Both methods get the platform's TelecomManager and act on the call that is ringing or active.
 * The app must hold the platform's call-answering permission for these calls to succeed.
 */
package com.solnevel.videocall.utils;

import android.content.Context;
import android.telecom.TelecomManager;

/**
 * Answers or ends the ringing call through the platform's telecom service.
 */
public class ServiceLauncher {

    public static void acceptCall(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        telecomManager.acceptRingingCall();
    }

    public static void declineCall(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        telecomManager.endCall();
    }
}
