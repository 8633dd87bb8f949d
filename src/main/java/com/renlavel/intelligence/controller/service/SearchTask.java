/*
 * Submits its two arguments through addAdvice and parses the reply as a ReturnBean. Unless
 * handleReturnWithCode stops it, it notifies the SearchService listeners with the tag.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.ReturnBean;

class SearchTask implements Runnable {
    final SearchService owner;
    final String param1;
    final String param2;
    final String tag;

    SearchTask(SearchService owner, String param1, String param2, String tag) {
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterface.addAdvice(param1, param2);
            ReturnBean returnBean = JsonUtils.fromJson(response, ReturnBean.class);
            if (owner.handleReturnWithCode(returnBean, tag)) {
                return;
            }

            // No success-code check is made, so any envelope that handleReturnWithCode passes
            // reaches the listeners.
            owner.notifyListeners(returnBean, tag);
        } catch (Exception e) {
            // Failures are printed only, with no callback.
            e.printStackTrace();
        }
    }
}
