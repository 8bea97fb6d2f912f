package com.solnevel.videocall.ads;

/**
 * Told when a ConnectionWatcher stops, or when its watch runs out of time.
 */
interface WatchCallback {
    void onStop();

    /**
     * Runs on the main thread, 60 seconds after the watcher's latest start.
     */
    void onTimeout();
}
