/*
 * Dagger binding that answers requests for FFmpeg by calling the module's provideFFmpeg method.
 */
package com.solnevel.videocall.configs;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.ProvidesBinding;

public final class FFmpegProvider extends ProvidesBinding<FFmpeg> {
  private final DaggerDependencyModule module;

  public FFmpegProvider(DaggerDependencyModule module) {
    super("com.github.hiteshsondhi88.libffmpeg.FFmpeg", true, "com.solnevel.videocall.configs.DaggerDependencyModule", "provideFFmpeg");
    this.module = module;
    setLibrary(false);
  }

  public FFmpeg get() {
    // Each get call goes through to the module, which asks FFmpeg for its instance.
    return module.provideFFmpeg();
  }
}
