/*
 * The activity loads the device's videos once through VideoUtils and shows them in a three-column
 * grid. It keeps the same list the adapter holds, so a tapped position maps back to its entity,
 * whose path is sent to ActivityCutVideo.
 */
package com.solnevel.videocall.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnevel.videocall.R;
import com.solnevel.videocall.adapters.ItemClickListener;
import com.solnevel.videocall.adapters.VideoAdapter;
import com.solnevel.videocall.entitis.VideoEntity;
import com.solnevel.videocall.utils.VideoUtils;

import java.util.ArrayList;

/**
 * Lists the device's videos; a tap opens the cutter with that video.
 */
public class ActivityListVideo extends AppCompatActivity implements ItemClickListener {
    /**
     * This is the list the adapter was given. onItemClick indexes it with the adapter's position,
     * so the two must stay the same list.
     */
    private ArrayList<VideoEntity> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        videos = VideoUtils.getVideoList(this);
        VideoAdapter adapter = new VideoAdapter(videos, this);
        adapter.setItemClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_list_video);
        // The grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ActivityCutVideo.class);
        // Only the path is passed, under the cutter's extra key, and the cutter reads it in its
        // onCreate.
        intent.putExtra(ActivityCutVideo.EXTRA_VIDEO_PATH, videos.get(position).getPath());
        startActivity(intent);
    }
}
