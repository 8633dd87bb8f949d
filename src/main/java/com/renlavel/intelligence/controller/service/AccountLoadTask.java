/*
 * Fetches account details for the five given arguments through the owner's AccountApi and parses
 * the JSON into an AccountBean. It then passes the bean and the caller's tag to every listener of
 * the owning AccountService. Any exception, including a parse failure, is printed and reported
 * through notifyEmptyError instead.
 */
package com.renlavel.intelligence.controller.service;

import app.util.JsonUtils;
import com.renlavel.intelligence.model.AccountBean;

class AccountLoadTask implements Runnable {
    final AccountService owner;
    final String param1;
    final String param2;
    final String param3;
    final String param4;
    final String param5;
    final String tag;

    AccountLoadTask(AccountService owner, String param1, String param2, String param3, String param4, String param5, String tag) {
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.getAccountDetail(param1, param2, param3, param4, param5);
            AccountBean accountBean = JsonUtils.fromJson(response, AccountBean.class);
            // A true result from handleReturnWithCode ends the task here, so listeners are not
            // notified for that response.
            if (owner.handleReturnWithCode(accountBean, tag)) {
                return;
            }

            owner.notifyListeners(accountBean, tag);
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyEmptyError();
        }
    }
}
