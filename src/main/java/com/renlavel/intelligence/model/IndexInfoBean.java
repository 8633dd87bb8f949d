/*
 * Wraps the news list, which stays null until set, so callers must check it before iterating.
 */
package com.renlavel.intelligence.model;

import java.util.List;

/**
 * The home page's news index: the list of latest news.
 */
public class IndexInfoBean extends BaseBean {

    private List<InformationBean> list;

    public List<InformationBean> getList() {
        return list;
    }

    public void setList(List<InformationBean> list) {
        this.list = list;
    }
}
