/*
 * Posts param1 as JSON and parses the reply into a ReturnBean. It notifies listeners only when
 * handleReturnWithCode passes the response and the error code is "0000".
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class DataFetchTask implements Runnable {
    final DataAnalysisService owner;
    final String param1;
    /**
     * Used only as the callback tag, both for handleReturnWithCode and for the listeners.
     */
    final String param2;

    DataFetchTask(DataAnalysisService owner, String param1, String param2) {
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.postJson(param1);
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturnWithCode(returnBean, param2)) {
                return;
            }

            if ("0000".equals(returnBean.getErrorCode())) {
                owner.notifyListeners(returnBean, param2);
            }
        } catch (Exception e) {
            // Failures are printed, and no callback runs.
            e.printStackTrace();
        }
    }
}
