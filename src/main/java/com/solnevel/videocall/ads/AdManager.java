package com.solnevel.videocall.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Iterator;

import org.json.JSONObject;

public class AdManager {

    private static StatusListener callback;

    static StatusListener getCallback() {
        return callback;
    }

    static String adTagOf(AdManager manager) {
        return manager.adTag;
    }

    static String adUnitIdOf(AdManager manager) {
        return manager.adUnitId;
    }

    static int priorityOf(AdManager manager) {
        return manager.priority;
    }

    /**
     * Watches and records an ad that a provider's listener has just shown.
     */
    static void recordShown(AdManager manager, Activity activity) {
        manager.tracker.start(manager.adUnitId);
        Analytics.recordShow(activity, manager.impressionCap, manager.clickCap, manager.priority, manager.loadCap,
                manager.adUnitId);
    }

    /**
     * Watches and records an ad that a provider's listener has just shown, and reports it loaded.
     */
    static void reportShown(AdManager manager, Activity activity) {
        recordShown(manager, activity);
        if (callback != null) {
            callback.onLoaded(manager.adTag);
        }
    }

    static void reportFailed(AdManager manager) {
        if (callback != null) {
            callback.onFailed(manager.adTag, manager.adUnitId);
        }
    }

    static void reportClosed(AdManager manager) {
        manager.tracker.stop();
        Analytics.flush();
        if (callback != null) {
            callback.onClosed(manager.adTag);
        }
    }

    static void requestAdMob(AdManager manager, String unitId, Activity activity) {
        manager.showAdMob(unitId, activity);
    }

    static void requestStartApp(AdManager manager, String appId, Activity activity) {
        manager.showStartApp(appId, activity);
    }

    static void requestFacebook(AdManager manager, String placementId, Activity activity) {
        manager.showFacebook(placementId, activity);
    }

    static void requestUnity(AdManager manager, String gameId, Activity activity) {
        manager.showUnity(gameId, activity);
    }

    private String adUnitId = "";
    private String appKey = "";
    private String unityGameId = strings[11];
    private String adTag = "";
    private int priority = 0;
    int impressionCap = 0, clickCap = 0, loadCap = 0;

    boolean testMode = false;
    boolean unityShown = false;

    com.google.android.gms.ads.InterstitialAd admobAd;
    com.facebook.ads.InterstitialAd facebookAd;
    StartAppAd startAppAd;
    ConnectionWatcher tracker;

    public AdManager(JSONObject config, Context context, StatusListener callback) {
        this.callback = callback;
        configure(config, context);
    }

    private void showAdMob(String unitId, Activity activity) {
        if (admobAd == null) {
            admobAd = new InterstitialAd(activity.getApplicationContext());
        }
        if (admobAd.isLoaded()) {
            admobAd.show();
            tracker.start(adUnitId);
            Analytics.recordShow(activity, impressionCap, clickCap, priority, loadCap, adUnitId);
            return;
        }
        admobAd = new InterstitialAd(activity.getApplicationContext());
        admobAd.setAdUnitId(unitId);
        AdRequest request = new AdRequest.Builder().build();
        admobAd.loadAd(request);
        admobAd.setAdListener(new AdMobListener(this, activity));
    }

    private void showFacebook(String placementId, Activity activity) {
        if (facebookAd == null) {
            facebookAd = new com.facebook.ads.InterstitialAd(activity, placementId);
        }
        if (facebookAd.isAdLoaded()) {
            facebookAd.show();
            tracker.start(adUnitId);
            Analytics.recordShow(activity, impressionCap, clickCap, priority, loadCap, adUnitId);
            return;
        }
        facebookAd.setAdListener(new FacebookAdListener(this, activity));
        facebookAd.loadAd();
    }

    private void showStartApp(String appId, Activity activity) {
        StartAppSDK.init(activity, appId, false);
        if (startAppAd == null) {
            startAppAd = new StartAppAd(activity);
        }
        StartAppDisplayListener displayListener = new StartAppDisplayListener(this);
        if (startAppAd.isReady()) {
            startAppAd.showAd(displayListener);
            tracker.start(adUnitId);
            Analytics.recordShow(activity, impressionCap, clickCap, priority, loadCap, adUnitId);
            return;
        }
        startAppAd.loadAd(new StartAppLoadListener(this, displayListener, activity));
    }

    private void showUnity(String gameId, Activity activity) {
        if (UnityAds.isReady()) {
            UnityAds.show(activity, unityGameId);
            tracker.start(adUnitId);
            Analytics.recordShow(activity, impressionCap, clickCap, priority, loadCap, adUnitId);
            return;
        }
        unityShown = false;
        UnityAds.initialize(activity, gameId, new UnityShowListener(this, activity), testMode);
    }

