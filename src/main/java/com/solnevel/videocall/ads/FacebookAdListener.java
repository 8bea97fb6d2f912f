/*
 * Each callback forwards to one of AdManager's static report methods with the manager and activity
 * given at construction. onAdLoaded first calls show on manager.facebookAd, so that field must
 * hold the ad before loading starts.
 */
package com.solnevel.videocall.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the Facebook interstitial once it loads, and reports load, failure and close.
 */
class FacebookAdListener implements InterstitialAdListener {
    final AdManager manager;
    final Activity activity;

    FacebookAdListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Showing inside the load callback makes the ad appear as soon as it is ready.
        manager.facebookAd.show();
        AdManager.reportShown(manager, activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Every AdError, whatever its code, is reported the same way.
        AdManager.reportFailed(manager);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdManager.reportClosed(manager);
    }
}
