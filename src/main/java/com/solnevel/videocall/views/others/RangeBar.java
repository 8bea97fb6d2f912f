/*
 * The range bar stacks two SeekBars vertically, one per RangeLimit. It stores each end in a
 * ValueHolder, which tells the shared callback only on real changes. A move that would cross the
 * other end is pushed back to that end, so the start never exceeds the end.
 */
package com.solnevel.videocall.views.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.EnumMap;

/**
 * Chooses a range from 0 to a maximum with two bars, one for each end; the start never passes the
 * end.
 */
public class RangeBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
	/**
	 * These are the two bars, keyed by the end they control.
	 */
	private final EnumMap<RangeLimit, SeekBar> bars = new EnumMap<>(RangeLimit.class);
	/**
	 * The held values are the ones read back and reported. A bar's progress reaches them only
	 * through onProgressChanged.
	 */
	private final EnumMap<RangeLimit, ValueHolder<Integer>> values = new EnumMap<>(RangeLimit.class);

	public RangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (RangeLimit limit : RangeLimit.values()) {
			SeekBar bar = new SeekBar(context);
			bar.setOnSeekBarChangeListener(this);
			addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			bars.put(limit, bar);
			// Both ends start at 0 until setMaxValue is called.
			values.put(limit, new ValueHolder<>(0));
		}
	}

	/**
	 * Sets the largest value and selects the whole range.
	 */
	public void setMaxValue(int max) {
		bars.get(RangeLimit.MIN).setMax(max);
		bars.get(RangeLimit.MAX).setMax(max);
		// The start is reset to 0 before the end moves to max. If the order were reversed, an old
		// start above the new max would clamp the end to that start.
		bars.get(RangeLimit.MIN).setProgress(0);
		bars.get(RangeLimit.MAX).setProgress(max);
	}

	public int getSelectedMinValue() {
		return values.get(RangeLimit.MIN).get();
	}

	public int getSelectedMaxValue() {
		return values.get(RangeLimit.MAX).get();
	}

	public void setChangeCallback(ChangeCallback<Integer> callback) {
		values.get(RangeLimit.MIN).setCallback(callback);
		values.get(RangeLimit.MAX).setCallback(callback);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The bar is identified by instance, and any bar other than the MIN bar counts as the end.
		RangeLimit limit = seekBar == bars.get(RangeLimit.MIN) ? RangeLimit.MIN : RangeLimit.MAX;
		// Example with the end at 40: dragging the start to 55 resets it to 40. That setProgress
		// calls back here with 40, which is then stored.
		if (limit == RangeLimit.MIN && progress > getSelectedMaxValue()) {
			seekBar.setProgress(getSelectedMaxValue());
		} else if (limit == RangeLimit.MAX && progress < getSelectedMinValue()) {
			seekBar.setProgress(getSelectedMinValue());
		} else {
			// The value is stored through the holder, which calls the change callback only if the
			// value differs.
			values.get(limit).set(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
