// Stand-in for the StartApp SDK: no network, never an ad ready.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }

    /**
     * Fails at once and synchronously in this stub, unlike StartApp, which loads over the network
     * and reports later.
     */
    public void loadAd(AdEventListener listener) {
        listener.onFailedToReceiveAd(this);
    }
}
