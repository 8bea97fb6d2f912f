package com.solnevel.videocall.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows the first Unity ad that becomes ready, and reports load, failure and close.
 */
class UnityShowListener implements IUnityAdsListener {
    final AdManager manager;
    final Activity activity;

    UnityShowListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (manager.unityShown) {
            return;
        }
        manager.unityShown = true;
        UnityAds.a(activity, placementId);
        AdManager.recordShown(manager, activity);
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onLoaded(AdManager.adTagOf(manager));
        }
    }

    @Override
    public void onUnityAdsError(String message) {
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onFailed(AdManager.adTagOf(manager), AdManager.adUnitIdOf(manager));
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId) {
        manager.tracker.stop();
        Analytics.flush();
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onClosed(AdManager.adTagOf(manager));
        }
    }
}
