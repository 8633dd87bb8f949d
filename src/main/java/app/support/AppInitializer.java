/*
 * Holds the application context in a static field. getContext returns null until init has run, and
 * keeping the application context avoids holding on to an activity.
 */
package app.support;

import android.content.Context;

/**
 * Keeps the application context for code that runs outside an activity, such as the push
 * service and its notifications.
 */
public class AppInitializer {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
