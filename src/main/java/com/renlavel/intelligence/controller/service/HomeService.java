/*
 * Queues one HomeLoadTask per request and passes each delivered ReturnBean to every LiveCallback
 * through onSchedule with the request's tag.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.LiveCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class HomeService extends BaseDataManager<LiveCallback> {
    /**
     * Protected rather than package-private, so subclasses can reach the API as well.
     */
    @Inject
    protected AccountApi mHttpCommonInterface;

    public void loadHome(String payload, String tag) {
        execute(new HomeLoadTask(this, payload, tag));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (LiveCallback callback : items) {
            callback.onSchedule(returnBean, tag);
        }
    }
}
