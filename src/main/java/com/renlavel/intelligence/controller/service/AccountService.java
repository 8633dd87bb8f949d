/*
 * Singleton service that runs account loads off the caller's thread through execute and fans each
 * result out to its registered ScheduleCallback listeners.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.ScheduleCallback;
import app.request.AccountApi;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.model.ReturnBean;

@Singleton
public class AccountService extends BaseDataManager<ScheduleCallback> {
    @Inject
    AccountApi httpCommonInterfance;

    public void loadAccount(String param1, String param2, String param3, String param4, String param5, String tag) {
        execute(new AccountLoadTask(this, param1, param2, param3, param4, param5, tag));
    }

    /**
     * Called from AccountLoadTask; each callback in items receives onRecord with the same bean and
     * tag, in list order.
     */
    final void notifyListeners(ReturnBean returnBean, String tag) {
        for (ScheduleCallback callback : items) {
            callback.onRecord(returnBean, tag);
        }
    }
}
