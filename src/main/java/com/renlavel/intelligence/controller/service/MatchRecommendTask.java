/*
 * Follows the same flow as the expert task. It chooses the call by kind, parses the reply into a
 * ReturnBean, lets handleReturnWithCode intercept it, and otherwise notifies listeners. Exceptions
 * are printed and dropped.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.request.AccountApi;
import app.util.JsonUtils;

class MatchRecommendTask implements java.lang.Runnable {
    static final int DETAIL = 0, HISTORY = 1, SUBSCRIBE = 2;
    final MatchRecommendService service;
    final int kind;
    final String tag;
    final String[] args;

    MatchRecommendTask(MatchRecommendService service, int kind, String tag, String... args) {
        this.service = service;
        this.kind = kind;
        this.tag = tag;
        this.args = args;
    }

    public void run() {
        try {
            AccountApi api = service.httpCommonInterface;
            // Any kind other than DETAIL or HISTORY falls to the subscribe call. DETAIL reads only
            // args[0], the type; the others read two args, either type and pageIndex or expertId
            // and follow.
            String jsonStr = kind == DETAIL ? api.getDataRecommendDetail(args[0])
                    : kind == HISTORY ? api.getDataRecommendHistory(args[0], args[1])
                    : api.subscribeDataRecommend(args[0], args[1]);
            ReturnBean returnBean = JsonUtils.fromJson(jsonStr, ReturnBean.class);
            if (service.handleReturnWithCode(returnBean, tag)) return;
            service.notifyRecommend(returnBean, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
