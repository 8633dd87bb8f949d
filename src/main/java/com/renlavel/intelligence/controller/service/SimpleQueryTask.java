/*
 * Requests the user-center resource named by arg and parses the JSON into a ReturnBean. It hands
 * the bean to SimpleQueryService.notifySimpleQuery unless handleReturnWithCode returns true first.
 * Exceptions are printed and end the task.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class SimpleQueryTask implements java.lang.Runnable {
    final SimpleQueryService service;
    final String arg;
    final String tag;

    /**
     * mView is the service, args the resource identifier and cls the tag that labels the result.
     */
    SimpleQueryTask(SimpleQueryService mView, String args, String cls) {
        this.service = mView;
        this.arg = args;
        this.tag = cls;
    }

    public void run() {
        try {
            String jsonStr = service.mHttpCommonInterface.getUserCenterResource(arg);
            ReturnBean returnBean = JsonUtils.fromJson(jsonStr, ReturnBean.class);
            // The tag goes to handleReturnWithCode as well, so that step gets the tag when it
            // handles the reply.
            if (service.handleReturnWithCode(returnBean, tag)) return;
            service.notifySimpleQuery(returnBean, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
