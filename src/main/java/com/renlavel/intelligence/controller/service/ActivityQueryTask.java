/*
 * Requests the activity list for one argument and checks the ReturnBean envelope. It then parses
 * the envelope's result into ActivityQueryBean items and hands both the list and the envelope to
 * the owner's notifyActivities.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ActivityQueryBean;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.List;

class ActivityQueryTask implements Runnable {
    final ActivityQueryService owner;
    final String param;

    ActivityQueryTask(ActivityQueryService owner, String param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.getActivityList(param);
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturn(returnBean)) {
                return;
            }

            // The list sits in the envelope's result field, so it is parsed separately; any
            // exception here reaches the catch and notifyEmptyError.
            List activities = JsonUtils.fromJsonList(returnBean.getResult(), ActivityQueryBean.class);
            owner.notifyActivities(activities, returnBean);
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyEmptyError();
        }
    }
}
