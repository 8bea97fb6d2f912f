package com.solnevel.videocall.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {

    final AdManager manager;

    StartAppDisplayListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void adDisplayed(Ad ignored) {
    }

    @Override
    public void adHidden(Ad ignored) {
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onLoaded(AdManager.adTagOf(manager));
        }
        manager.tracker.stop();
        Analytics.flush();
    }

    @Override
    public void adNotDisplayed(Ad ignored) {
    }

    @Override
    public void adClicked(Ad ignored) {
        manager.tracker.stop();
        Analytics.flush();
    }
}
