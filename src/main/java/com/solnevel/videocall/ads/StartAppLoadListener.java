package com.solnevel.videocall.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Shows the StartApp ad once it is received, and reports a failure; its display listener reports
 * the close.
 */
class StartAppLoadListener implements AdEventListener {
    final AdManager manager;
    final StartAppDisplayListener displayListener;
    final Activity activity;

    StartAppLoadListener(AdManager manager, StartAppDisplayListener displayListener, Activity activity) {
        this.manager = manager;
        this.displayListener = displayListener;
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ad is shown when it is received; the display listener passed in here, not this one,
        // reports its close.
        manager.startAppAd.showAd(displayListener);
        AdManager.recordShown(manager, activity);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // A failed receive goes to the same failure report as the other providers' load errors.
        AdManager.reportFailed(manager);
    }
}
