/*
 * Tracks sessions and events by building ids and timing records and keeping them in
 * SharedPreferences (keys such as session_id, a_start_time, a_end_time and the event_* keys) or in
 * small text files. resumeSession uses isNewSession to decide whether to mint a new id or keep the
 * stored one, then marks the session open. endSession clears the start time and stamps the end
 * time, which is what the next resume compares against the timeout. Other methods build session or
 * event JSON objects, add comma-separated records in front of a list held under one preference
 * key, or read ';'-separated JSON records back from files and keep those whose event_status is
 * "0".
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import bw.AnalyticsConfig;
import ca.PreferenceHelper;
import com.briderel.analyse.mode.EventBean;
import com.briderel.analyse.mode.TimeBean;
import com.briderel.analyse.utils.FileUtils;
import com.briderel.analyse.utils.JsonParser;
import com.briderel.analyse.utils.LogUtils;

import org.json.JSONObject;

/**
 * 会话跟踪类
 */
public class SessionTracker {

    /**
     * 生成sessionid：当前时间 + 用户号 + 设备标识
     */
    public String buildSessionId(Context context) {
        // The id is the millisecond time, the user number and the device id joined with no
        // separator: time 1000, user "u7" and device "d9" give "1000u7d9". A null userNo is
        // appended as the text "null".
        String deviceId = DeviceInfo.getImei(context);
        long currentTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(currentTime).append(AnalyticsConfig.userNo).append(deviceId);
        LogUtils.logError(AnalyticsConfig.tag, "USERNO: " + AnalyticsConfig.userNo);
        return sb.toString();
    }

