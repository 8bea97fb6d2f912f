package com.solnevel.videocall.ads;

import android.app.Activity;

/**
 * Asks the named provider for an ad. The providers' names are among the package's hidden strings,
 * so they stay unknown here and no name matches.
 */
class SessionActionTask implements Runnable {
    /**
     * Slots 0 to 3 select the AdMob, Facebook, StartApp and Unity requests, checked in that order.
     */
    private static final String[] providers = new String[4];

    final AdManager manager;
    final String configId;
    final String providerName;
    final Activity activity;

    SessionActionTask(AdManager manager, String configId, String providerName, Activity activity) {
        this.manager = manager;
        this.configId = configId;
        this.providerName = providerName;
        this.activity = activity;
    }

    @Override
    public void run() {
        // providerName must not be null, because equalsIgnoreCase is called on it. A null slot
        // never matches, so run then does nothing.
        if (providerName.equalsIgnoreCase(providers[0])) {
            AdManager.requestAdMob(manager, configId, activity);
        } else if (providerName.equalsIgnoreCase(providers[1])) {
            AdManager.requestFacebook(manager, configId, activity);
        } else if (providerName.equalsIgnoreCase(providers[2])) {
            AdManager.requestStartApp(manager, configId, activity);
        } else if (providerName.equalsIgnoreCase(providers[3])) {
            AdManager.requestUnity(manager, configId, activity);
        }
    }
}
