/*
 * Pairs a drawable resource id with a target string. drawAbleId is an int, so it reads 0 until
 * set, while gotoValue reads null.
 */
package com.renlavel.intelligence.shenhe;

/**
 * 审核版首页的本地轮播图：图片资源和点击打开的地址。
 */
public class ShFlipperImgBean {

    private String gotoValue;
    private int drawAbleId;

    public String getGotoValue() {
        return gotoValue;
    }

    public void setGotoValue(String gotoValue) {
        this.gotoValue = gotoValue;
    }

    public int getDrawAbleId() {
        return drawAbleId;
    }

    public void setDrawAbleId(int drawAbleId) {
        this.drawAbleId = drawAbleId;
    }
}
