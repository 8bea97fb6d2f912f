/*
 * Holds the thumbnail and selection-mark views for one video row. It attaches the click handler
 * once, when the holder is created, so recycled holders keep the same handler.
 */
package com.solnevel.videocall.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solnevel.videocall.R;

class VideoViewHolder extends RecyclerView.ViewHolder {
    final VideoAdapter adapter;
    ImageView image;
    ImageView selectedImage;
    VideoViewHolder(VideoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (ImageView) itemView.findViewById(R.id.video_image);
        selectedImage = (ImageView) itemView.findViewById(R.id.video_selected_image);
        // Only the thumbnail image takes clicks; taps on other parts of the row do nothing.
        image.setOnClickListener(new VideoItemClickListener(this, adapter));
    }
}
