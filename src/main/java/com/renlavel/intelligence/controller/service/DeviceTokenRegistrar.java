/*
 * Polls until both a push registration id and the current user's info are available, then stores
 * the id and calls mergeAccount with the user's number. The registering flag on the service keeps
 * a second run from starting while one is polling. Every try that is missing either value sleeps
 * 30 seconds, blocking whichever thread runs the task.
 */
package com.renlavel.intelligence.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.UserBean;
import com.umeng.message.PushAgent;

class DeviceTokenRegistrar implements Runnable {
    final DeviceRegistrationService service;
    final Context context;

    DeviceTokenRegistrar(DeviceRegistrationService service, Context ctx) {
        this.service = service;
        this.context = ctx;
    }

    public void run() {
        try {
            // The check and the set are two separate steps on a plain field, so the guard relies
            // on the runs not overlapping.
            if (this.service.registering) return;
            this.service.registering = true;
            while (this.service.registering) {
                String deviceToken = PushAgent.getInstance(context).getRegistrationId();
                UserBean userBean = this.service.userUtils.getUserInfo();
                // Both values are needed: an empty id or a null user both lead to another
                // 30-second wait rather than a partial registration.
                if (TextUtils.isEmpty(deviceToken) || userBean == null) {
                    Thread.sleep(30000L);
                } else {
                    // Clearing the flag ends the loop after this pass and lets a later
                    // registerDeviceToken call start a new run.
                    this.service.registering = false;
                    // The registration id is kept in AppConfig.currentDeviceToken and under
                    // phoneInfo/deviceToken.
                    AppConfig.currentDeviceToken = deviceToken;
                    service.shellRW.put("phoneInfo", "deviceToken", AppConfig.currentDeviceToken);
                    // The merge call runs after the id is stored locally, so the stored id is
                    // already in place when the request is sent.
                    this.service.httpCommonInterface.mergeAccount(userBean.getUserNo());
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
