/*
 * Loads odds detail with no caching. It checks connectivity first and calls buildDetailUrl with
 * its five arguments. When the response is non-empty and carries error code "0000", it passes the
 * ReturnBean, tag and page index to notifyOddsDetail. Disconnection, an empty or whitespace-only
 * body, a non-success code (using the server's message) and any exception are each reported
 * through notifyErrorWithCode under the caller's tag.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import app.util.NetworkUtils;
import com.renlavel.intelligence.model.ReturnBean;

class AnalysisDetailTask implements Runnable {
    final AnalysisDataService owner;
    final String callbackTag;
    final String param1;
    final String param2;
    final String param3;
    final String param4;
    final String param5;
    /**
     * Forwarded unchanged to notifyOddsDetail so the receiver can tell which page a result belongs
     * to; the request itself does not use it.
     */
    final int pageIndex;

    AnalysisDetailTask(AnalysisDataService owner, String callbackTag, String param1, String param2, String param3, String param4, String param5, int pageIndex) {
        this.owner = owner;
        this.callbackTag = callbackTag;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        try {
            boolean connected = NetworkUtils.isNetworkConnected(owner.context);
            if (!connected) {
                owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callbackTag);
                return;
            }

            String response = owner.mHttpCommonInterface.buildDetailUrl(param1, param2, param3, param4, param5);
            if (response == null || "".equals(response.trim())) {
                owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无分析数据", callbackTag);
            } else {
                ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
                if ("0000".equals(returnBean.getErrorCode())) {
                    owner.notifyOddsDetail(returnBean, callbackTag, pageIndex);
                } else {
                    owner.notifyErrorWithCode("dataAnalysisJcz", "-1", returnBean.getMessage(), callbackTag);
                }
            }
        } catch (Exception e) {
            owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络异常", callbackTag);
            e.printStackTrace();
        }
    }
}
