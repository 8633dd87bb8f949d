// Stand-in for the Umeng common SDK's UMConfigure (start-up set-up of Umeng analytics and push).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled = false;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * There is no Umeng service here: the stand-in only notes the call.
     */
    public static void init(Context context, int deviceType, String appKey) {
        log("init deviceType=" + deviceType + " appKey=" + appKey);
    }

    static void log(String text) {
        if (logEnabled) {
            Log.d("UMConfigure", text);
        }
    }
}
