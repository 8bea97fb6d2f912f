/*
 * Shows a list of videos as thumbnails in a RecyclerView. Each row's holder wires its image to a
 * click handler that marks the row as selected and reports the row position to the listener set
 * here. Thumbnails are decoded from the video file through Glide with a custom video decoder.
 */
package com.solnevel.videocall.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.solnevel.videocall.R;
import com.solnevel.videocall.entitis.VideoEntity;
import com.solnevel.videocall.utils.VideoUtils;

import java.util.ArrayList;

/**
 * The list is kept by reference, so changes made by the caller show up after the adapter is
 * notified.
 */
public class VideoAdapter extends RecyclerView.Adapter {
    private ArrayList<VideoEntity> videos;
    private Context context;
    /**
     * Left package-private so the item click handler can reach it. It must be set before any item
     * is clicked, because the click handler calls it without checking for null.
     */
    ItemClickListener itemClickListener;

    public VideoAdapter(ArrayList<VideoEntity> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    /**
     * Each holder gets this adapter so its click handler can find the current item listener.
     */
    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_video_layout, parent, false);
        return new VideoViewHolder(this, view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Hides the selection mark that a recycled holder may still show, then loads the thumbnail for
     * the video path at this position into the holder's image, with icon192 as the fallback image.
     */
    public void bindVideo(VideoViewHolder videoViewHolder, int position) {
        VideoEntity videoEntity = videos.get(position);
        videoViewHolder.selectedImage.setVisibility(View.GONE);
        Glide.with(context)
                .load(videoEntity.getPath())
                .asBitmap()
                .placeholder(R.mipmap.icon192)
                .error(R.mipmap.icon192)
                .videoDecoder(VideoUtils.createBitmapDecoder(context))
                .into(videoViewHolder.image);
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly; an empty list shows no rows.
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideo((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }
}
