/*
 * Handles a tap on a video thumbnail. It shows that row's selection mark, then passes the holder's
 * current layout position to the adapter's item listener.
 */
package com.solnevel.videocall.adapters;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final VideoViewHolder holder;
    final VideoAdapter adapter;

    VideoItemClickListener(VideoViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.selectedImage.setVisibility(View.VISIBLE);
        // The position is read at click time, so it stays correct after rows have been moved or
        // recycled.
        holder.adapter.itemClickListener.onItemClick(holder.getLayoutPosition());
    }
}
