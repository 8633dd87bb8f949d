/*
 * Queues one InfoLoadTask per call and relays each successful ReturnBean to every GameDataCallback
 * through onLoaded.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.GameDataCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class InfoService extends BaseDataManager<GameDataCallback> {
    @Inject
    AccountApi httpCommonInterface;

    /**
     * The tag is only carried through to the callbacks; it does not affect the request.
     */
    public void loadInfo(String tag) {
        execute(new InfoLoadTask(this, tag));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (GameDataCallback callback : items) {
            callback.onLoaded(returnBean, tag);
        }
    }
}
