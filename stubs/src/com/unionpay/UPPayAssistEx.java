// Stand-in for the UnionPay SDK's UPPayAssistEx: there is no UnionPay client on this machine.
package com.unionpay;

import android.content.Context;
import android.util.Log;

/**
 * The payment never starts, so the order stays unpaid, as when the user cancels it.
 */
public final class UPPayAssistEx {

    /** What the real SDK answers when it can't start a payment. */
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // Always -1 here, while UnionPay's starts its payment client when one is installed.
        Log.d("UPPayAssistEx", "no UnionPay client, payment " + tn + " not started (mode " + mode + ")");
        return PLUGIN_NOT_FOUND;
    }
}
