package com.solnevel.videocall.adapters;

/**
 * Receives taps on video items.
 */
public interface ItemClickListener {
    /**
     * Khi click vào item trong list video
     */
    void onItemClick(int position);
}
