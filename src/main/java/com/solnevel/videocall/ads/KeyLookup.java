package com.solnevel.videocall.ads;

/**
 * Names of the ad config's keys. The names are among the package's hidden strings, so they stay
 * unknown here and a lookup finds none.
 */
final class KeyLookup {
    static final int KEY_TAG = 0;
    static final int KEY_UNIT_ID = 1;
    static final int KEY_APP_KEY = 2;

    private static final String[] names = new String[3];

    private KeyLookup() {
    }

    static String lookup(int key) {
        // A key outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return names[key];
    }
}
