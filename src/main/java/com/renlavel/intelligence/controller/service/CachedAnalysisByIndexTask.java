/*
 * Loads analysis data for three keys. It reads a cached JSON reply from DatabaseHelper first and
 * falls back to buildOddsUrl over the network. A "0000" reply is stored raw under key1+key2+key3
 * and passed to notifyZqAnalysis with key3 as tag. Every failure calls notifyErrorWithCode with
 * category "dataAnalysisJcz", code "-1", a message and key3.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;
import app.util.NetworkUtils;

class CachedAnalysisByIndexTask implements java.lang.Runnable {
    final AnalysisDataService service;
    final boolean skipCache;
    final String key1, key2, key3;

    CachedAnalysisByIndexTask(AnalysisDataService service, boolean skipCache, String key1, String key2, String key3) {
        this.service = service; this.skipCache = skipCache; this.key1 = key1; this.key2 = key2; this.key3 = key3;
    }

    public void run() {
        try {
            String returnContent = null;
            // skipCache only skips this read; a successful network reply is still written back
            // below.
            if (!skipCache) {
                returnContent = service.dbHelper.get(key1+key2+key3);
            }
            // A blank cached value such as "  " counts as a miss, the same as null.
            if (returnContent == null || "".equals(returnContent.trim())) {
                // With no connection the task reports the disconnect and returns before any
                // request.
                if (!NetworkUtils.isNetworkConnected(this.service.context)) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1",
                            "网络已断开，请检查网络设置", key3);
                    return;
                }

                returnContent = service.mHttpCommonInterface.buildOddsUrl(key1,key2);
            }
            if (returnContent != null && !"".equals(returnContent.trim())) {
                ReturnBean returnBean = JsonUtils.fromJson(returnContent, ReturnBean.class);
                // A reply with any other code is reported with its own message and not cached, so
                // the next call fetches again.
                if (!"0000".equals(returnBean.getErrorCode())) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1", returnBean.getMessage(),
                            key3);
                } else {
                    if (service.dbHelper != null) {
                        service.dbHelper.put(key1 + key2 + key3, returnContent);
                    }
                    service.notifyZqAnalysis(returnBean, key3);
                }
            } else {
                // Reached when the network call returned null or blank text.
                service.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无分析数据", key3);
            }
        } catch (Exception er) {
            // Any exception, whether from the cache, the request or parsing, is reported with the
            // generic network-error message.
            service.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络异常", key3);
            er.printStackTrace();
        }
    }
}
