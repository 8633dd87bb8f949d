/*
 * Queues one OrderListRunnable per request through execute and relays each delivered ReturnBean to
 * every StatisticsCallback through onPrize with the tag.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.StatisticsCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class TopicService extends BaseDataManager<StatisticsCallback> {
    @Inject
    protected AccountApi mHttpCommonInterface;

    /**
     * All four arguments pass to the runnable in this order: payload, tag, then the two extra
     * parameters.
     */
    public void loadTopic(String payload, String tag, String param1, String param2) {
        execute(new OrderListRunnable(this, payload, tag, param1, param2));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (StatisticsCallback callback : items) {
            callback.onPrize(returnBean, tag);
        }
    }
}