    /**
     * setup session
     */
    public void resumeSession(Context context) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        if (null != sp) {
            String session_id = null;
            // isNewSession reads the times left by the previous resume or endSession, so it must
            // run before those keys are overwritten below.
            if (isNewSession(sp)) {
                session_id = startNewSession(context, sp);
                LogUtils.logError(AnalyticsConfig.tag, "Start new session: " + session_id);
            } else {
                // The extended id is only logged here; the stored session_id key is left as it is.
                session_id = sp.getString("session_id", null);
                LogUtils.logError(AnalyticsConfig.tag, "Extend current session: " + session_id);
            }
            SharedPreferences.Editor editor = sp.edit();
            // A nonzero start with a zero end marks the session as open; endSession later reverses
            // both values.
            editor.putLong("a_start_time", System.currentTimeMillis());
            editor.putLong("a_end_time", 0L);
            editor.commit();
        }
    }

    /**
     * 新建session并返回其信息
     *
     * @param resume resumepageflag 的值
     */
    public JSONObject newSessionInfo(Context context,String resume) {
        JSONObject sessionJson = new JSONObject();
        String session_id = "";
        try {
            // The new id is also written to sessionid.text, which is where extendSessionInfo reads
            // it back.
            session_id = createAndSaveSessionId(context);
            LogUtils.logError(AnalyticsConfig.tag, "Start new session: " + session_id);
            long time = System.currentTimeMillis();
            sessionJson.put("session_id", session_id);
            sessionJson.put("resumepageflag", resume);
            sessionJson.put("a_start_time", time);
            // An end time of 0 marks this as an opening record. If an exception is thrown
            // part-way, the object is returned with only the fields put so far.
            sessionJson.put("a_end_time", 0L);
            sessionJson.put("event_status", 0);
            return sessionJson;
        } catch (Exception e) {

        }
        return sessionJson;
    }

    private void saveSessionTimes(Context context, long starttime, long endtime) {
        FileUtils.writeFile(context, "starttimeanalyse.text", starttime + "");
        FileUtils.writeFile(context, "endtimeanalyse.text", endtime + "");
    }

    /**
     * 记录session结束时间
     */
    public void endSession(Context context) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        if (null != sp) {
            long mStart = sp.getLong("a_start_time", 0L);
            long endTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = sp.edit();
            // Setting the start to 0 keeps the next isNewSession from taking its "resumed before
            // paused" branch, so the decision rests on this end time alone.
            editor.putLong("a_start_time", 0L);
            editor.putLong("a_end_time", endTime);
            editor.commit();
        }
    }

    /**
     *  获取session信息
     */
    public JSONObject extendSessionInfo(Context context,String resume) {
        JSONObject sessionJson = new JSONObject();
        try {
            String session_id = FileUtils.readFile(context, "sessionid.text");
            LogUtils.logError(AnalyticsConfig.tag, "Extend current session: " + session_id);
            long endTime = System.currentTimeMillis();
            sessionJson.put("session_id", session_id);
            sessionJson.put("resumepageflag", resume);
            // This is the closing counterpart of newSessionInfo: start is 0 and end is now, and
            // the id is whatever sessionid.text holds.
            sessionJson.put("a_start_time", 0L);
            sessionJson.put("a_end_time", endTime);
            sessionJson.put("event_status", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionJson;
    }

    /**
     * 保存事件开始信息
     */
    public void startEvent(Context context, String event_id, String event_detail) {
        // Each event gets a freshly built id rather than the current session_id, so two events in
        // the same millisecond for the same user and device get equal ids.
        String event_session_id = buildSessionId(context);
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        // The event fields occupy a single set of keys, so each call replaces the previous event;
        // saveEventRecord reads whatever was written last.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("event_session_id", event_session_id);
        editor.putString("eventId", event_id);
        editor.putLong("event_a_start_time", System.currentTimeMillis());
        editor.putLong("event_a_end_time", 0L);
        editor.putString("event_detail", event_detail);
        editor.commit();
    }

    /**
     * 生成事件信息
     */
    public JSONObject createEventJson(Context context, String eventId, String message) {
        JSONObject eventJson = new JSONObject();
        try {
            String event_session_id = buildSessionId(context);
            eventJson.put("event_session_id", event_session_id);
            long time = System.currentTimeMillis();
            eventJson.put("eventId", eventId);
            eventJson.put("event_a_start_time", time);
            eventJson.put("event_a_end_time", 0L);
            eventJson.put("event_detail", message);
            eventJson.put("event_status", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    /**
     * 获取未上传的onresume or onpause 信息
     */
    private String readPendingSessions(Context context, String file) {
        // Records are split on ';', each is parsed as a TimeBean, and only those with status "0"
        // are rebuilt and joined with ';'. The trailing separator is removed before returning, and
        // "" means nothing is pending. If an exception is thrown, the records gathered so far are
        // returned with their trailing ';'.
        String orderInfo = "";
        try {
            String ses = FileUtils.readFile(context, file);
            String[] result = ses.split(";");
            for (int i = 0; i < result.length; i++) {
                TimeBean b = JsonParser.parse(result[i], TimeBean.class);
                if (null != b && "0".equals(b.getEvent_status())) {
                    JSONObject sessionJson = new JSONObject();
                    sessionJson.put("session_id", b.getSession_id());
                    sessionJson.put("resumepageflag", b.getResumepageflag());
                    sessionJson.put("a_start_time", b.getA_start_time());
                    sessionJson.put("a_end_time", b.getA_end_time());
                    sessionJson.put("event_status", 0);
                    orderInfo = orderInfo + sessionJson.toString() + ";";
                }
            }
            if (TextUtils.isEmpty(orderInfo)) {
                return "";
            } else {
                return orderInfo.substring(0, orderInfo.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    /**
     * read no upload event
     */
    private String readPendingEvents(Context context) {
        // Same procedure as readPendingSessions, applied to the fixed event file and EventBean
        // records.
        String eventOrderInfo = "";
        try {
            String event = FileUtils.readFile(context, "eventanalyse.text");
            String[] result = event.split(";");
            for (int i = 0; i < result.length; i++) {
                EventBean b = JsonParser.parse(result[i], EventBean.class);
                if (null != b && "0".equals(b.getEvent_status())) {
                    JSONObject eventJson = new JSONObject();
                    eventJson.put("event_session_id", b.getEvent_session_id());
                    eventJson.put("eventId", b.getEventId());
                    eventJson.put("event_a_start_time", b.getEvent_a_start_time());
                    eventJson.put("event_a_end_time", b.getEvent_a_end_time());
                    eventJson.put("event_detail", b.getEvent_detail());
                    eventJson.put("event_status", 0);
                    eventOrderInfo = eventOrderInfo + eventJson.toString() + ";";
                }
            }
            if (TextUtils.isEmpty(eventOrderInfo)) {
                return "";
            } else {
                return eventOrderInfo.substring(0, eventOrderInfo.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventOrderInfo;
    }

    /**
     * With timeout 30000 ms, start 0, end 100000 and now 140000: the first test fails because
     * start is 0, and 40000 > 30000, so a new session begins. A nonzero start within the timeout
     * only logs, and the current session is kept. With both times at 0, as on first use, now minus
     * 0 exceeds any ordinary timeout.
     */
    private boolean isNewSession(SharedPreferences sp) {
        boolean newSession = false;
        long mStart = sp.getLong("a_start_time", 0L);
        long mEnd = sp.getLong("a_end_time", 0L);
        long now = System.currentTimeMillis();

        if (mStart != 0L && (now - mStart) < AnalyticsConfig.sessionTimeout) {
            LogUtils.logError(AnalyticsConfig.tag, "onResume called before onPause");
        } else if ((now - mEnd) > AnalyticsConfig.sessionTimeout) {
            newSession = true;
        }
        return newSession;
    }

    private String nullToZero(String str) {
        // Empty or null file contents become "0", so Long.valueOf gets a number instead of
        // throwing on an empty file.
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * Applies the same rules as isNewSession, using the times that saveSessionTimes wrote to files
     * instead of preferences.
     */
    private boolean isNewSessionFromFiles(Context context) {
        boolean newSession = false;
        long mStart = Long.valueOf(nullToZero(FileUtils.readFile(context, "starttimeanalyse.text")));
        long mEnd = Long.valueOf(nullToZero(FileUtils.readFile(context, "endtimeanalyse.text")));
        long now = System.currentTimeMillis();

        if (mStart != 0L && (now - mStart) < AnalyticsConfig.sessionTimeout) {
            LogUtils.logError(AnalyticsConfig.tag, "onResume called before onPause");
        } else if ((now - mEnd) > AnalyticsConfig.sessionTimeout) {
            newSession = true;
        }
        return newSession;
    }

    private String startNewSession(Context context, SharedPreferences sp) {
        String session_id = buildSessionId(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("session_id", session_id);
        editor.commit();
        return session_id;
    }

    private String createAndSaveSessionId(Context context) {
        String session_id = buildSessionId(context);
        FileUtils.writeFile(context, "sessionid.text", session_id);
        return session_id;
    }

    /**
     * 将session信息保存到sharePerence中
     *
     * @param file 保存记录所用的键
     * @param event_status 读取resumepageflag所用的键
     */
    public void saveSessionRecord(Context context, String file, String event_status) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        String mSession_id = sp.getString("session_id", "");
        String resumepageflag = sp.getString(event_status, "");
        long mStart = sp.getLong("a_start_time", 0L);
        long mEnd = sp.getLong("a_end_time", 0L);
        String remains = sp.getString(file, "");
        StringBuilder sb = new StringBuilder();
        // Each field is followed by a comma, including the last one, so a record reads
        // "id,flag,start,end,".
        sb.append(mSession_id + ",");
        sb.append(resumepageflag + ",");
        sb.append(mStart + ",");
        sb.append(mEnd + ",");
        // New records go in front: with "a,1,5,0," already stored, adding id b, flag 0, start 9,
        // end 0 stores "b,0,9,0,;a,1,5,0,".
        if (!TextUtils.isEmpty(remains)) {
            sb.append(";");
            sb.append(remains);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(file, sb.toString());
        editor.commit();
    }

    /**
     * 保存事件的相关信息到sharePerence中
     */
    public void saveEventRecord(Context context) {
        SharedPreferences sp = PreferenceHelper.getPreferences(context);
        String event_session_id = sp.getString("event_session_id", "");
        String event_id = sp.getString("eventId", "");
        long event_a_start_time = sp.getLong("event_a_start_time", 0L);
        long event_a_end_time = sp.getLong("event_a_end_time", 0L);
        String event_detail = sp.getString("event_detail", "");
        String remains = sp.getString("event_request_fail_message", "");
        StringBuilder sb = new StringBuilder();
        sb.append(event_session_id + ",");
        sb.append(event_id + ",");
        sb.append(event_a_start_time + ",");
        sb.append(event_a_end_time + ",");
        // An empty detail is written as "null" with no trailing comma; any other detail gets a
        // comma after it.
        sb.append(TextUtils.isEmpty(event_detail) ? "null" : event_detail + ",");
        if (!TextUtils.isEmpty(remains)) {
            sb.append(";");
            sb.append(remains);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("event_request_fail_message", sb.toString());
        editor.commit();
    }

}
