package com.solnevel.videocall.ads;

import org.json.JSONObject;

/**
 * Reads a config value, with a default when the name is absent or unknown.
 */
final class JsonUtils {
    private JsonUtils() {
    }

    static String getString(JSONObject json, String name, String defaultValue) {
        // A null name, which KeyLookup returns, gives the default without reading the JSON.
        return name == null ? defaultValue : json.optString(name, defaultValue);
    }

    static int getInt(JSONObject json, String name, int defaultValue) {
        // A value that cannot be read as an int also gives the default.
        return name == null ? defaultValue : json.optInt(name, defaultValue);
    }
}
