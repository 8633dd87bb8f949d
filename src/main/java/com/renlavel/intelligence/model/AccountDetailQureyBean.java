/*
 * Holds one account-detail row as server text, with no parsing or checking, and a field the reply
 * lacks stays null. It does not override writeToParcel, so parcelling keeps only requestCode.
 */
package com.renlavel.intelligence.model;

/**
 * One row of the account detail: amt (sign + amount in fen), blsign "1" for income,
 * blsignMemo, createTime "yyyy-MM-dd HH:mm:ss" and memo.
 */
public class AccountDetailQureyBean extends BaseBean {
    /**
     * Text, not a number, so a caller must parse it and divide by 100 for yuan; e.g. 150 fen is
     * 1.50.
     */
    private String amt;
    private String blsign;
    private String blsignMemo;
    private String createTime;
    private String memo;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getBlsign() {
        return blsign;
    }

    public void setBlsign(String blsign) {
        this.blsign = blsign;
    }

    public String getBlsignMemo() {
        return blsignMemo;
    }

    public void setBlsignMemo(String blsignMemo) {
        this.blsignMemo = blsignMemo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
