/*
 * Turns phone-state broadcasts into stored call state through PrefsUtils, and starts or stops the
 * call service through the ServiceController singleton. A ring saves the number under PHONE_NUMBER
 * and marks the call incoming before the service starts. Answering marks the phone off-hook. Idle
 * clears both flags. Both answering and idle stop the service.
 */
package com.solnevel.videocall.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.solnevel.videocall.controllers.ServiceController;
import com.solnevel.videocall.utils.PrefsUtils;

/**
 * Starts the incoming-call screen when the phone rings, and stops it when the call is answered or
 * ends.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        ServiceController controller = ServiceController.getInstance(context.getApplicationContext());
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // A ring without a number, or with the incoming-call option off, stores nothing and
            // starts nothing.
            if (number != null && PrefsUtils.isIncomingCall(context)) {
                PrefsUtils.putString(context, "PHONE_NUMBER", number);
                PrefsUtils.setIncomingState(context, true);
                controller.startCallService();
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            PrefsUtils.setOffhook(context, true);
            // Answering the real call takes down the incoming-call screen, but the incoming flag
            // stays set until the idle state clears it.
            controller.stopCallService();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            PrefsUtils.setIncomingState(context, false);
            PrefsUtils.setOffhook(context, false);
            controller.stopCallService();
        }
    }
}
