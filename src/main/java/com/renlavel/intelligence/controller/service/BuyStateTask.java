/*
 * Runs one setPushStatus request and notifies the service's callbacks only when handleReturn lets
 * the reply through and its error code is "0000". Every other outcome ends after at most a printed
 * stack trace.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class BuyStateTask implements java.lang.Runnable {
    final BuyStateService service;
    final String arg1, arg2;
    final int type;
    final String tag;

    BuyStateTask(BuyStateService service, String arg1, String arg2, int type, String tag) {
        this.service = service;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.type = type;
        this.tag = tag;
    }

    public void run() {
        try {
            String jsonStr = this.service.httpCommonInterface.setPushStatus(arg1, arg2, type);
            ReturnBean returnBean = JsonUtils.fromJson(jsonStr, ReturnBean.class);
            if (this.service.handleReturn(returnBean)) return;
            // Passing handleReturn is not enough: a reply it lets through with any code other than
            // "0000" is dropped without a callback.
            if (!"0000".equals(returnBean.getErrorCode())) return;
            this.service.notifyBuyState(returnBean, tag);
        } catch (Exception es) {
            es.printStackTrace();
        }
    }
}
