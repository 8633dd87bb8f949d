/*
 * Plain holder for one menu row: both fields start null, are set only through the setters and are
 * never checked, so an empty or unknown key is stored as given.
 */
package com.renlavel.intelligence.model;

/**
 * 个人中心菜单的一行：key 决定点击后的去向，title 是显示的文字。
 */
public class PersonalItemBean {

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
