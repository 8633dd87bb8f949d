/*
 * Runs a logout call with four arguments on the controller's mHttpCommonInterface and parses the
 * reply into a ReturnBean. It then passes the bean and tag to the controller's notifyListeners,
 * unless handleReturnWithCode returns true first. Exceptions are printed and end the task.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class LoadTask implements Runnable {
    final OrderListRequestController service;
    final String arg1, arg2, arg3, arg4, tag;
    LoadTask(OrderListRequestController controller, String arg1, String arg2, String arg3, String arg4, String tag) { 
        this.service = controller; this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4; this.tag = tag;
    }
    public void run() {
        try {
            String result = service.mHttpCommonInterface.logout(arg1, arg2, arg3, arg4);
            ReturnBean returnBean = JsonUtils.fromJson(result, ReturnBean.class);
            // The tag goes to handleReturnWithCode as well, so that step gets the tag when it
            // handles the reply.
            if (service.handleReturnWithCode(returnBean, tag)) return;
            service.notifyListeners(returnBean, tag);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
