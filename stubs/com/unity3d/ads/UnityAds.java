// Stand-in for the Unity Ads SDK: no network, never an ad ready.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    private UnityAds() {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        // Always errors, unlike the SDK.
        listener.onUnityAdsError("No ad to show");
    }
}