    public void show(Activity activity, String providerName, String configId) {
        if (isConfigured(activity)) {
            try {
                activity.runOnUiThread(new SessionActionTask(this, configId, providerName, activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void configure(JSONObject config, Context context) {
        int innerImp = 50, innerClick = 50, innerPriority = 50, innerLoad = 50;

            if (config != null) {
                tracker = new ConnectionWatcher(context);
                tracker.setListener(new AdManagerListener(this));
                adTag = JsonUtils.getString(config, KeyLookup.lookup(KeyLookup.KEY_TAG), "");
                adUnitId = JsonUtils.getString(config, KeyLookup.lookup(KeyLookup.KEY_UNIT_ID), "");
                appKey = JsonUtils.getString(config, KeyLookup.lookup(KeyLookup.KEY_APP_KEY), "");
                unityGameId = JsonUtils.getString(config, strings[7], strings[11]);

                if (appKey.equalsIgnoreCase(strings[0])) {
                    testMode = true;
                } else {
                    testMode = false;
                }

                String country = Analytics.getCountry(context);

                if (!adUnitId.equalsIgnoreCase(strings[14]) && !adUnitId.equalsIgnoreCase(strings[3])
                        && !adUnitId.equalsIgnoreCase(strings[13]) && !adUnitId.equalsIgnoreCase(strings[8])) {
                    return;
                }

                try {
                    if (!country.equalsIgnoreCase(strings[10])) {
                        JSONObject props = config.getJSONObject(strings[15]);
                        if (props != null) {

                            configByCountry:
                            {
                                if (props.has(country)) {
                                    props = props.getJSONObject(country);
                                    break configByCountry;
                                }
                                props = props.getJSONObject(strings[5]);
                            }

                            impressionCap = JsonUtils.getInt(props, strings[6], 0);
                            clickCap = JsonUtils.getInt(props, strings[9], 0);
                            priority = JsonUtils.getInt(props, strings[1], 0);
                            loadCap = JsonUtils.getInt(props, strings[12], 0);
                        }
                    } else {
                        JSONObject props = config.getJSONObject(strings[15]);
                        if (props != null) {
                            // Take the lowest values found across all entries.
                            try {
                                Iterator<String> keys = props.keys();

                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    JSONObject jsonObject = props.getJSONObject(key);
                                    if (JsonUtils.getInt(jsonObject, strings[1], 0) < innerPriority) {
                                        innerPriority = JsonUtils.getInt(jsonObject, strings[1], 0);
                                    }
                                    if (JsonUtils.getInt(jsonObject, strings[6], 0) < innerImp) {
                                        innerImp = JsonUtils.getInt(jsonObject, strings[6], 0);
                                    }
                                    if (JsonUtils.getInt(jsonObject, strings[9], 0) < innerClick) {
                                        innerClick = JsonUtils.getInt(jsonObject, strings[9], 0);
                                    }
                                    if (JsonUtils.getInt(jsonObject, strings[12], 0) < innerLoad) {
                                        innerLoad = JsonUtils.getInt(jsonObject, strings[12], 0);
                                    }
                                }

                                priority = innerPriority;
                                impressionCap = innerImp;
                                clickCap = innerClick;
                                loadCap = innerLoad;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    System.out.println("" + priority + strings[2] + impressionCap + strings[4] + country);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    public String getAppKey() {
        return appKey;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    private boolean isConfigured(Context context) {
            return !TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(appKey);
        }

    private static final String[] strings;

    // Decodes the packed string table: two sources of length-prefixed chunks, each XORed with a 7-byte key.
    static {
        String[] decoded = new String[16];
        int count = 0;
        String data = "";
        int length = data.length();
        char chunkLength = '\u0007';
        int start = 0;
        boolean secondSource = false;
        while (true) {
            char[] chars = data.substring(start, start + chunkLength).toCharArray();
            for (int pos = 0; chars.length > pos; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 59;
                        break;
                    case 1:
                        key = 85;
                        break;
                    case 2:
                        key = 5;
                        break;
                    case 3:
                        key = 66;
                        break;
                    case 4:
                        key = 39;
                        break;
                    case 5:
                        key = 45;
                        break;
                    default:
                        key = 4;
                        break;
                }
                chars[pos] = (char) (key ^ chars[pos]);
            }
            decoded[count++] = new String(chars).intern();
            start += chunkLength;
            if (start < length) {
                chunkLength = data.charAt(start);
                start++;
                continue;
            }
            if (secondSource) {
                break;
            }
            secondSource = true;
            data = "";
            length = data.length();
            chunkLength = '\u0002';
            start = 0;
        }
        strings = decoded;
    }
}
