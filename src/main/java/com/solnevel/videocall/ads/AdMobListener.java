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
        manager.admobAd.show();
        AdManager.recordShown(manager, activity);
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onLoaded(AdManager.adTagOf(manager));
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onFailed(AdManager.adTagOf(manager), AdManager.adUnitIdOf(manager));
        }
    }

    @Override
    public void onAdClosed() {
        manager.tracker.stop();
        Analytics.flush();
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onClosed(AdManager.adTagOf(manager));
        }
    }
}
