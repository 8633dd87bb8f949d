/*
 * Runs a getLastUserInfo request, parses it into a ReturnBean and passes it on to
 * CatalogService.notifyCatalog. handleReturnWithCode, which receives the tag as well, can stop
 * delivery first. Exceptions end the task after printing the stack trace.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class CatalogTask implements java.lang.Runnable {
    final CatalogService service;
    final String tag;

    CatalogTask(CatalogService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public void run() {
        try {
            String resultJson = this.service.httpCommonInterface.getLastUserInfo();
            ReturnBean returnBean = JsonUtils.fromJson(resultJson, ReturnBean.class);
            // A true result from handleReturnWithCode means the reply was dealt with there, so no
            // trend callback runs.
            if (this.service.handleReturnWithCode(returnBean, tag)) return;
            this.service.notifyCatalog(returnBean, this.tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
