/*
 * The holder stores a value and calls its ChangeCallback with the old and new values only when a
 * set really changes it. Equality is decided by equals, with null handled.
 */
package com.solnevel.videocall.views.others;

/**
 * Holds one value and tells its callback when the value changes.
 */
public class ValueHolder<T> {
	private T value;
	private ChangeCallback<T> callback;

	public ValueHolder(T value) {
		this.value = value;
	}

	public T get() {
		return value;
	}

	public void set(T newValue) {
		T oldValue = value;
		value = newValue;
		// The comparison is null-safe. Setting 5 over 5 stores it but stays silent, while setting
		// null over 5, or 5 over null, reports the change.
		if (callback != null && (oldValue == null ? newValue != null : !oldValue.equals(newValue))) {
			callback.onChange(this, oldValue, newValue);
		}
	}

	public void setCallback(ChangeCallback<T> callback) {
		this.callback = callback;
	}
}
