/*
 * Queues one ProfileLoadTask per request and passes each delivered ReturnBean to every
 * OrderCallback through onDetailLoaded with the tag.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.OrderCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class ProfileService extends BaseDataManager<OrderCallback> {
    @Inject
    AccountApi httpCommonInterfance;

    /**
     * The tag comes first here, but the task takes the payload before the tag.
     */
    public void loadProfile(String tag, String payload) {
        execute(new ProfileLoadTask(this, payload, tag));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (OrderCallback callback : items) {
            callback.onDetailLoaded(returnBean, tag);
        }
    }
}
