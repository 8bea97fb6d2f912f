/*
 * Shows a full-screen overlay over the lock screen for an incoming call, with a looping video and
 * accept and decline buttons. onStartCommand sets the static context first, then prepareWindow,
 * inflateView and showView build and add the window, bind the views and start ContactLoadTask.
 * That task picks the video and calls playVideos, and each prepared player triggers onPrepared,
 * which starts the volume fade. onClick and onDestroy restore the ringer mode saved in
 * prepareWindow, and onDestroy also restores the music volume and removes the window.
 */
package com.solnevel.videocall.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.solnevel.videocall.R;
import com.solnevel.videocall.controllers.ServiceController;
import com.solnevel.videocall.utils.ServiceLauncher;
import com.solnevel.videocall.utils.KeyguardUtils;
import com.solnevel.videocall.utils.PrefsUtils;

public class ManHinhChuongBaoCuocGoiDenService extends Service implements MediaPlayer.OnPreparedListener,
        View.OnClickListener {
    /**
     * Set in onStartCommand and read by every helper and by ContactLoadTask, so nothing here works
     * before the first start command.
     */
    static Context context = null;
    private AudioManager audioManager;
    private Button acceptButton;
    private Button declineButton;
    /**
     * The latest start id, passed to stopSelf in onDestroy.
     */
    private int startId = 0;
    private View rootView = null;
    /**
     * When showVideo is false, playVideos does nothing, so the ringer mode is left unchanged;
     * playMainVideo picks the full-screen view over the mini one.
     */
    private boolean showVideo, playMainVideo;
    /**
     * These views are package-private so ContactLoadTask and the loop listeners can reach them;
     * they stay null until bindViews runs.
     */
    TextView phoneNumberView, phoneTypeView;
    VideoView videoView, miniVideoView;
    private Handler handler = new Handler();
    private LayoutInflater layoutInflater = null;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private int savedRingerMode;
    private int savedMusicVolume;
    /**
     * Holds the player from the latest onPrepared call, which fadeVolume adjusts, so a fade can
     * only run after onPrepared.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Sentinel that ContactLoadTask compares against literally; prepareWindow replaces it with the
     * saved preference.
     */
    String videoPath = "KEY_VIDEO_NULL";
    /**
     * One shared instance, so the removeCallbacks call in onClick matches the Runnable that
     * onPrepared posted.
     */
    private Runnable volumeFadeTask = new VolumeFadeTask(this);

    // Logarithmic volume curve for the fade-in, progress runs from 0 to 100
    final void fadeVolume(int progress) {
        double logar;
        // log(0) would be negative infinity, so progress 100 takes the zero branch and gives full
        // volume.
        if (100 - progress > 0) {
            logar = Math.log(100 - progress);
        } else {
            logar = 0.0d;
        }
        // Progress 0 gives 1 - 1 = 0, progress 90 gives 1 - log 10 / log 100 = 0.5, and progress
        // 99 gives 1.0.
        float volume = (float) (1.0d - (logar / Math.log(100.0d)));
        this.mediaPlayer.setVolume(volume, volume);
    }

    /**
     * The current ringer mode is saved here so that onClick and onDestroy can restore it after
     * playVideos switches to vibrate; the music volume is saved for onDestroy to restore after
     * onPrepared raises it.
     */
    private void prepareWindow() {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.savedRingerMode = this.audioManager.getRingerMode();
        this.savedMusicVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.showVideo = PrefsUtils.isVideoCall(context);
        this.playMainVideo = PrefsUtils.isVideoFullscreen(context);
        this.videoPath = PrefsUtils.getVideoPath(context);
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // onStartCommand treats a null windowManager as meaning the overlay has not been shown
        // yet.
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
        }
    }

    private void inflateView() {
        if (this.layoutInflater == null) {
            this.layoutInflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        }
        // A view that has already been inflated is reused; onDestroy nulls it.
        if (this.rootView == null) {
            this.rootView = this.layoutInflater.inflate(R.layout.imcomingcall_layout, null);
        }
    }

    private void showView() {
        // bindViews needs rootView, and loadContact must follow it because ContactLoadTask writes
        // into the views it binds.
        if (this.windowManager != null && this.rootView != null && this.layoutParams != null) {
            this.windowManager.addView(this.rootView, this.layoutParams);
            bindViews();
            loadContact();
        }
    }

    /**
     * Both buttons route to onClick, and the completion listeners restart each video so it loops.
     */
    private void bindViews() {
        this.phoneNumberView = (TextView) this.rootView.findViewById(R.id.txv_layout_ringingcall_phonenumber);
        this.phoneTypeView = (TextView) this.rootView.findViewById(R.id.txv_layout_ringingcall_typephone);
        this.declineButton = (Button) this.rootView.findViewById(R.id.btn_layout_ringingcall_deceline);
        this.acceptButton = (Button) this.rootView.findViewById(R.id.btn_layout_ringingcall_accept);
        this.videoView = (VideoView) this.rootView.findViewById(R.id.videoview);
        this.miniVideoView = (VideoView) this.rootView.findViewById(R.id.videoView_mini);
        this.acceptButton.setOnClickListener(this);
        this.declineButton.setOnClickListener(this);
        this.videoView.setOnCompletionListener(new MainVideoLoopListener(this));
        this.miniVideoView.setOnCompletionListener(new MiniVideoLoopListener(this));
    }

    public void loadContact() {
        String phoneNumber = PrefsUtils.getString(context, "PHONE_NUMBER");
        // An empty number starts no task, so no video plays and the caller text stays as inflated.
        if (!phoneNumber.equalsIgnoreCase("")) {
            new ContactLoadTask(this, phoneNumber).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void playVideos() {
        if (this.showVideo) {
            // The ringer is switched to vibrate while the video plays; onClick and onDestroy put
            // the saved mode back.
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            this.videoView.setOnPreparedListener(this);
            this.miniVideoView.setOnPreparedListener(this);
            // Only one view is shown and started; the other is hidden and its playback stopped,
            // and the early return skips the mini branch.
            if (this.playMainVideo) {
                this.videoView.setVisibility(View.VISIBLE);
                this.miniVideoView.setVisibility(View.GONE);
                this.miniVideoView.stopPlayback();
                this.videoView.start();
                return;
            }
            this.videoView.setVisibility(View.GONE);
            this.miniVideoView.setVisibility(View.VISIBLE);
            this.videoView.stopPlayback();
            this.miniVideoView.start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public void onClick(View button) {
        // Decline rejects the call, stops the call service and clears the incoming flag; accept
        // only answers. Either way both videos stop, a fade not yet run is cancelled and the
        // ringer mode is restored.
        if (button == this.declineButton) {
            ServiceLauncher.declineCall(context);
            ServiceController.getInstance(context).stopCallService();
            PrefsUtils.setIncomingState(context, false);
        } else if (button == this.acceptButton) {
            ServiceLauncher.acceptCall(context);
        }
        this.videoView.stopPlayback();
        this.miniVideoView.stopPlayback();
        this.handler.removeCallbacks(this.volumeFadeTask);
        this.audioManager.setRingerMode(this.savedRingerMode);
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy may run without the view ever having been added; after removal
        // the keyguard is enabled again and the saved ringer mode and music volume come back.
        if (this.windowManager != null && this.rootView != null) {
            this.audioManager.setRingerMode(this.savedRingerMode);
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedMusicVolume, 0);
            this.windowManager.removeView(this.rootView);
            this.rootView = null;
            this.windowManager = null;
            // stopSelf with the recorded id, followed by re-enabling the keyguard that
            // onStartCommand disabled.
            stopSelf(this.startId);
            KeyguardUtils.setKeyguardEnabled(true);
        }
    }

    /**
     * The music stream is set to maximum while the player starts muted, then the
     * fade task raises the player volume. onDestroy puts the stream back to its saved volume.
     */
    public void onPrepared(MediaPlayer mediaPlayer) {
        int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setVolume(0.0f, 0.0f);
        // The fade is posted to the handler, so it runs after onPrepared returns, on the handler's
        // thread.
        this.handler.post(this.volumeFadeTask);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        this.startId = startId;
        // The first start builds and shows the overlay and disables the keyguard; later starts
        // while it is shown only reload the contact.
        if (this.windowManager == null) {
            prepareWindow();
            inflateView();
            showView();
            KeyguardUtils.initKeyguard(context);
            KeyguardUtils.setKeyguardEnabled(false);
        } else {
            loadContact();
        }
        // START_NOT_STICKY means the service is not recreated if the system kills it.
        return START_NOT_STICKY;
    }
}
