/*
 * Plain holder of one session record, with the same fastjson key mapping as EventBean: each getter
 * name after "get", with its first letter lowered, is the JSON key, such as "a_start_time".
 */
package com.briderel.analyse.mode;

/**
 * 一条会话记录（resume 或 pause）。
 */
public class TimeBean {

    private String session_id;
    private String resumepageflag;
    /**
     * Longs default to 0 when absent from the JSON.
     */
    private long a_start_time;
    private long a_end_time;
    /** "0" = not uploaded yet. */
    private String event_status;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getResumepageflag() {
        return resumepageflag;
    }

    public void setResumepageflag(String resumepageflag) {
        this.resumepageflag = resumepageflag;
    }

    public long getA_start_time() {
        return a_start_time;
    }

    public void setA_start_time(long a_start_time) {
        this.a_start_time = a_start_time;
    }

    public long getA_end_time() {
        return a_end_time;
    }

    public void setA_end_time(long a_end_time) {
        this.a_end_time = a_end_time;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }
}
