/*
 * Dagger module that supplies the shared FFmpeg instance, built from the context given to the
 * constructor.
 */
package com.solnevel.videocall.configs;

import android.content.Context;

import dagger.Provides;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public class DaggerDependencyModule {
    private final Context context;

    public DaggerDependencyModule(Context context) {
        this.context = context;
    }

    @Provides
    FFmpeg provideFFmpeg() {
        // Using the application context keeps the FFmpeg instance from holding on to an activity.
        return FFmpeg.getInstance(context.getApplicationContext());
    }
}
