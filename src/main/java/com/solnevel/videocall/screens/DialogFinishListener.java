package com.solnevel.videocall.screens;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

/**
 * Closes the alert and then finishes the ActivityCutVideo it was created for, so confirming the
 * dialog also leaves that screen.
 */
class DialogFinishListener implements OnSweetClickListener {
    final ActivityCutVideo video;
    final SweetAlertDialog dialog;

    DialogFinishListener(ActivityCutVideo videoViewActivity, SweetAlertDialog dialog2) {
        this.video = videoViewActivity;
        this.dialog = dialog2;
    }

    public void onClick(SweetAlertDialog sDialog) {
        this.dialog.dismiss();
        this.video.finish();
    }
}
