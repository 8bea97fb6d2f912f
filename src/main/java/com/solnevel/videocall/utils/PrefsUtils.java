/*
 * Reads and writes the app's settings in the private SharedPreferences file "callpref": call
 * toggles and states, the call video path and display options, the user's own contact as JSON, and
 * first-start flags. The first-install marker alone lives in a separate file. Each getter supplies
 * its own default, which decides behaviour before anything is saved. Some setters use commit,
 * which writes synchronously, and others use apply, which returns at once and writes in the
 * background.
 */
package com.solnevel.videocall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solnevel.videocall.entitis.ContactEntity;

import java.lang.reflect.Type;

public class PrefsUtils {


    /**
     * Key for the Gson JSON of the user's own ContactEntity.
     */
    private static final String KEY_MYINFO_PREF = "KEY_MYINFO_PREF";

    private static final String CALL_PREF = "callpref";
    private static final String KEY_INCOMMING = "KEY_INCOMMING";
    private static final String STATE_INCOMMING = "STATE_INCOMMING";
    private static final String KEY_OUTGOING = "KEY_OUTGOING";
    private static final String KEY_VIDEOCALL_PATH = "KEY_VIDEOCALL_PATH";
    private static final String STATE_OFFHOOK = "STATE_OFFHOOK";
    /**
     * This is the name of a separate preferences file, not a key inside callpref.
     */
    private static final String PREF_FIRST_INSTALL = "FirtInstall";
    private static final String PREF_CHECK_INSTALL = "check";
    private static final String KEY_VIDEOCALL = "KEY_VIDEOCALL";
    private static final String KEY_VIDEO_FULLSCREEN = "KEY_VIDEO_FULLSCREEN";
    private static final String FIRST_START_APP = "FIRST_START_APP";
    /**
     * The default that getVideoPath returns when no path is saved; VideoCallFragment compares
     * against the same literal text, so the two must stay equal.
     */
    private static final String KEY_VIDEO_NULL = "KEY_VIDEO_NULL";


    /**
     * Reads any key in callpref; a missing key gives the empty string.
     */
    public static String getString(Context context, String key) {
        SharedPreferences pre = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        return pre.getString(key, "");
    }

    /**
     * Lưu thông tin người dùng.
     */
    public static void saveMyInfo(Context context, ContactEntity myInfo) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // gson.toJson(null) yields the text "null", which getMyInfo decodes back to null.
        editor.putString(KEY_MYINFO_PREF, gson.toJson(myInfo));
        // commit blocks until the write finishes, so the info is stored when this returns.
        editor.commit();
    }

    public static void setIncomingCall(Context context, Boolean enabled) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_INCOMMING, enabled);
        editor.commit();

    }


    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void setIncomingState(Context context, boolean isIncoming) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(STATE_INCOMMING, isIncoming);
        editor.commit();

    }

    public static boolean isIncomingState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        return preferences.getBoolean(STATE_INCOMMING, false);
    }

    public static void setOutgoingCall(Context context, Boolean enabled) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_OUTGOING, enabled);
        editor.commit();

    }

    public static void setVideoPath(Context context, String path) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_VIDEOCALL_PATH, path);
        // apply, unlike commit, returns before the write reaches disk, but a read in the same
        // process sees the new value at once.
        editor.apply();
    }

    public static void setOffhook(Context context, boolean check) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(STATE_OFFHOOK, check);
        editor.commit();
    }

    /**
     * Kiểm tra xè đã mở ứng dụng lần đầu tiên
     */
    public static boolean isFirstInstall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FIRST_INSTALL, Context.MODE_PRIVATE);
        // The flag is an int: 0, the default, means not yet marked, and markFirstInstallDone
        // stores 1.
        int check = preferences.getInt(PREF_CHECK_INSTALL, 0);

        return check == 0;

    }

    /**
     * Lưu rằng đã mở ứng dụng lần đầu tiên
     */
    public static void markFirstInstallDone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FIRST_INSTALL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_CHECK_INSTALL, 1);
        editor.commit();
    }

    public static void setVideoCall(Context context, boolean video) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VIDEOCALL, video);
        editor.apply();
    }


    public static void setVideoFullscreen(Context context, boolean video) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VIDEO_FULLSCREEN, video);
        editor.apply();
    }

    public static boolean isIncomingCall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        // Defaults to true, so incoming calls count as enabled until switched off;
        // isIncomingState, isVideoCall and isVideoFullscreen default to false instead.
        return preferences.getBoolean(KEY_INCOMMING, true);
    }


    public static ContactEntity getMyInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing entry gives null, and Gson returns null for null input, so this returns null
        // until saveMyInfo has run.
        String json = preferences.getString(KEY_MYINFO_PREF, null);
        ContactEntity myInfo;
        try {
            Type type = new ContactEntityTypeToken().getType();
            myInfo = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            myInfo = null;
        }
        return myInfo;
    }

    public static void setFirstStartApp(Context context, boolean check) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_START_APP, check);
        editor.apply();
    }

    public static boolean isVideoCall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_VIDEOCALL, false);
    }


    public static boolean isVideoFullscreen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_VIDEO_FULLSCREEN, false);
    }

    public static String getVideoPath(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        return preferences.getString(KEY_VIDEOCALL_PATH, KEY_VIDEO_NULL);
    }

    public static boolean isFirstStartApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CALL_PREF, Context.MODE_PRIVATE);
        // Defaults to true, so the first start counts as pending until setFirstStartApp stores
        // false.
        return preferences.getBoolean(FIRST_START_APP, true);
    }
}
