/*
 * Handles the confirm click of a SweetAlert dialog shown by ActivityCutVideo by dismissing the
 * stored dialog and then finishing the activity.
 */
package com.solnevel.videocall.screens;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class DialogFinishListener implements OnSweetClickListener {
    final ActivityCutVideo activity;
    final SweetAlertDialog dialog;

    DialogFinishListener(ActivityCutVideo activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(SweetAlertDialog sDialog) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
