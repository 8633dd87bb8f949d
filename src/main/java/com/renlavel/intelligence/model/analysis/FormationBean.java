/*
 * Holds line-up data for both sides: the isOrNot text, one flag per side and each side's formation
 * as nested string lists. The setters store whatever they receive, including null.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;
import java.util.List;

public class FormationBean extends BaseBean {
    private String isOrNot;
    /**
     * The accessor names keep the lowercase h and v, as in gethFormationFlag. Under JavaBeans
     * naming that gives property names equal to the field names, while getHFormationFlag would
     * give HFormationFlag.
     */
    private String hFormationFlag;
    private String vFormationFlag;
    /**
     * The setters store the given lists by reference and the getters return them, so a caller that
     * changes an inner list changes this bean.
     */
    private List<List<String>> homeFormation;
    private List<List<String>> visitFormation;

    public String getIsOrNot() {
        return isOrNot;
    }

    public void setIsOrNot(String isOrNot) {
        this.isOrNot = isOrNot;
    }

    public String gethFormationFlag() {
        return hFormationFlag;
    }

    public void sethFormationFlag(String hFormationFlag) {
        this.hFormationFlag = hFormationFlag;
    }

    public String getvFormationFlag() {
        return vFormationFlag;
    }

    public void setvFormationFlag(String vFormationFlag) {
        this.vFormationFlag = vFormationFlag;
    }

    public List<List<String>> getHomeFormation() {
        return homeFormation;
    }

    public void setHomeFormation(List<List<String>> homeFormation) {
        this.homeFormation = homeFormation;
    }

    public List<List<String>> getVisitFormation() {
        return visitFormation;
    }

    public void setVisitFormation(List<List<String>> visitFormation) {
        this.visitFormation = visitFormation;
    }
}
