/*
 * Holds one entry's data as a plain mutable bean extending BaseBean: a position string, an int
 * type and two nested bean references, each exposed through a getter and setter that store and
 * return the value with no checks or copying.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.home.HomeExpertBean;

public class TabExpertBean extends BaseBean {

    private String positionType;
    /**
     * Defaults to 0 until setType is called.
     */
    private int type;
    /**
     * Both nested bean references stay null until set, so callers reading them should handle null.
     */
    private HomeExpertBean expertBean;
    private ExpertRecommendInfoBean expertRecommendInfoBean;

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HomeExpertBean getExpertBean() {
        return expertBean;
    }

    public void setExpertBean(HomeExpertBean expertBean) {
        this.expertBean = expertBean;
    }

    public ExpertRecommendInfoBean getExpertRecommendInfoBean() {
        return expertRecommendInfoBean;
    }

    public void setExpertRecommendInfoBean(ExpertRecommendInfoBean expertRecommendInfoBean) {
        this.expertRecommendInfoBean = expertRecommendInfoBean;
    }
}
