/*
 * Requests the banner list for one argument and parses it as a ReturnBean. Unless
 * handleReturnWithCode stops it, it notifies the HomeService listeners with the tag.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class HomeLoadTask implements Runnable {
    final HomeService owner;
    final String param;
    final String tag;

    HomeLoadTask(HomeService owner, String param, String tag) {
        this.owner = owner;
        this.param = param;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.mHttpCommonInterface.getBannerList(param);
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturnWithCode(returnBean, tag)) {
                return;
            }

            // No "0000" check is made here, so any envelope that handleReturnWithCode lets through
            // reaches the listeners.
            owner.notifyListeners(returnBean, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
