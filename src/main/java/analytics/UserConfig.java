/*
 * Keeps user and app identity in SharedPreferences and in AnalyticsConfig's static fields, which
 * session ids and the enabled flag read. setUserNo compares the new user number with the stored
 * one before overwriting it, and empties the cached event, resume and pause files when the user
 * changes or either value is empty. The public methods catch every exception and only log it.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import bw.AnalyticsConfig;
import ca.PreferenceHelper;
import com.briderel.analyse.utils.FileUtils;
import com.briderel.analyse.utils.LogUtils;

public class UserConfig {

    public static void saveUserInfo(Context context, String userNo, String channelNumber, String version,
                                    String productName) {
        try {
            // The static field is set before the preference write, so ids built afterwards include
            // this user number at once. Unlike setUserNo, this method neither compares it with the
            // stored user nor clears cached files.
            AnalyticsConfig.userNo = userNo;
            SharedPreferences sp = PreferenceHelper.getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("userno", userNo);
            editor.putString("channel", channelNumber);
            editor.putString("version", version);
            editor.putString("productName", productName);
            editor.commit();

            // Device details are saved after the app fields are committed; an exception from
            // either is logged, not thrown.
            DeviceInfo.saveDeviceInfo(context);
        } catch (Exception e) {
            LogUtils.logError(AnalyticsConfig.tag, e.toString());
        }
    }

    public static void saveAppInfo(Context context, String channelNumber, String version, String productName) {
        try {
            SharedPreferences sp = PreferenceHelper.getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("channel", channelNumber);
            editor.putString("version", version);
            editor.putString("productName", productName);
            editor.commit();

            DeviceInfo.saveDeviceInfo(context);
        } catch (Exception e) {
            LogUtils.logError(AnalyticsConfig.tag, e.toString());
        }
    }

    public static void setUserNo(Context context, String userNo) {
        try {
            AnalyticsConfig.userNo = userNo;
            // An empty user number turns analytics off, but a non-empty one does not turn it back
            // on here.
            if (TextUtils.isEmpty(userNo)) {
                AnalyticsConfig.enabled = false;
            }
            // 先与已保存的用户号比较，再覆盖保存
            checkUserNoChanged(context, userNo);
            SharedPreferences sp = PreferenceHelper.getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("userno", userNo);
            editor.commit();
        } catch (Exception e) {
            LogUtils.logError(AnalyticsConfig.tag, e.toString());
        }
    }

    private static void checkUserNoChanged(Context context, String userNow) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        String oldUserNo = sp.getString("userno", "");
        // Cached files are kept only when both numbers are non-empty and equal. Old "" with new
        // "u1", as on a first login, clears them, and so does old "u1" with new "u2".
        if (!TextUtils.isEmpty(userNow) && !TextUtils.isEmpty(oldUserNo)) {
            if (!userNow.equals(oldUserNo)) {
                clearCacheFiles(context);
            }
        } else {
            clearCacheFiles(context);
        }
    }

    private static void clearCacheFiles(Context context) {
        deleteCacheFile(context, "eventanalyse.text");
        deleteCacheFile(context, "resumeanalyse.text");
        deleteCacheFile(context, "pauseanalyse.text");
    }

    private static void deleteCacheFile(Context context, String fileName) {
        // The file is emptied by writing an empty string to it rather than being deleted.
        FileUtils.writeFile(context, fileName, "");
    }

}
