/*
 * Loads one analysis result for two keys, preferring the DatabaseHelper entry under key1+key2 and
 * otherwise calling buildClasliUrl. Unlike the two three-key tasks, tag is kept out of the cache
 * key. Two calls with the same keys but different tags therefore share one entry, while each
 * result is still reported under its own tag. Success goes to notifyZqAnalysis and every failure
 * to notifyErrorWithCode with "dataAnalysisJcz" and "-1".
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;
import app.util.NetworkUtils;

class CachedZqAnalysisTask implements java.lang.Runnable {
    final AnalysisDataService service;
    final boolean skipCache;
    final String key1, key2, tag;

    CachedZqAnalysisTask(AnalysisDataService service, boolean skipCache, String key1, String key2, String tag) {
        this.service = service;
        this.skipCache = skipCache;
        this.key1 = key1;
        this.key2 = key2;
        this.tag = tag;
    }

    public void run() {
        try {
            String returnContent = null;
            // skipCache true means fresh data is always fetched, though the result is still cached
            // afterwards.
            if (!this.skipCache) {
                returnContent = service.dbHelper.get(key1+key2);
            }
            // For example, a stored entry of "" or " " falls through to the network, exactly as a
            // missing entry does.
            if (returnContent == null || "".equals(returnContent.trim())) {
                // The offline check sits inside the miss branch, so a cached reply is used even
                // without a connection.
                if (!NetworkUtils.isNetworkConnected(this.service.context)) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1",
                            "网络已断开，请检查网络设置", tag);
                    return;
                }
                returnContent = service.mHttpCommonInterface.buildClasliUrl(key1,key2);
            }
            if (returnContent != null && !"".equals(returnContent.trim())) {
                ReturnBean returnBean = JsonUtils.fromJson(returnContent, ReturnBean.class);
                // Only a "0000" reply is cached and delivered; any other code is reported with the
                // reply's message.
                if (!"0000".equals(returnBean.getErrorCode())) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1", returnBean.getMessage(),
                            tag);
                } else {
                    if (service.dbHelper != null) {
                        service.dbHelper.put(key1+key2, returnContent);
                    }
                    service.notifyZqAnalysis(returnBean, tag);
                }
            } else {
                // Covers a network reply that is null or blank.
                service.notifyErrorWithCode("dataAnalysisJcz", "-1", "暂无分析数据", tag);
            }
        } catch (Exception er) {
            // Exceptions from any step end in the generic network-error report, and the stack
            // trace is printed too.
            service.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络异常", tag);
            er.printStackTrace();
        }
    }
}
