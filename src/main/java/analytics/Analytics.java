/*
 * A static front door for analytics calls from app code: each method rejects a null Context by
 * logging an error and returning, then hands the call to one shared AnalyticsManager. Event calls
 * are also gated by AnalyticsConfig.enabled, except the debug overload. Activity lifecycle, page
 * and app-info calls are forwarded without that check.
 */
package analytics;

import android.content.Context;

import bw.AnalyticsConfig;
import com.briderel.analyse.utils.LogUtils;

/**
 * 统计类
 */
public class Analytics {

    /**
     * Created once when the class loads and used by every static method, so calls from any
     * Activity or page all reach the same manager object.
     */
    private static final AnalyticsManager tracker = new AnalyticsManager();

    public static void onEvent(Context context, String eventId) {
        // The null check comes first so the manager is never handed a null Context; the caller
        // gets no exception, only a log line under AnalyticsConfig.tag.
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in onEvent");
            return;
        }
        // When enabled, this overload sends an empty string as the event detail, so it behaves
        // like onEvent(context, eventId, "").
        if (AnalyticsConfig.enabled) {
            tracker.onEvent(context, eventId, "");
        }
    }

    /**
     * Like the two-argument overload, this one checks AnalyticsConfig.enabled. The debug overload
     * forwards regardless of it.
     */
    public static void onEvent(Context context, String eventId, String eventDetail) {
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in onEvent");
            return;
        }
        if (AnalyticsConfig.enabled) // 在不能发送数据的情况下不应该收集数据，只能收集当前数据，其他不应该收集
        {
            tracker.onEvent(context, eventId, eventDetail);
        }
    }

    public static void onEvent(Context context, String eventId, String eventDetail, boolean debug) {
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in onEvent");
            return;
        }
        // The debug flag is not read; every non-null context reaches the tracker with the given
        // detail.
        tracker.onEvent(context, eventId, eventDetail);
    }

    /**
     * onPause事件追踪方法，必须与{@link #onResume(Context)}成对调用，以保证相同的
     * context。
     *
     * @param context
     *            当前 Activity 的Context
     */
    public static void onPause(Context context) {
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in onPause");
            return;
        }
        tracker.onPause(context);
    }

    /**
     * onResume事件追踪方法，必须与{@link #onPause(Context)}成对调用保证相同的context。
     *
     * @param context
     *            当前 Activity 的Context
     */
    public static void onResume(Context context) {
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in onResume");
            return;
        }
        tracker.onResume(context);
    }

    /**
     * 立即获取app相关信息
     */
    public static void getAppInfo(Context context) {
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in getAppInfo");
            return;
        }
        // Runs on demand rather than waiting for a lifecycle call; how and when the upload happens
        // is up to AnalyticsManager.
        tracker.requestAppUpload(context);

    }

    /**
     * 页面onResume事件追踪方法
     */
    public static void onResumePage(Context context, String pageName) {
        if (context == null) {
            LogUtils.logError(AnalyticsConfig.tag, "unexpected null context in getAppInfo");
            return;
        }
        // The page name is passed through unchanged; null or empty names are not filtered here.
        tracker.onPageStart(context, pageName);
    }

}
