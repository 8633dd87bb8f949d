// Stand-in for the Alipay SDK's AuthTask: there is no Alipay client on this machine.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every call answers "6001" (the user cancelled): nothing is paid. Only a test may set the status
 * that the next call answers, through {@link #answerNextCallForTest(String)}.
 */
public class AuthTask {

    private static final String CANCELLED = "6001";
    private static String nextStatus;
    /** The order strings whose payment this stand-in answered "9000". */
    private static final Set<String> paidOrders = new HashSet<String>();

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike Alipay's AuthTask, which opens the Alipay client or a web page and waits for the
     * user, this returns at once with no UI, and activity and showLoading are not used.
     */
    public Map<String, String> authV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (AuthTask.class) {
            status = nextStatus != null ? nextStatus : CANCELLED;
            nextStatus = null;
            if ("9000".equals(status)) {
                paidOrders.add(orderInfo);
            }
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("memo", CANCELLED.equals(status) ? "cancelled" : "");
        result.put("result", CANCELLED.equals(status) ? "" : orderInfo);
        return result;
    }

    /**
     * What Alipay's trade query tells the merchant's server: whether the order with this order
     * string was paid here.
     */
    public static synchronized boolean isPaid(String orderInfo) {
        return paidOrders.contains(orderInfo);
    }

    /** For tests only: the status that the next authV2 call answers. */
    public static synchronized void answerNextCallForTest(String resultStatus) {
        nextStatus = resultStatus;
    }
}
