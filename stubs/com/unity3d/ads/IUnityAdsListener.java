// Stand-in for the Unity Ads SDK: no network, never an ad ready.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsError(String message);

    void onUnityAdsFinish(String placementId);
}
