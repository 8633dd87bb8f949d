/*
 * When the device is connected, requests match detail for one argument. A "0000" ReturnBean goes
 * to notifyZqAnalysis, the same callback the cached analysis tasks use. Disconnection, an empty
 * body, a different code and any exception each go to notifyErrorWithCode with the caller's tag.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import app.util.NetworkUtils;
import com.renlavel.intelligence.model.ReturnBean;

class RecommendLoadTask implements Runnable {
    final AnalysisDataService owner;
    final String callbackTag;
    final String param;

    RecommendLoadTask(AnalysisDataService owner, String callbackTag, String param) {
        this.owner = owner;
        this.callbackTag = callbackTag;
        this.param = param;
    }

    @Override
    public void run() {
        try {
            boolean connected = NetworkUtils.isNetworkConnected(owner.context);
            if (!connected) {
                owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callbackTag);
            } else {
                // Nothing is cached here, unlike the analysis tasks, so every run needs the
                // network.
                String response = owner.mHttpCommonInterface.getMatchDetail(param);
                if (response == null || "".equals(response.trim())) {
                    owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无推荐数据", callbackTag);
                } else {
                    ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
                    if ("0000".equals(returnBean.getErrorCode())) {
                        owner.notifyZqAnalysis(returnBean, callbackTag);
                    } else {
                        // A non-success code forwards the server's own message to the error
                        // callback.
                        owner.notifyErrorWithCode("dataAnalysisJcz", "-1", returnBean.getMessage(), callbackTag);
                    }
                }
            }
        } catch (Exception e) {
            owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络异常", callbackTag);
            e.printStackTrace();
        }
    }
}
