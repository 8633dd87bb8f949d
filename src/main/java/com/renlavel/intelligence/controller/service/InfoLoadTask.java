/*
 * Fetches data through getCallbackUrl with no arguments and parses it as a ReturnBean. It notifies
 * the InfoService listeners when handleReturn lets the response through and the error code is
 * "0000".
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class InfoLoadTask implements Runnable {
    final InfoService owner;
    final String tag;

    InfoLoadTask(InfoService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.getCallbackUrl();
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturn(returnBean)) {
                return;
            }

            if ("0000".equals(returnBean.getErrorCode())) {
                owner.notifyListeners(returnBean, tag);
            }
        } catch (Exception e) {
            // Exceptions are printed only; listeners get no failure signal.
            e.printStackTrace();
        }
    }
}
