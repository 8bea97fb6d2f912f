package com.solnevel.videocall.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches a shown ad: start begins the watch, stop ends it, and a watch that is not stopped in
 * time times out.
 */
class ConnectionWatcher implements Runnable {
    private static final long TIMEOUT_MS = 60000;

    private final Handler handler;
    private WatchCallback listener;
    private String adUnitId;

    ConnectionWatcher(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    void setListener(WatchCallback listener) {
        this.listener = listener;
    }

    void start(String adUnitId) {
        this.adUnitId = adUnitId;
        // Any pending timeout is dropped first, so a repeated start restarts the 60-second wait
        // instead of adding a second one.
        handler.removeCallbacks(this);
        handler.postDelayed(this, TIMEOUT_MS);
    }

    void stop() {
        handler.removeCallbacks(this);
        // onStop fires at most once per start: adUnitId is cleared here, so a second stop, or a
        // stop with no watch running, tells no one.
        if (adUnitId != null && listener != null) {
            adUnitId = null;
            listener.onStop();
        }
    }

    @Override
    public void run() {
        // A timeout leaves adUnitId set, so a later stop still calls onStop.
        if (listener != null) {
            listener.onTimeout();
        }
    }
}
