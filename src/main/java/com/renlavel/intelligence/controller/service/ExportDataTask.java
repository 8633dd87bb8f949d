/*
 * Runs one expert request. It picks the AccountApi call by kind, reading positional args in the
 * order the service built them, and parses the JSON into a ReturnBean. It then lets the service's
 * handleReturnWithCode claim the reply, and otherwise notifies listeners. Any exception, including
 * a short args array, is printed and swallowed, so listeners hear nothing.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.request.AccountApi;
import app.util.JsonUtils;

class ExportDataTask implements java.lang.Runnable {
    /**
     * RECOMMEND_DETAIL is the fall-through branch of run, so any other unknown kind value is
     * treated as it.
     */
    static final int EXPERT_LIST = 0, PLAN_LIST = 1, RECOMMEND_EXPERTS = 2, FOLLOW = 3, MORE_EXPERTS = 4, RECOMMEND_DETAIL = 5;
    final ExportDataService service;
    final int kind;
    final String tag;
    final String[] args;

    ExportDataTask(ExportDataService service, int kind, String tag, String... args) {
        this.service = service;
        this.kind = kind;
        this.tag = tag;
        this.args = args;
    }

    public void run() {
        try {
            AccountApi api = service.httpCommonInterface;
            String jsonStr;
            if (kind == EXPERT_LIST || kind == RECOMMEND_EXPERTS) {
                // RECOMMEND_EXPERTS shares this call, so for both kinds args[0] is userNo and
                // args[1] is listKey.
                jsonStr = api.getExpertList(args[0], args[1]);
            } else if (kind == PLAN_LIST) {
                // Here args holds userNo, listKey, pageNo, pageSize.
                jsonStr = api.getExpertPlanList(args[0], args[1], args[2], args[3]);
            } else if (kind == FOLLOW) {
                jsonStr = api.followExpert(args[0], args[1]);
            } else if (kind == MORE_EXPERTS) {
                jsonStr = api.getExpertsByUrl(args[0], args[1]);
            } else {
                // Here args holds recommendId then userNo, the order requestRecommendDetail passes
                // them.
                jsonStr = api.getExpertRecommendDetail(args[0], args[1]);
            }
            ReturnBean returnBean = JsonUtils.fromJson(jsonStr, ReturnBean.class);
            // A true return means the service has dealt with the reply itself, so listeners are
            // skipped.
            if (service.handleReturnWithCode(returnBean, tag)) return;
            service.notifyExport(returnBean, tag, kind == EXPERT_LIST || kind == PLAN_LIST);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
