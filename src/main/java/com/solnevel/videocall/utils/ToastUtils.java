/*
 * Shows a short toast, cancelling the previous one first so that rapid calls replace each other
 * instead of queueing.
 */
package com.solnevel.videocall.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        toast.show();
    }
}
