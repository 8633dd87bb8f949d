/*
 * Queues one SearchTask per call and relays each delivered ReturnBean to every MatchCallback
 * through onSummary with the tag.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.MatchCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class SearchService extends BaseDataManager<MatchCallback> {
    @Inject
    AccountApi httpCommonInterface;

    /**
     * Both arguments go to the API call in order; only the tag reaches the callbacks.
     */
    public void loadSearch(String param1, String param2, String tag) {
        execute(new SearchTask(this, param1, param2, tag));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (MatchCallback callback : items) {
            callback.onSummary(returnBean, tag);
        }
    }
}
