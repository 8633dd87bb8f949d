/*
 * Fetches analysis for a match and league. It tries the DatabaseHelper cache first, under
 * key1+key2+key3, then calls buildLeagueUrl with key1 and key2 when the cache has nothing usable.
 * A parsed reply with code "0000" is cached and sent to notifyZqAnalysis under key3.
 * Disconnection, error codes, blank replies and exceptions each go to notifyErrorWithCode with
 * "dataAnalysisJcz", "-1" and key3.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;
import app.util.NetworkUtils;

class CachedAnalysisByKeysTask implements java.lang.Runnable {
    final AnalysisDataService service;
    final boolean skipCache;
    final String key1, key2, key3;

    CachedAnalysisByKeysTask(AnalysisDataService service, boolean skipCache, String key1, String key2, String key3) {
        this.service = service; this.skipCache = skipCache; this.key1 = key1; this.key2 = key2; this.key3 = key3;
    }

    public void run() {
        try {
            String returnContent = null;
            // When skipCache is true, returnContent stays null, which forces the network branch
            // below.
            if (!skipCache) {
                returnContent = service.dbHelper.get(key1+key2+key3);
            }
            // null and whitespace-only cache entries are both treated as absent.
            if (returnContent == null || "".equals(returnContent.trim())) {
                // The connectivity check happens only after a cache miss, so cached data still
                // loads while offline.
                if (!NetworkUtils.isNetworkConnected(this.service.context)) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1",
                            "网络已断开，请检查网络设置", key3);
                    return;
                }
                returnContent = service.mHttpCommonInterface.buildLeagueUrl(key1,key2);
            }
            if (returnContent != null && !"".equals(returnContent.trim())) {
                ReturnBean returnBean = JsonUtils.fromJson(returnContent, ReturnBean.class);
                // Error replies skip the cache write, which keeps a failed reply from being served
                // on later calls.
                if (!"0000".equals(returnBean.getErrorCode())) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1", returnBean.getMessage(),
                            key3);
                } else {
                    // The raw JSON text is stored, not the parsed bean, so a cache hit goes
                    // through the same parsing and code check.
                    if (service.dbHelper != null) {
                        service.dbHelper.put(key1+key2+key3, returnContent);
                    }
                    service.notifyZqAnalysis(returnBean, key3);
                }
            } else {
                // The network call returned null or blank text; this is reported as having no
                // analysis data.
                service.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无分析数据", key3);
            }
        } catch (Exception er) {
            service.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络异常", key3);
            er.printStackTrace();
        }
    }
}
