/*
 * Generic listener told when a ValueHolder's value changes, given the old and new values.
 */
package com.solnevel.videocall.views.others;

public interface ChangeCallback <T> {
	void onChange(ValueHolder<?> holder, T oldValue, T newValue);
}
