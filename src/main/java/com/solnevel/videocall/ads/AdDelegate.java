package com.solnevel.videocall.ads;

import android.app.Activity;

class AdDelegate implements com.solnevel.videocall.ads.StatusListener {

    private final Activity activity;

    AdDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(String tag) {
        if (AppBootstrap.getStatusListener() != null) {
            AppBootstrap.getStatusListener().onLoaded(tag);
        }
    }

    @Override
    public void onFailed(String tag, String provider) {
        if (AppBootstrap.debugFlag
                ? tag.equalsIgnoreCase(strings[1])
                : !tag.equalsIgnoreCase(strings[1]) && AppBootstrap.seenMarker) {
            System.out.println(strings[0]);
            AppBootstrap.processStoredConfig(strings[1], activity);
        } else if (AppBootstrap.getStatusListener() != null) {
            AppBootstrap.getStatusListener().onFailed(tag, provider);
        }
    }

    @Override
    public void onClosed(String tag) {
        if (AppBootstrap.getStatusListener() != null) {
            AppBootstrap.getStatusListener().onClosed(tag);
        }
    }

    private static final String[] strings;

    // Decodes the packed string table: length-prefixed chunks, each XORed with a 7-byte key.
    static {
        String[] decoded = new String[2];
        String data = "";
        int length = data.length();
        int start = 0;
        char chunkLength = '.';
        int count = 0;
        while (true) {
            char[] chars = data.substring(start, start + chunkLength).toCharArray();
            for (int pos = 0; chars.length > pos; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 43;
                        break;
                    case 1:
                        key = 103;
                        break;
                    case 2:
                        key = 77;
                        break;
                    case 3:
                        key = 79;
                        break;
                    case 4:
                        key = 77;
                        break;
                    case 5:
                        key = 60;
                        break;
                    default:
                        key = 79;
                        break;
                }
                chars[pos] = (char) (key ^ chars[pos]);
            }
            decoded[count++] = new String(chars).intern();
            start += chunkLength;
            if (start >= length) {
                break;
            }
            chunkLength = data.charAt(start);
            start++;
        }
        strings = decoded;
    }
}
