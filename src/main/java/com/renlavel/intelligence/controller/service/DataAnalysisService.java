/*
 * Posts one JSON payload per request through DataFetchTask and delivers each successful ReturnBean
 * to every TicketResultCallback through onResult with the tag.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.TicketResultCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class DataAnalysisService extends BaseDataManager<TicketResultCallback> {
    @Inject
    AccountApi httpCommonInterface;

    /**
     * The payload becomes the task's param1, which is posted, and the tag becomes param2.
     */
    public void loadData(String tag, String payload) {
        execute(new DataFetchTask(this, payload, tag));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (TicketResultCallback callback : items) {
            callback.onResult(returnBean, tag);
        }
    }
}
