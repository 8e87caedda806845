/*
 * Reads the app's version code and name from its own PackageInfo, builds a device identifier with
 * fallbacks, and opens the dialer.
 */
package com.wf.cydx.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * Null if the package lookup fails, which the two version getters turn into 0 and an empty
     * string.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 本地版本号
     */
    public static int getLocalVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本地版本名
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 设备标识：能读到IMEI用IMEI，否则用固定的设备id
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getDeviceIMEI(Context context) {
        // Tries, in order, the IMEI when READ_PHONE_STATE is granted, then ANDROID_ID, then a
        // random UUID stored under device_id; each step runs only when the previous one gave null
        // or empty.
        String id = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                // getDeviceId can throw a SecurityException on newer Android even with the
                // permission, so any RuntimeException falls through to the next source.
                id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (RuntimeException e) {
                id = null;
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            id = SharedPrefsUtil.getValue(context, "device_id", null);
            // The UUID is saved on first use, so later calls return the same id.
            if (id == null) {
                id = UUID.randomUUID().toString();
                SharedPrefsUtil.putValue(context, "device_id", id);
            }
        }
        return id;
    }

    /**
     * 拨打电话
     */
    public static void dial(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
