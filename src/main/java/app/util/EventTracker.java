/*
 * Forwards screen tracking to Analytics. A page start first calls Analytics.onResume and then
 * records the page, while a page end only calls Analytics.onPause.
 */
package app.util;

import android.content.Context;

import analytics.Analytics;

/**
 * Event and page tracking of the screens, kept by the app's own analytics.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        Analytics.onEvent(context, eventId);
    }

    public static void onPageStart(Context context, String pageName) {
        Analytics.onResume(context);
        Analytics.onResumePage(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Analytics.onPause(context);
    }
}
