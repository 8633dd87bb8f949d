/*
 * Starts payment requests and passes their results to registered PayResultListener instances. pay
 * and payByAccount each wrap their arguments in a Runnable and hand it to execute from
 * BaseDataManager. The tasks then call back into payHttpInterface, handleReturnWithCode,
 * notifyResult and notifyEmptyError.
 */
package pay.request;

import com.google.inject.Inject;
import com.renlavel.intelligence.pay.model.PayRequestInfo;
import com.renlavel.intelligence.pay.model.PayResultInfo;

import app.base.BaseDataManager;
import app.payrequest.PayRequestHelper;
import pay.callback.PayResultListener;

/**
 * 支付表现类
 */
public class PayPresenter extends BaseDataManager<PayResultListener> {

    @Inject
    PayRequestHelper payHttpInterface;

    /**
     * 发起支付
     *
     * @param request 支付参数
     * @param payId   充值id
     */
    public void pay(PayRequestInfo request, String payId) {
        execute(new PayRequestTask(this, request, payId));
    }

    /**
     * 发起网银支付
     *
     * @param bankCode   银行编码
     * @param cardNumber 支付账号
     * @param payId      充值id
     */
    public void payByAccount(String bankCode, String cardNumber, String payId) {
        execute(new PayBankTask(this, bankCode, cardNumber, payId));
    }

    /**
     * Package-private for the tasks; items is the listener collection from BaseDataManager.
     */
    void notifyResult(PayResultInfo info, String payId) {
        for (PayResultListener payResultListener : items) {
            payResultListener.onPayResult(info, payId);
        }
    }
}
