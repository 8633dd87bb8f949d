/*
 * Holds two text fields with no validation: a status other than "1" or "0" is stored as given, and
 * a field whose setter was never called stays null.
 */
package com.renlavel.intelligence.model;

/**
 * One push setting of the user as the push config server lists it: pushType (e.g. "mainSwitch")
 * and status "1" on / "0" off.
 */
public class PushStateBean extends BaseBean {
    private String pushType;
    private String status;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    /**
     * Callers test the setting by comparing this string, not by reading a boolean.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
