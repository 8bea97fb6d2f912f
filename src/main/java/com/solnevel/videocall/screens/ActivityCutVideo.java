/*
 * The activity takes a video path from its intent and plays it in a preview. It sets the range
 * bar's maximum to the video's length in whole seconds, and seeks the preview to whichever end
 * moves. Save passes the chosen seconds to FFmpegUtils.cutVideo with this activity as the
 * BooleanCallback. The result arrives in onChanged, which on success stores the new file as the
 * call video. outputPath is shared state: onClick sets it, and onChanged reads it.
 */
package com.solnevel.videocall.screens;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.solnevel.videocall.R;
import com.solnevel.videocall.callbacks.BooleanCallback;
import com.solnevel.videocall.configs.DaggerDependencyModule;
import com.solnevel.videocall.configs.StoragePaths;
import com.solnevel.videocall.utils.FFmpegUtils;
import com.solnevel.videocall.utils.FileUtils;
import com.solnevel.videocall.utils.PrefsUtils;
import com.solnevel.videocall.utils.ToastUtils;
import com.solnevel.videocall.views.others.ChangeCallback;
import com.solnevel.videocall.views.others.RangeBar;
import com.solnevel.videocall.views.others.ValueHolder;

import java.io.File;

import javax.inject.Inject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dagger.ObjectGraph;

/**
 * Cuts a piece of the chosen video, in whole seconds, and makes it the call video.
 */
public class ActivityCutVideo extends AppCompatActivity implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, ChangeCallback<Integer>, BooleanCallback {
    /**
     * This key must carry the path of the video to cut. ActivityListVideo fills it from the tapped
     * item.
     */
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    @Inject
    FFmpeg ffmpeg;
    private String videoPath;
    private String outputPath;
    private VideoView videoView;
    private RangeBar rangeBar;
    private TextView rangeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_video);
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // Injection must come before loadBinary, because the ffmpeg field stays null until the
        // object graph fills it.
        ObjectGraph.create(new DaggerDependencyModule(this)).inject(this);
        FFmpegUtils.loadBinary(this, ffmpeg);

        videoView = (VideoView) findViewById(R.id.video_cut_preview);
        rangeBar = (RangeBar) findViewById(R.id.range_cut_video);
        rangeText = (TextView) findViewById(R.id.txv_cut_range);
        Button saveButton = (Button) findViewById(R.id.btn_cut_save);
        rangeBar.setChangeCallback(this);
        saveButton.setOnClickListener(this);
        videoView.setOnPreparedListener(this);
        // Setting the path starts preparation. onPrepared then sizes the range bar and starts
        // playback, so the range is 0 until the video is prepared.
        videoView.setVideoPath(videoPath);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is in milliseconds, and integer division drops the fraction: 125400 ms gives
        // a range of 0 to 125 seconds.
        rangeBar.setMaxValue(mp.getDuration() / 1000);
        videoView.start();
    }

    @Override
    public void onChange(ValueHolder<?> holder, Integer oldValue, Integer newValue) {
        // Both holders share this callback, so the text shows both ends whenever either one
        // changes.
        rangeText.setText(getString(R.string.cut_range, rangeBar.getSelectedMinValue(), rangeBar.getSelectedMaxValue()));
        // newValue is in seconds and seekTo takes milliseconds: moving an end to 12 seeks to
        // 12000.
        videoView.seekTo(newValue * 1000);
    }

    @Override
    public void onClick(View v) {
        File folder = new File(StoragePaths.storagePath);
        // The output folder is created by parent and name before any cut, so FFmpeg has somewhere
        // to write.
        FileUtils.createDirectory(this, folder.getParent(), folder.getName());
        // The name uses the current time in milliseconds, so each save makes a new file.
        // storagePath is joined without a separator, so it must end with one.
        outputPath = StoragePaths.storagePath + "VCM_" + System.currentTimeMillis() + ".mp4";
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saving_video));
        progressDialog.setCancelable(false);
        // The cut runs with the selected whole-second ends and reports back through onChanged,
        // with the dialog passed along for FFmpegUtils to use.
        FFmpegUtils.cutVideo(videoPath, outputPath, rangeBar.getSelectedMinValue(), rangeBar.getSelectedMaxValue(),
                ffmpeg, this, progressDialog);
    }

    /**
     * true means the cut succeeded. Only then does outputPath become the stored video path, so a
     * failed cut leaves the previous call video in place.
     */
    @Override
    public void onChanged(boolean isChecked) {
        if (isChecked) {
            PrefsUtils.setVideoPath(this, outputPath);
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(getString(R.string.cut_done));
            dialog.setConfirmClickListener(new DialogFinishListener(this, dialog));
            dialog.show();
        } else {
            ToastUtils.showToast(this, getString(R.string.cut_failed));
        }
    }
}
