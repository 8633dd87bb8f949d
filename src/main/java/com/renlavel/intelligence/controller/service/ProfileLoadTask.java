/*
 * Requests data for one argument through buildTypeUrl and parses it as a ReturnBean. Unless
 * handleReturnWithCode stops it, it notifies the ProfileService listeners with the tag. Any
 * exception is printed and reported through notifyEmptyError.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class ProfileLoadTask implements Runnable {
    final ProfileService owner;
    final String param;
    final String tag;

    ProfileLoadTask(ProfileService owner, String param, String tag) {
        this.owner = owner;
        this.param = param;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.buildTypeUrl(param);
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturnWithCode(returnBean, tag)) {
                return;
            }

            // Reached for any error code that handleReturnWithCode lets through, since no "0000"
            // check is made.
            owner.notifyListeners(returnBean, tag);
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyEmptyError();
        }
    }
}
