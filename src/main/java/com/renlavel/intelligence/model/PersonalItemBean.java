package com.renlavel.intelligence.model;

/**
 * One row of the personal menu: its key and title.
 */
public class PersonalItemBean extends BaseBean {
    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
