// Stand-in for the Facebook Audience Network SDK: no network, never an ad ready.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Always fails; the SDK fetches an ad.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad to show"));
        }
    }
}
