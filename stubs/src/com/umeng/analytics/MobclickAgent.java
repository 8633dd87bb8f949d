// Stand-in for the Umeng analytics SDK's MobclickAgent (page and session statistics).
package com.umeng.analytics;

import android.content.Context;

/**
 * There is no Umeng statistics service here: the calls are accepted and nothing is sent.
 */
public final class MobclickAgent {

    private static boolean activityDurationTrack = true;

    private MobclickAgent() {
    }

    public static void openActivityDurationTrack(boolean enabled) {
        activityDurationTrack = enabled;
    }

    /**
     * Empty here and in onPause, while Umeng's records page sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
