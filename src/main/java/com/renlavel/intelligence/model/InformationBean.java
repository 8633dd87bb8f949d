/*
 * Holds one news row as server text. visitors is a count kept as a String and must be parsed
 * before any arithmetic. The class does not override writeToParcel, so a parcelled copy keeps only
 * requestCode and loses the row.
 */
package com.renlavel.intelligence.model;

/**
 * One row of the home page's latest news: title, type, date, visitor count, picture and the page
 * a tap opens.
 */
public class InformationBean extends BaseBean {

    private String title;
    private String type;
    /**
     * createTime is kept as the server sent it; no pattern is applied here.
     */
    private String createTime;
    private String visitors;
    private String imgUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVisitors() {
        return visitors;
    }

    public void setVisitors(String visitors) {
        this.visitors = visitors;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
