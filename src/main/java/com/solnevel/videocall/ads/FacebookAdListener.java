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
        manager.facebookAd.show();
        AdManager.recordShown(manager, activity);
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onLoaded(AdManager.adTagOf(manager));
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onFailed(AdManager.adTagOf(manager), AdManager.adUnitIdOf(manager));
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        manager.tracker.stop();
        Analytics.flush();
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onClosed(AdManager.adTagOf(manager));
        }
    }
}
