package com.solnevel.videocall.ads;

/**
 * Told what became of an ad request: loaded, failed at a provider, or closed.
 */
public interface StatusListener {
    /**
     * Each method gets the tag of the ad request it reports on.
     */
    void onLoaded(String tag);

    void onFailed(String tag, String provider);

    void onClosed(String tag);
}
