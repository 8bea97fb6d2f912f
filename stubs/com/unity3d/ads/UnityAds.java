// Stand-in for the Unity Ads SDK: no network, never an ad ready.
// The ad code calls it by these short names: c() asks whether an ad is ready, a() shows one.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    private UnityAds() {
    }

    public static boolean c() {
        return false;
    }

    public static void a(Activity activity, String placementId) {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listener.onUnityAdsError("No ad to show");
    }
}
