package com.solnevel.videocall.ads;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad code's shared state, and the start of an ad from a config stored on the device.
 */
final class AppBootstrap {
    static boolean debugFlag = false;
    static boolean seenMarker = false;
    private static StatusListener statusListener;

    private AppBootstrap() {
    }

    static StatusListener getStatusListener() {
        return statusListener;
    }

    /**
     * Shows an ad with the config stored under this name in the activity's preferences, if any.
     */
    static void processStoredConfig(String name, Activity activity) {
        String stored = activity.getPreferences(Context.MODE_PRIVATE).getString(name, null);
        // With no config stored under this name, nothing happens.
        if (stored == null) {
            return;
        }
        try {
            AdManager manager = new AdManager(new JSONObject(stored), activity, statusListener);
            // The unit id and app key come from the config just parsed.
            manager.show(activity, manager.getAdUnitId(), manager.getAppKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
