/*
 * Serves handicap analysis data cache-first. It reads a cached response under a key built from the
 * request type, parameter and tag, and only on a miss checks connectivity and calls
 * buildHandicapUrl. A non-empty response is parsed as a ReturnBean, and only error code "0000"
 * counts as success. Success stores the raw response back in the cache and calls notifyZqAnalysis.
 * Every failure path reports through notifyErrorWithCode with the "dataAnalysisJcz" source and the
 * caller's tag.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import app.util.NetworkUtils;
import com.renlavel.intelligence.model.ReturnBean;

class AnalysisCacheLoadTask implements Runnable {
    final AnalysisDataService owner;
    /**
     * When true, the cache read is skipped and the network is always used, though a successful
     * response is still written to the cache.
     */
    final boolean skipCache;
    final String requestType;
    final String requestParam;
    final String callbackTag;

    AnalysisCacheLoadTask(AnalysisDataService owner, boolean skipCache, String requestType, String requestParam, String callbackTag) {
        this.owner = owner;
        this.skipCache = skipCache;
        this.requestType = requestType;
        this.requestParam = requestParam;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String cachedResponse = null;
            if (!skipCache) {
                // The key is plain concatenation; for example, type "7", param "12" and tag "t"
                // give "712t". A cached hit is written back under the same key on success.
                cachedResponse = owner.dbHelper.getCache(requestType + requestParam + callbackTag);
            }
            // Nothing cached: fetch from the network
            if (cachedResponse == null || "".equals(cachedResponse.trim())) {
                boolean connected = NetworkUtils.isNetworkConnected(owner.context);
                if (!connected) {
                    owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callbackTag);
                    return;
                }
                cachedResponse = owner.mHttpCommonInterface.buildHandicapUrl(requestType, requestParam);
            }

            if (cachedResponse == null || "".equals(cachedResponse.trim())) {
                owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无分析数据", callbackTag);
            } else {
                ReturnBean returnBean = JsonUtils.fromJson(cachedResponse, ReturnBean.class);
                if ("0000".equals(returnBean.getErrorCode())) {
                    if (owner.dbHelper != null) {
                        owner.dbHelper.putCache(requestType + requestParam + callbackTag, cachedResponse);
                    }
                    owner.notifyZqAnalysis(returnBean, callbackTag);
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
