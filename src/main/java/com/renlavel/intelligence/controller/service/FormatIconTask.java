/*
 * Fetches the top-icon format setting and stores the raw result string in preferences under
 * formatSetting/formatSettingTopIcon. It stores only when the reply code is "0000" and the result
 * parses into at least one FormatIconDataBean. Any other outcome, including an exception, returns
 * without storing or reporting anything, so the previous stored value stays in place.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.FormatIconDataBean;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.List;

import app.util.JsonUtils;

class FormatIconTask implements Runnable {
    final DeviceRegistrationService service;
    final String query;

    FormatIconTask(DeviceRegistrationService s, String q) {
        this.service = s;
        this.query = q;
    }

    public void run() {
        try {
            String resultJson = service.httpCommonInterface.buildParameterUrl(query);
            ReturnBean returnBean = JsonUtils.fromJson(resultJson, ReturnBean.class);
            // A null bean or a code other than "0000" stops here, before the result is parsed.
            if (returnBean == null || !"0000".equals(returnBean.getErrorCode())) return;
            List<FormatIconDataBean> list = JsonUtils.parseList(returnBean.getResult(), FormatIconDataBean.class);
            // The list is parsed only to check that it is non-empty. What gets stored is the
            // original result string, not the list.
            if (list != null && list.size() > 0) {
                service.shellRW.put("formatSetting", "formatSettingTopIcon", returnBean.getResult());
            }
        } catch (Exception err) {
        }
    }
}
