/*
 * Wraps the "preferences" SharedPreferences file behind one lazily created instance. It offers
 * string, boolean, int and long reads with defaults, and writes in two forms. put methods use
 * apply, which returns before the disk write, while commit methods write before returning. The
 * nullable put methods remove the key when given null. Two lookups read server-sent ids and fall
 * back to local values from Constants when the stored string is empty.
 */
package com.drasabex.app.news.infostream.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasabex.app.news.infostream.business.helper.AppChannel;

/**
 * 键值对存储，与 SharedPrefs 共用一个文件
 */
@Keep
public class SPUtils {
    private static final String PREFERENCE_NAME = "preferences";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SPUtils sInstance;

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils();
                }
            }
        }
        return sInstance;
    }

    public static SPUtils instance() {
        return getInstance();
    }

    /**
     * Looked up through ContextHolder's context on every call rather than cached.
     */
    private SharedPreferences sp() {
        return ContextHolder.INSTANCE.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    @NonNull
    public String getString(String key, @NonNull String defValue) {
        String value = sp().getString(key, defValue);
        // Falls back to defValue if the store yields null, which keeps the @NonNull promise.
        return value == null ? defValue : value;
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * null 时删除该键
     */
    public void putNullableString(String key, @Nullable String value) {
        if (value == null) {
            // Removing the key, rather than storing null, makes later reads return the caller's
            // default.
            sp().edit().remove(key).apply();
        } else {
            putString(key, value);
        }
    }

    public void commitString(String key, String value) {
        // commit blocks until the write is done; its boolean result is not returned.
        sp().edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * 未保存过时返回 null
     */
    @Nullable
    public Boolean getBooleanOrNull(String key) {
        SharedPreferences sp = sp();
        // contains separates a key that was never saved (null) from a saved false; the false
        // default here only fills the signature.
        return sp.contains(key) ? sp.getBoolean(key, false) : null;
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * null 时删除该键
     */
    public void putNullableBoolean(String key, @Nullable Boolean value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            putBoolean(key, value);
        }
    }

    public void commitBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void commitInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * 服务器下发的百度 AppSid，没有时用本地默认值
     */
    @NonNull
    public String getAppsidString() {
        String appSid = getString("APPSID");
        // An empty or missing APPSID falls back to the local default from Constants.
        return appSid.isEmpty() ? Constants.INSTANCE.getBdLocalDefaultAppSid() : appSid;
    }

    /**
     * 服务器下发的百度 subChannelId，没有时按渠道取本地默认值
     */
    @NonNull
    public String getSubChannelId() {
        String id = getString("SUBCHANNELID");
        if (!id.isEmpty()) {
            return id;
        }
        // Reached only when no SUBCHANNELID is stored; the id then comes from the field of the
        // config's sub_channel_id that matches the channel.
        SubChannelId ids = Constants.mSettingConfig.getSub_channel_id();
        switch (AppChannel.getChannel()) {
            case "huawei": return ids.getBD_SUB_CHANNEL_ID_HUAWEI();
            case "huaweiads": return ids.getBD_SUB_CHANNEL_ID_HUAWEI_ADS();
            case "oppo": return ids.getBD_SUB_CHANNEL_ID_OPPO();
            case "oppoads": return ids.getBD_SUB_CHANNEL_ID_OPPO_ADS();
            case "vivo": return ids.getBD_SUB_CHANNEL_ID_VIVO();
            case "vivoads": return ids.getBD_SUB_CHANNEL_ID_VIVO_ADS();
            case "xiaomi": return ids.getBD_SUB_CHANNEL_ID_XIAOMI();
            case "xiaomiads": return ids.getBD_SUB_CHANNEL_ID_XIAOMI_ADS();
            case "honor": return ids.getBD_SUB_CHANNEL_ID_HONOR();
            case "honorads": return ids.getBD_SUB_CHANNEL_ID_HONOR_ADS();
            // Any channel not listed above takes this default id.
            default: return ids.getBD_SUB_CHANNEL_ID_BAIDU();
        }
    }
}
