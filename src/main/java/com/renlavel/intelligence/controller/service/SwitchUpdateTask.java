/*
 * Sends one switch update, calling getMatchesByIds with key and value, and parses the reply.
 * Unlike SwitchInfoTask, it hands the result to the injected SwitchSettings instead of the
 * NoticeCallback listeners. handleReturn can stop it first, and exceptions are printed and end the
 * task.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class SwitchUpdateTask implements java.lang.Runnable {
    final UserSwitchService service;
    final String key;
    final String value;
    final String tag;

    SwitchUpdateTask(UserSwitchService service, String key, String value, String tag) {
        this.service = service;
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    public void run() {
        try {
            String jsonStr = service.httpCommonInterfance.getMatchesByIds(key, value);
            ReturnBean returnBean = JsonUtils.fromJson(jsonStr, ReturnBean.class);
            if (service.handleReturn(returnBean)) return;
            // The callbacks registered on the service are not called here; only userSwitchManager
            // receives the result.
            service.userSwitchManager.handleSwitchResult(returnBean, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
