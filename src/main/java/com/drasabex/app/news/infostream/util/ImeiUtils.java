/*
 * Reads the device IMEI through TelephonyManager when the phone-state permission for the running
 * Android version is granted, returning "" on failure or an implausible value.
 */
package com.drasabex.app.news.infostream.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class ImeiUtils {

    @Nullable
    public static String getImei(Context mContext) {
        try {
            @SuppressLint("HardwareIds") String imei = "";
            String PERMISSION = Manifest.permission.READ_PHONE_STATE;
            // From API 29 the privileged permission is checked instead; without it the lookup is
            // skipped and "" is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Android 10以上需要预装应用才有的特权手机状态权限。
                PERMISSION = "android.permission.READ_PRIVILEGED_PHONE_STATE";
            }
            Log.d("ActivityCompat", "getImei: " + ContextCompat.checkSelfPermission(mContext, PERMISSION));
            Log.d("ActivityCompat", "getImei: " + PackageManager.PERMISSION_GRANTED);
            if (ContextCompat.checkSelfPermission(mContext, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //Android 8.0版本获取IMEI
                        imei = tm.getImei(0);
                    } else {
                        //依次检查卡槽0、卡槽1的DeviceId是否有效
                        imei = tm.getDeviceId(0);
                        // Below API 26, slot 1 is tried only when slot 0 gives null or under 15
                        // characters.
                        if (!matchImei(imei)) {
                            imei = tm.getDeviceId(1);
                        }
                    }

                    // A 14-character result, for example, fails here and falls through to "".
                    if (matchImei(imei)) {
                        return imei;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers only ever get a string.
            e.printStackTrace();
        }

        return "";
    }

    //有效的IMEI至少15位
    private static boolean matchImei(String imei) {
        // Only length is tested, so any 15-character string passes.
        return imei != null && imei.length() >= 15;
    }
}
