/*
 * Each callback forwards to one of AdManager's static report methods with the manager and activity
 * given at construction. onAdLoaded first calls show on manager.admobAd, so that field must hold
 * the ad before loading starts.
 */
package com.solnevel.videocall.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the AdMob interstitial once it loads, and reports load, failure and close.
 */
class AdMobListener extends AdListener {
    final AdManager manager;
    final Activity activity;

    AdMobListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Showing inside the load callback makes the ad appear as soon as it is ready, with no
        // separate show step.
        manager.admobAd.show();
        AdManager.reportShown(manager, activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.reportFailed(manager);
    }

    @Override
    public void onAdClosed() {
        AdManager.reportClosed(manager);
    }
}
