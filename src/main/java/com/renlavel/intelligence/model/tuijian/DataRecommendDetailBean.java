/*
 * Keeps each figure as the string the source sent, so nothing is counted, parsed or checked here,
 * and any field that is left out stays null.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;

/**
 * The hit record of a smart-recommendation channel: hits of the total, the longest red run, the
 * hit rate ("65%") and the last results ("1" a hit), newest last.
 */
public class DataRecommendDetailBean extends BaseBean {
    private String title;
    private String right;
    private String total;
    private String red;
    /**
     * rightRate is stored beside right and total, not computed from them. The class therefore
     * never checks that, say, 13 of 20 matches the "65%" text.
     */
    private String rightRate;
    /**
     * The whole run of results is one string, and splitting it into single results is left to the
     * code that reads it.
     */
    private String tenDetail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getTenDetail() {
        return tenDetail;
    }

    public void setTenDetail(String tenDetail) {
        this.tenDetail = tenDetail;
    }
}
