// Stand-in for the Alipay SDK's AuthTask: there is no Alipay client on this machine.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Every call answers "6001" (the user cancelled): nothing is paid. Only a test may set the status
 * that the next call answers, through {@link #answerNextCallForTest(String)}.
 */
public class AuthTask {

    private static final String CANCELLED = "6001";
    private static String nextStatus;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (AuthTask.class) {
            status = nextStatus != null ? nextStatus : CANCELLED;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("memo", CANCELLED.equals(status) ? "cancelled" : "");
        result.put("result", CANCELLED.equals(status) ? "" : orderInfo);
        return result;
    }

    /** For tests only: the status that the next authV2 call answers. */
    public static synchronized void answerNextCallForTest(String resultStatus) {
        nextStatus = resultStatus;
    }
}
