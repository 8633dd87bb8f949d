/*
 * Finds a device id and stores it, with the model and OS release, in the analytics preferences,
 * where getImei reads it back first.
 */
package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ca.PreferenceHelper;

/**
 * 设备信息：设备标识、型号和系统版本，保存在统计模块的 preferences 里。
 */
public class DeviceInfo {

    /** The IMEI where the system still gives it, else the Android id, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // A value already saved by saveDeviceInfo is returned as is, so once stored the id stays
        // the same and the system is not asked again.
        String imei = PreferenceHelper.getPreferences(context).getString("imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        try {
            // Without the phone-state permission, getDeviceId throws SecurityException, which
            // leads to the Android id fallback.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    public static void saveDeviceInfo(Context context) {
        SharedPreferences.Editor editor = PreferenceHelper.getPreferences(context).edit();
        editor.putString("imei", getImei(context));
        editor.putString("model", Build.MODEL);
        editor.putString("osVersion", Build.VERSION.RELEASE);
        // commit writes synchronously, so a getImei call right after this returns the stored id.
        editor.commit();
    }
}
