/*
 * Queues the two banner tasks through execute and relays their successful ReturnBean to each
 * WinningCallback through onSubmitted.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.WinningCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

public class BannerService extends BaseDataManager<WinningCallback> {
    @Inject
    AccountApi httpCommonInterface;

    public void loadBanners(String tag) {
        execute(new BannerLoadTask(this, tag));
    }

    /**
     * The argument order differs from the task: the tag comes first here, but the payload is
     * passed first to BannerParamLoadTask.
     */
    public void loadBannersByParam(String tag, String payload) {
        execute(new BannerParamLoadTask(this, payload, tag));
    }

    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (WinningCallback callback : items) {
            callback.onSubmitted(returnBean, tag);
        }
    }
}
