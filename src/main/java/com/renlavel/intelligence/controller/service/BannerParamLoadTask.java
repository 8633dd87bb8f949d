/*
 * Sends one argument through buildGetUrl and parses the reply as a ReturnBean. It notifies the
 * BannerService listeners with the tag when handleReturnWithCode does not stop it and the code is
 * "0000".
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class BannerParamLoadTask implements Runnable {
    final BannerService owner;
    final String param;
    final String tag;

    BannerParamLoadTask(BannerService owner, String param, String tag) {
        this.owner = owner;
        this.param = param;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.buildGetUrl(param);
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturnWithCode(returnBean, tag)) {
                return;
            }

            // Any other code that handleReturnWithCode lets through is dropped silently.
            if ("0000".equals(returnBean.getErrorCode())) {
                owner.notifyListeners(returnBean, tag);
            }
        } catch (Exception e) {
            // Failures are printed only; no listener or error callback is invoked.
            e.printStackTrace();
        }
    }
}
