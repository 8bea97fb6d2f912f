package com.solnevel.videocall.ads;

class AdManagerListener implements WatchCallback {

    final AdManager manager;

    AdManagerListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTimeout() {
        Analytics.flush();
        manager.tracker.stop();
    }
}
