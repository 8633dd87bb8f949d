/*
 * Starts a client-side payment for a PayResultInfo and reports the Alipay outcome back to the
 * caller. dispatchPayResult picks the channel from payType. With "alipayPlus" and an
 * "alipayAPPPay" data type, an AlipayAuthTask runs on a new thread, and its result comes back
 * through AlipayResultCallback on the UI thread into handleAlipayResult, which calls the listener.
 * With "upmp", the sign string goes to the UnionPay SDK and the listener is not used. Any other
 * pay type does nothing, and every method prints and swallows its exceptions.
 */
package app.payresult;

import android.app.Activity;

import com.renlavel.intelligence.pay.contansts.PayTypeManager;
import com.renlavel.intelligence.pay.model.AlipayResultParser;
import com.renlavel.intelligence.pay.model.PayResultInfo;
import com.renlavel.intelligence.pay.model.PayStatusInfo;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import pay.callback.PayStatusListener;

/**
 * 支付結果回傳代理類別
 */
public class PayResultHandler
{


    /**
     * 開始支付事件
     * @param activity 本頁面
     * @param payType 支付類型
     * @param dataInfo 要支付的資訊
     * @param payStatusListener 支付請求狀態回傳
     */
    public static void dispatchPayResult(Activity activity, String payType, PayResultInfo dataInfo, PayStatusListener payStatusListener)
    {
        try
        {
            // Only these two exact strings start a payment; an unknown or null payType falls
            // through silently.
            if ("alipayPlus".equals(payType))
            {
                startAlipayPay(activity, dataInfo, payStatusListener);
            }
            else if (!"pay_wx_zhongxin_sdk".equals(payType) && "upmp".equals(payType))
            {
                startChinaUnionPay(activity, dataInfo);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 開始執行支付寶支付
     * @param activity 本頁面
     * @param dataInfo 支付寶支付資料物件
     * @param payStatusListener 支付請求狀態回傳
     */
    private static void startAlipayPay(Activity activity, PayResultInfo dataInfo, PayStatusListener payStatusListener)
    {
        // Other Alipay data types are ignored, so the listener is never called for them.
        if ("alipayAPPPay".equals(dataInfo.getType()))
        {
            // app類型才啟動支付寶支付
            runAlipayAuth(activity, dataInfo, payStatusListener);
        }
    }

    /**
     * 執行阿里支付
     * @param activity 本頁面
     * @param dataInfo 支付寶支付資料物件
     * @param payStatusListener 支付請求狀態回傳
     */
    private static void runAlipayAuth(Activity activity, PayResultInfo dataInfo, PayStatusListener payStatusListener)
    {
        try
        {
            // 開始支付
            Runnable payRunnable = new AlipayAuthTask(activity, dataInfo, payStatusListener);
            // A separate thread is needed because AlipayAuthTask blocks until the Alipay flow
            // ends; this method returns at once.
            Thread authThread = new Thread(payRunnable);
            authThread.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 處理支付寶支付後的事件回傳
     * @param payResult 支付結果
     * @param payStatusListener 支付請求狀態回傳
     */
    static void handleAlipayResult(Object payResult, PayStatusListener payStatusListener)
    {
        try
        {
            // The result arrives as an Object and is cast to Map; a wrong type throws here and is
            // caught, leaving the listener uncalled.
            AlipayResultParser resultParser = new AlipayResultParser((Map) payResult);
            String resultStatus = resultParser.getResultStatus();

            PayStatusInfo payStatusInfo = new PayStatusInfo();
            payStatusInfo.setType("alipayPlus");

            // Only the status string 9000 counts as success; every other status, including null,
            // reports failure with the same alipayPlus info.
            if ("9000".equals(resultStatus))
            {
                //支付成功
                payStatusListener.onSuccess(payStatusInfo);
            }
            else
            {
                //支付失敗
                payStatusListener.onFailure(payStatusInfo);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 開始中國銀聯的支付
     * @param activity 本頁面
     * @param dataInfo 中國銀聯支付資料物件
     */
    private static void startChinaUnionPay(Activity activity, PayResultInfo dataInfo)
    {

        // The sign string is the only payment data passed on, and no listener is involved, so this
        // channel's outcome is not reported through this class.
        UPPayAssistEx.startPay(activity, null, null, dataInfo.getSignString(), PayTypeManager.DEFAULT_CODE);
    }


    private void onAlipayResult(PayResultInfo dataInfo)
    {

    }

    private void onUnionPayStarted(Activity activity, PayResultInfo dataInfo)
    {

    }
}
