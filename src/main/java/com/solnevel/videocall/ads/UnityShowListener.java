/*
 * Each callback forwards to one of AdManager's static report methods with the manager and activity
 * given at construction. The show goes through the static UnityAds API with the placement that
 * became ready, and the manager's unityShown flag guards it.
 */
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
        // Unity can report readiness more than once, for example for several placements. The flag
        // is set before showing, so only the first ready call shows an ad and reports it, and
        // later calls return here.
        if (manager.unityShown) {
            return;
        }
        manager.unityShown = true;
        UnityAds.show(activity, placementId);
        AdManager.reportShown(manager, activity);
    }

    @Override
    public void onUnityAdsError(String message) {
        AdManager.reportFailed(manager);
    }

    @Override
    public void onUnityAdsFinish(String placementId) {
        AdManager.reportClosed(manager);
    }
}
