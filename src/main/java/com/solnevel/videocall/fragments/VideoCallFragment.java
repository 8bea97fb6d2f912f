/*
 * Settings screen for the call video. Two switches save their on/off state through PrefsUtils. A
 * VideoView previews the saved video, or a bundled default, with a play/pause toggle. Taps on the
 * option, privacy and help rows all go through one onClick. initViews finds the views and
 * registers this fragment for clicks, switch changes and player events; initData then reads the
 * saved switch states and loads the preview, so it needs the views to exist. The host activity is
 * captured in onAttach as the OptionsListener for option taps, and onStop pauses the preview and
 * resets the toggle.
 */
package com.solnevel.videocall.fragments;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.solnevel.videocall.R;
import com.solnevel.videocall.base.BaseFragment;
import com.solnevel.videocall.screens.HelpActivity;
import com.solnevel.videocall.utils.PrefsUtils;
import com.solnevel.videocall.utils.VideoUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;

public class VideoCallFragment extends BaseFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    private RelativeLayout optionLayout;
    private RelativeLayout privacyLayout;
    private SwitchButton controlSwitch;
    private SwitchButton fullscreenSwitch;
    private TextView nameText;
    private VideoView videoPreview;
    private String videoPath;
    /**
     * Mirrors whether the preview is running. It is flipped only by the play button and cleared in
     * onStop, so the icon and the player stay in step.
     */
    private boolean isPlaying = false;
    private OptionsListener optionsListener;
    private ImageButton playButton;
    private ImageButton helpButton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goihinhanh_setting, container, false);
    }

    @Override
    protected void initData() {
        // This only turns switches on: when a preference is false, the switch keeps its layout
        // default. If the listeners from initViews are already attached, setChecked fires
        // onCheckedChanged, which writes the same true value back.
        if (PrefsUtils.isVideoCall(getActivity())) controlSwitch.setChecked(true);
        if (PrefsUtils.isVideoFullscreen(getActivity())) fullscreenSwitch.setChecked(true);
        loadVideo();

    }

    @Override
    protected void initViews(View view) {
        optionLayout = (RelativeLayout) view.findViewById(R.id.rll_fragment_videocall_option);
        privacyLayout = (RelativeLayout) view.findViewById(R.id.rll_fragment_videocall_privacy);
        controlSwitch = (SwitchButton) view.findViewById(R.id.swc_fragment_videocall_control);
        fullscreenSwitch = (SwitchButton) view.findViewById(R.id.swc_fragment_videocall_fullscreen);
        nameText = (TextView) view.findViewById(R.id.txv_fragment_videocall_name);
        videoPreview = (VideoView) view.findViewById(R.id.video_preview);
        playButton = (ImageButton) view.findViewById(R.id.control_video_preview);
        helpButton = (ImageButton) view.findViewById(R.id.help_btn);
        playButton.setOnClickListener(this);
        helpButton .setOnClickListener(this);

        videoPreview.setOnPreparedListener(this);
        videoPreview.setOnCompletionListener(this);

        optionLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        controlSwitch.setOnCheckedChangeListener(this);
        fullscreenSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Shows the saved video when one is stored and it still passes VideoUtils.isVideoFile;
     * otherwise it falls back to the bundled raw resource. The name label shows the full path, not
     * just the file name.
     */
    public void loadVideo() {
        videoPath = PrefsUtils.getVideoPath(getActivity());
        // KEY_VIDEO_NULL is the default that PrefsUtils.getVideoPath returns when nothing is
        // saved, so this literal must match that constant. isVideoFile can also insert the file
        // into the media store as a side effect.
        if (!videoPath.equals("KEY_VIDEO_NULL") && VideoUtils.isVideoFile(getActivity(), new File(videoPath))) {
            nameText.setText(videoPath);
            videoPreview.setVideoPath(videoPath);
        } else {
            nameText.setText(R.string.default_video);
            String path = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.defaultvideoicontact;
            videoPreview.setVideoPath(path);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement OptionsListener, the cast fails, the trace is printed
            // and optionsListener stays null.
            optionsListener = (OptionsListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView == controlSwitch) {
                PrefsUtils.setVideoCall(getActivity(), true);
            } else if (buttonView == fullscreenSwitch) {
                PrefsUtils.setVideoFullscreen(getActivity(), true);
            }
        } else {
            if (buttonView == controlSwitch) {
                PrefsUtils.setVideoCall(getActivity(), false);
            } else if (buttonView == fullscreenSwitch) {
                PrefsUtils.setVideoFullscreen(getActivity(), false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == optionLayout) {
            optionsListener.openOptions();
        } else if (v == privacyLayout) {
            // Hands the privacy page to whichever app handles ACTION_VIEW for a web address.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://videocall-privacy.example/home"));
            startActivity(intent);
        } else if (v == playButton) {
            // The icon shows what the next tap does: play while paused, pause while running.
            if (isPlaying) {
                playButton.setImageResource(R.drawable.icon_play);
                videoPreview.pause();
                isPlaying = false;
            } else {
                playButton.setImageResource(R.drawable.icon_pause);
                videoPreview.start();
                isPlaying = true;
            }
        } else if (v == helpButton){
            Intent intent = new Intent(getActivity(),HelpActivity.class);
            // Request code 2 identifies this launch if the fragment later receives a result for
            // it.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Looping makes the preview repeat until the user pauses it or the fragment stops.
        mp.setLooping(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and resets the icon and the flag, so the first tap
        // after returning starts it again.
        playButton.setImageResource(R.drawable.icon_play);
        videoPreview.pause();
        isPlaying = false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
