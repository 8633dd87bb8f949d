/*
 * Follows the same cache-first flow as AnalysisCacheLoadTask but fetches misses through
 * buildBetfairUrl. A cached or fetched body that is non-empty is parsed as a ReturnBean. Only
 * error code "0000" is cached and passed to notifyZqAnalysis; every other outcome goes to
 * notifyErrorWithCode under the caller's tag. Both tasks build their cache key the same way, so
 * equal type, parameter and tag values read and overwrite one shared entry.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import app.util.NetworkUtils;
import com.renlavel.intelligence.model.ReturnBean;

class AnalysisRefreshTask implements Runnable {
    final AnalysisDataService owner;
    /**
     * True forces a network request and skips the cache read; the result is still cached when it
     * succeeds.
     */
    final boolean skipCache;
    final String requestType;
    final String requestParam;
    final String callbackTag;

    AnalysisRefreshTask(AnalysisDataService owner, boolean skipCache, String requestType, String requestParam, String callbackTag) {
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
                // The key is type, then param, then tag, joined with no separator; for example,
                // "a", "bc" and "d" give "abcd", the same as "ab", "c" and "d".
                cachedResponse = owner.dbHelper.getCache(requestType + requestParam + callbackTag);
            }
            // Nothing cached: fetch from the network
            if (cachedResponse == null || "".equals(cachedResponse.trim())) {
                boolean connected = NetworkUtils.isNetworkConnected(owner.context);
                if (!connected) {
                    owner.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callbackTag);
                    return;
                }
                cachedResponse = owner.mHttpCommonInterface.buildBetfairUrl(requestType, requestParam);
            }

            // A fetched body can also be empty or whitespace-only, so the check repeats after the
            // network call and reports the no-data message.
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
