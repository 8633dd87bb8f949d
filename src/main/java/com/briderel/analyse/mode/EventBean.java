/*
 * Plain holder of one event record. fastjson names properties after the getters, so
 * getEvent_session_id maps to the key "event_session_id" and getEventId to "eventId"; the
 * snake_case accessor names are what give those keys.
 */
package com.briderel.analyse.mode;

/**
 * 一条事件记录。
 */
public class EventBean {

    private String event_session_id;
    /**
     * eventId is camelCase, unlike the fields around it, so its JSON key is camelCase too.
     */
    private String eventId;
    /**
     * Primitive longs read as 0, not null, when the key is missing from the JSON.
     */
    private long event_a_start_time;
    private long event_a_end_time;
    private String event_detail;
    /** "0" = not uploaded yet. */
    private String event_status;

    public String getEvent_session_id() {
        return event_session_id;
    }

    public void setEvent_session_id(String event_session_id) {
        this.event_session_id = event_session_id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public long getEvent_a_start_time() {
        return event_a_start_time;
    }

    public void setEvent_a_start_time(long event_a_start_time) {
        this.event_a_start_time = event_a_start_time;
    }

    public long getEvent_a_end_time() {
        return event_a_end_time;
    }

    public void setEvent_a_end_time(long event_a_end_time) {
        this.event_a_end_time = event_a_end_time;
    }

    public String getEvent_detail() {
        return event_detail;
    }

    public void setEvent_detail(String event_detail) {
        this.event_detail = event_detail;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }
}
