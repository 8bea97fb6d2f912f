/*
 * Dagger module adapter that registers one binding, which provides the FFmpeg instance through
 * FFmpegProvider. It declares ActivityCutVideo as the only injection target, and it has no static
 * injections and no included modules.
 */
package com.solnevel.videocall.configs;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link DaggerDependencyModule}.
 */
public final class DaggerDependencyModule$$ModuleAdapter extends ModuleAdapter<DaggerDependencyModule> {
  /**
   * Keys use Dagger's members/ prefix followed by the class name, marking a class whose fields are
   * injected.
   */
  private static final String[] INJECTS = new String[] {
      "members/com.solnevel.videocall.screens.ActivityCutVideo",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public DaggerDependencyModule$$ModuleAdapter() {
    super(DaggerDependencyModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup bindings, DaggerDependencyModule module) {
    // The binding key is the FFmpeg class name; each lookup is answered by the provider, which
    // calls the module's provide method.
    bindings.contributeProvidesBinding("com.github.hiteshsondhi88.libffmpeg.FFmpeg", new FFmpegProvider(module));
  }
}
