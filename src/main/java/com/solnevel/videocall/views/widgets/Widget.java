/*
 * The widget wraps an AlertDialog whose two buttons both call back to this object. onClick picks
 * the positive or negative WidgetListener by the button pressed.
 */
package com.solnevel.videocall.views.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A small dialog with a message and two buttons, each calling its WidgetListener with the widget.
 */
public class Widget implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    private WidgetListener positiveListener;
    private WidgetListener negativeListener;

    public Widget(Context context, int message, int positiveText, int negativeText) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, this)
                .setNegativeButton(negativeText, this)
                .create();
    }

    public void setListeners(WidgetListener positiveListener, WidgetListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than the positive one goes to the negative listener.
        WidgetListener listener = which == DialogInterface.BUTTON_POSITIVE ? positiveListener : negativeListener;
        // setListeners must be called before the dialog is shown, or a tap finds a null listener.
        listener.onClick(this);
    }
}
