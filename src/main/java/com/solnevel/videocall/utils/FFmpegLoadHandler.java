/*
 * Handler for loading the FFmpeg binary. It handles only a load failure, by showing the
 * not-supported toast with the stored context.
 */
package com.solnevel.videocall.utils;

import android.content.Context;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.solnevel.videocall.R;

final class FFmpegLoadHandler extends LoadBinaryResponseHandler {

    final Context context;

    FFmpegLoadHandler(Context context){
        this.context=context;
    }

    @Override
    public void onFailure() {
        Toast.makeText(context,R.string.not_supported_this_device, Toast.LENGTH_SHORT).show();
    }
}
