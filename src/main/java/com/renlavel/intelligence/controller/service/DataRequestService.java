/*
 * Sends a bindCertId request through DataRequestTask and gives the reply to every registered
 * HistoryCallback. notifyDataRequest is public, unlike the package-private notify methods of the
 * sibling services.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.HistoryCallback;
import app.request.AccountApi;

public class DataRequestService extends BaseDataManager<HistoryCallback> {
    @Inject AccountApi httpCommonInterface;
    
    /**
     * loginname, idcardName and idcardNo become the task's arg1, arg2 and arg3 in that order.
     */
    public void loadDataRequest(String loginname, String idcardName, String idcardNo, String tag){
        execute(new DataRequestTask(this, loginname, idcardName, idcardNo, tag));
    }
    
    public void notifyDataRequest(ReturnBean bean, String tag) {
        for (HistoryCallback cb : items) {
            cb.onHistory(bean, tag);
        }
    }
}
