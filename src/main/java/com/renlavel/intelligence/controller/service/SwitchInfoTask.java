/*
 * Fetches the login switch settings and passes the parsed ReturnBean with its tag to
 * UserSwitchService.notifySwitchResult. A true handleReturn result stops delivery first.
 * Exceptions are printed and end the task.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class SwitchInfoTask implements java.lang.Runnable {
    final UserSwitchService service;
    final String tag;

    SwitchInfoTask(UserSwitchService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public void run() {
        try {
            // Fetching and parsing happen in one expression, so a failure in either ends in the
            // catch below.
            ReturnBean returnBean = JsonUtils.fromJson(service.httpCommonInterfance.getLoginSwitch(), ReturnBean.class);
            if (service.handleReturn(returnBean)) return;
            service.notifySwitchResult(returnBean, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
