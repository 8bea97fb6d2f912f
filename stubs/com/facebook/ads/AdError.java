// Stand-in for the Facebook Audience Network SDK: no network, never an ad ready.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
