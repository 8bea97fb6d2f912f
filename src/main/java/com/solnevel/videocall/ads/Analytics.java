package com.solnevel.videocall.ads;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records the ads shown, with the caps and priority they were shown under, until flushed to the
 * log.
 */
final class Analytics {
    /**
     * Both methods that touch this list are static synchronized, so a record added during a flush
     * waits until the flush ends.
     */
    private static final List<String> pending = new ArrayList<>();

    private Analytics() {
    }

    static synchronized void recordShow(Context context, int impressionCap, int clickCap, int priority,
                                        int loadCap, String adUnitId) {
        // Each record captures the country at the moment of the show, not at flush time.
        pending.add(adUnitId + " impressions<=" + impressionCap + " clicks<=" + clickCap
                + " priority=" + priority + " loads<=" + loadCap + " country=" + getCountry(context));
    }

    /**
     * Logs pending records in the order they were added, then empties the list, so each record is
     * logged only once.
     */
    static synchronized void flush() {
        for (String record : pending) {
            Log.d("Analytics", record);
        }
        pending.clear();
    }

    /**
     * The network's country, or the locale's where the network gives none.
     */
    static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
