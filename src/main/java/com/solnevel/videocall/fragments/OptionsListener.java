/*
 * Implemented by the host activity so a fragment can ask it to open the options screen.
 */
package com.solnevel.videocall.fragments;

public interface OptionsListener {
    public void openOptions();
}
