/*
 * Wraps one private SharedPreferences file, named by PREFERENCE_NAME, with static helpers that
 * read booleans and write booleans, longs and floats, and holds the key strings used with it. Each
 * helper opens the file anew through the no-argument getSharedPrefs, which takes its context from
 * ContextHolder, so that holder must hold a context before any helper runs.
 */
package com.drasabex.app.news.infostream.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

/**
 * @Desc 存储键值对的工具类
 */
@Keep
public class SharedPrefs {
    private static final String PREFERENCE_NAME = "preferences";
    public static final String NEW_USER_VERSION_CODE = "new_user_version_code";
    public static final String FONT_SCALE = "font_scale";
    /**
     * 是否拒绝设置消息权限。
     */
    public static final String NOTIFYCATION_PERMISSION_DENY = "notifycation_permission_open";

    /**
     * Takes an explicit context, for callers that run before ContextHolder has one.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences getSharedPrefs() {
        return ContextHolder.INSTANCE.getContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefsEditor() {
        return getSharedPrefs().edit();
    }

    public static void putBoolean(String key, boolean value) {
        getPrefsEditor().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getSharedPrefs().getBoolean(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getPrefsEditor().putLong(key, value).apply();
    }

    /**
     * Unlike putBoolean and putLong, which use apply and return before the disk write, this uses
     * commit and blocks until the value is written.
     */
    public static void commitFloat(String key, float value) {
        getPrefsEditor().putFloat(key, value).commit();
    }
}
