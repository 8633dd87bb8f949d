/*
 * Loads ranking data after a connectivity check, choosing between a parameterised request and a
 * default request by the filtered flag. A non-empty response with error code "0000" goes to the
 * owner's ranking callback. Disconnection, an empty body, another code (with the server's message)
 * and any exception are each reported through notifyErrorWithCode under the caller's tag.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import app.util.NetworkUtils;
import com.renlavel.intelligence.model.ReturnBean;

class RankingLoadTask implements Runnable {
    final AnalysisDataService owner;
    final String callbackTag;
    /**
     * True sends param1 and param2 to the parameterised request; false ignores both and calls
     * buildDefaultUrl.
     */
    final boolean filtered;
    final String param1;
    final String param2;

    RankingLoadTask(AnalysisDataService owner, String callbackTag, boolean filtered, String param1, String param2) {
        this.owner = owner;
        this.callbackTag = callbackTag;
        this.filtered = filtered;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void run() {
        try {
            boolean connected = NetworkUtils.isNetworkConnected(owner.context);
            if (!connected) {
                owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callbackTag);
            } else {
                String response;
                if (filtered) {
                    response = owner.mHttpCommonInterface.buildBetfairRankingUrl(param1, param2);
                } else {
                    response = owner.mHttpCommonInterface.buildDefaultUrl();
                }

                // Whitespace-only bodies count as empty and get the no-ranking-data message
                // instead of a parse attempt.
                if (response == null || "".equals(response.trim())) {
                    owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无排名数据", callbackTag);
                } else {
                    ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
                    if ("0000".equals(returnBean.getErrorCode())) {
                        owner.notifyBiFaRanking(returnBean, callbackTag);
                    } else {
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
