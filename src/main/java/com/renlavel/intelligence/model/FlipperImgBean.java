/*
 * A plain mutable holder for an image url, a goto page and goto value pair, and a default flag, on
 * top of whatever BaseBean carries.
 */
package com.renlavel.intelligence.model;

public class FlipperImgBean extends BaseBean {

    private String url;
    private String gotoPage;
    private String gotoValue;
    /**
     * The getter is isDefault and the setter is setDefault, so under JavaBeans naming the property
     * is default, not isDefault.
     */
    private boolean isDefault;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGotoPage() {
        return gotoPage;
    }

    public void setGotoPage(String gotoPage) {
        this.gotoPage = gotoPage;
    }

    public String getGotoValue() {
        return gotoValue;
    }

    public void setGotoValue(String gotoValue) {
        this.gotoValue = gotoValue;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
