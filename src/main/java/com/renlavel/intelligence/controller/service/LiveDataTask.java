/*
 * Fetches live score data for two keys straight from the network with no cache. It reports a
 * "0000" reply through notifyZqLiveData and every failure through notifyErrorWithCode with
 * "dataAnalysisJcz", "-1" and a message. The connection check comes first, so an offline call
 * never reaches the request.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;
import app.util.NetworkUtils;

class LiveDataTask implements java.lang.Runnable {
    final AnalysisDataService service;
    final String tag; final String key1, key2;

    LiveDataTask(AnalysisDataService service, String tag, String key1, String key2) {
        this.service = service; this.tag = tag; this.key1 = key1; this.key2 = key2;
    }

    public void run() {
        try {
            // With no cache to fall back on, an offline call reports the disconnect and returns at
            // once.
            if (!NetworkUtils.isNetworkConnected(service.context)) {
                service.notifyErrorWithCode("dataAnalysisJcz",
                        "-1",
                        "网络已断开，请检查网络设置", tag);
                return;
            }

            // The returned text is treated as the JSON reply body from here on.
            String scoreLiveUrl = service.mHttpCommonInterface.buildScoreLiveUrl(key1,key2);
            String livedata = scoreLiveUrl;
            // null or whitespace-only text is reported as having no live data.
            if (livedata != null && !"".equals(livedata.trim())) {
                ReturnBean returnBean = JsonUtils.fromJson(livedata, ReturnBean.class);
                // Any code other than "0000" is reported with the message carried in the reply.
                if (!"0000".equals(returnBean.getErrorCode())) {
                    service.notifyErrorWithCode("dataAnalysisJcz", "-1",
                            returnBean.getMessage(), tag);
                } else {
                    service.notifyZqLiveData(returnBean, tag);
                }
            } else {
                service.notifyErrorWithCode("dataAnalysisJcz", "-1",
                        "暂无直播数据", tag);
            }
        } catch (Exception ex) {
            // Any exception from the request or parsing ends in the generic network-error report.
            service.notifyErrorWithCode("dataAnalysisJcz", "-1", "网络异常", tag);
            ex.printStackTrace();
        }
    }
}
