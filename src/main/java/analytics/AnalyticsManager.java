/*
 * Records app analytics by appending JSON records to one file per kind in app-private storage: one
 * record per resume, pause, page start or event. Each call first lets SessionTracker update the
 * session state and then asks it for the record to write, so a record carries the session as it
 * stands after the update. All writes go through append, which rewrites the whole file, and every
 * caller of append is synchronized on the manager.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import bw.AnalyticsConfig;
import ca.PreferenceHelper;
import com.briderel.analyse.utils.FileUtils;
import com.briderel.analyse.utils.LogUtils;

import org.json.JSONObject;

/**
 * 统计记录：resume、pause 和事件各自追加到自己的文件（resumeanalyse.text、pauseanalyse.text、
 * eventanalyse.text），以 ";" 分隔，event_status 为 "0" 表示尚未上传。
 */
class AnalyticsManager {

    static final String RESUME_FILE = "resumeanalyse.text";
    static final String PAUSE_FILE = "pauseanalyse.text";
    static final String EVENT_FILE = "eventanalyse.text";

    private final SessionTracker sessionTracker = new SessionTracker();

    /**
     * Continues the session when the last pause is younger than the timeout; otherwise starts a
     * new one. Either way a resume record is kept.
     */
    synchronized void onResume(Context context) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        // The id is read before and after resumeSession. A changed value, for example "a" before
        // and "b" after, means a new session began and selects newSessionInfo; an unchanged one
        // selects extendSessionInfo.
        String before = sp.getString("session_id", null);
        sessionTracker.resumeSession(context);
        boolean newSession = !TextUtils.equals(before, sp.getString("session_id", null));
        append(context, RESUME_FILE, newSession ? sessionTracker.newSessionInfo(context, "1")
                : sessionTracker.extendSessionInfo(context, "1"));
    }

    synchronized void onPause(Context context) {
        // The session is ended before the pause record is built, so the record reflects the ended
        // state; the flag argument is "0" here, against "1" in onResume.
        sessionTracker.endSession(context);
        append(context, PAUSE_FILE, sessionTracker.extendSessionInfo(context, "0"));
    }

    synchronized void onEvent(Context context, String eventId, String eventDetail) {
        append(context, EVENT_FILE, sessionTracker.createEventJson(context, eventId, eventDetail));
    }

    /** A page shown inside the current session: a resume record with the page name as its flag. */
    synchronized void onPageStart(Context context, String pageName) {
        append(context, RESUME_FILE, sessionTracker.extendSessionInfo(context, pageName));
    }

    /**
     * There is no upload address in this build, so the records stay pending in their files.
     */
    void requestAppUpload(Context context) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        LogUtils.logError(AnalyticsConfig.tag, "app " + sp.getString("productName", "") + " "
                + sp.getString("version", "") + " channel " + sp.getString("channel", "")
                + ": records kept until an upload address is configured");
    }

    private static void append(Context context, String file, JSONObject record) {
        // readFile gives "" for an absent file, so the first record is written with no leading
        // separator and later ones are joined with ";", as in "{a};{b}". Two appends without the
        // lock could read the same old text, and one record would then be lost.
        String old = FileUtils.readFile(context, file);
        FileUtils.writeFile(context, file, TextUtils.isEmpty(old) ? record.toString() : old + ";" + record);
    }
}
