/*
 * Runs the Alipay authorization for a PayResultInfo's sign string off the UI thread, then posts
 * the result map back to the activity's UI thread inside an AlipayResultCallback.
 */
package app.payresult;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.renlavel.intelligence.pay.model.PayResultInfo;

import java.util.Map;

import pay.callback.PayStatusListener;

/**
 * 支付寶支付執行緒，用在阿里支付呼叫
 *
 */
final class AlipayAuthTask implements Runnable
{
    final Activity activity;
    final PayResultInfo info;
    final PayStatusListener callback;

    AlipayAuthTask(Activity activity, PayResultInfo dataInfo, PayStatusListener payStatusListener)
    {
        this.activity = activity;
        this.info = dataInfo;
        this.callback = payStatusListener;
    }

    @Override
    public void run()
    {
        AuthTask authTask = new AuthTask(activity);
        // authV2 returns only when the Alipay flow ends, so this runs on the worker thread; true
        // asks the SDK to show its loading UI.
        Map<String, String> result = authTask.authV2(info.getSignString(), true);
        activity.runOnUiThread(new AlipayResultCallback(this, result));
    }
}
