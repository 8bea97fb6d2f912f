/*
 * Callback for reporting a new on/off state, such as a toggled switch.
 */
package com.solnevel.videocall.callbacks;

public interface BooleanCallback {
    void onChanged(boolean isChecked);
}
