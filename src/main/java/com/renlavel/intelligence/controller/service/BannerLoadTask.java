/*
 * Fetches data through getRequestUrlK with no arguments and parses it as a ReturnBean. It notifies
 * the BannerService listeners only when handleReturn lets the response through and the error code
 * is "0000".
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class BannerLoadTask implements Runnable {
    final BannerService owner;
    final String tag;

    BannerLoadTask(BannerService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.getRequestUrlK();
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturn(returnBean)) {
                return;
            }

            if ("0000".equals(returnBean.getErrorCode())) {
                owner.notifyListeners(returnBean, tag);
            }
        } catch (Exception e) {
            // Exceptions are only printed; no error callback fires, so listeners hear nothing on
            // failure.
            e.printStackTrace();
        }
    }
}
