/*
 * Keeps one keyguard lock in static state to turn the lock screen off and back on. initKeyguard
 * must run first; before it, setKeyguardEnabled(true) does nothing.
 */
package com.solnevel.videocall.utils;

import android.app.KeyguardManager;
import android.content.Context;

public class KeyguardUtils {

	private static KeyguardManager keyguardManager = null;

	private static KeyguardManager.KeyguardLock keyguardLock = null;

	public static void initKeyguard(Context context) {
		if (keyguardManager != null) {
			keyguardManager = null;
		}
		keyguardManager = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager != null) {
			if (keyguardLock != null) {
				keyguardLock = null;
			}
			// Each call replaces the lock, so a later reenable acts on the lock from the latest
			// initKeyguard.
			keyguardLock = keyguardManager.newKeyguardLock("IN");
		}
	}

	public static void setKeyguardEnabled(boolean enabled) {
		if (enabled) {
			if (keyguardLock != null) {
				keyguardLock.reenableKeyguard();
			}
		} else {
			if (keyguardManager != null) {
				keyguardLock.disableKeyguard();
			}
		}
	}
}
