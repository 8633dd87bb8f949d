/*
 * Performs a single bindCertId call with the three stored arguments and forwards the parsed
 * ReturnBean to DataRequestService.notifyDataRequest. Only a true return from handleReturn stops
 * the forward; no "0000" check is made. Exceptions are printed and end the task.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class DataRequestTask implements java.lang.Runnable {
    final DataRequestService service;
    final String arg1, arg2, arg3, tag;
    DataRequestTask(DataRequestService service, String arg1, String arg2, String arg3, String tag) {
        this.service = service;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.tag = tag;
    }

    public void run() {
        try {
            String resultJson = this.service.httpCommonInterface.bindCertId(arg1, arg2, arg3);
            ReturnBean returnBean = JsonUtils.fromJson(resultJson, ReturnBean.class);
            // Unlike BuyStateTask, a reply that handleReturn lets through is forwarded whatever
            // its error code.
            if (this.service.handleReturn(returnBean)) return;
            this.service.notifyDataRequest(returnBean, tag);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
