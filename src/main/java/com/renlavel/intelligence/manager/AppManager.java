/*
 * Guice singleton that tracks open activities in two lists so they can be finished in bulk: a
 * general list, and a list of screens to close first. exitApp finishes the finishing list, then
 * every tracked activity, newest first, and empties both lists. clearWebCache deletes two WebView
 * databases and the helper's cache.
 */
package com.renlavel.intelligence.manager;

import android.app.Activity;
import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import app.database.DatabaseHelper;

import java.util.LinkedList;
import java.util.List;

@Singleton
public class AppManager {

    @Inject
    private Context context;

    @Inject
    private DatabaseHelper dbHelper;

    private List<Activity> activities = new LinkedList<Activity>();

    private List<Activity> finishingActivities = new LinkedList<Activity>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addFinishingActivity(Activity activity) {
        finishingActivities.add(activity);
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter what exitApp will
     * finish.
     */
    public List<Activity> getActivities() {
        return activities;
    }


    public void removeActivity(Activity activity) {
        try {
            activities.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void finishFinishingActivities() {
        // Walks backwards so the most recently added activity finishes first; the clear afterwards
        // drops the references, so a second call finishes nothing.
        for (int i = finishingActivities.size() - 1; i >= 0; i--) {
            finishingActivities.get(i).finish();
        }
        finishingActivities.clear();
    }


    /**
     * Leaves the app: finishes every tracked screen; the caller's own back press closes the rest.
     */
    public void exitApp(Context context) {
        finishFinishingActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
        activities.clear();
    }

    public void clearWebCache(Context context){
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        if (dbHelper != null) {
            dbHelper.clearCache();
        }
    }

}
