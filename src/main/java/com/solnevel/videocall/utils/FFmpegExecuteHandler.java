/*
 * Response handler for one FFmpeg command. It shows the given progress dialog on start, dismisses
 * it on finish, and reports success or failure to the BooleanCallback as true or false.
 */
package com.solnevel.videocall.utils;

import android.app.ProgressDialog;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.solnevel.videocall.callbacks.BooleanCallback;

final class FFmpegExecuteHandler extends ExecuteBinaryResponseHandler {

    final BooleanCallback callback;
    final ProgressDialog progressDialog;



    FFmpegExecuteHandler(BooleanCallback callback, ProgressDialog progressDialog){
        this.callback=callback;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onFailure(String message) {
        Log.d("FFmpegUtils", "Failure:  "+message);
        callback.onChanged(false);
    }

    @Override
    public void onProgress(String message) {
        // The FFmpeg output line is ignored; the dialog always shows the same fixed text.
        progressDialog.setMessage("Saving Video...");
    }

    @Override
    public void onSuccess(String message) {
        Log.d("FFmpegUtils", "Susscess: "+message);
        callback.onChanged(true);
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
    }
}
