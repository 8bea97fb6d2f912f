/*
 * Builds a readable device name from the build manufacturer and model.
 */
package com.solnevel.videocall.utils;

import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive: manufacturer "foo" with model "foo x1" gives "Foo X1",
        // while model "x1" gives "Foo x1", with the model left as is.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }


    /**
     * A letter is uppercased only when it is the first letter at the start or after whitespace.
     * Digits keep the pending flag, so "a 2b" becomes "A 2B". Null or empty input is returned
     * unchanged.
     */
    private static String capitalizeWords(String s) {
        if (!TextUtils.isEmpty(s)) {
            char[] arr = s.toCharArray();
            boolean capitalizeNext = true;
            String phrase = "";
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase += Character.toUpperCase(c);
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase += c;
            }
            s = phrase;
        }
        return s;
    }
}
