package pay.callback;

import com.renlavel.intelligence.pay.model.PayResultInfo;

/**
 * 支付结果监听
 */

public interface PayResultListener {

    /**
     * 支付结果
     *
     * @param payResult 支付状态
     * @param chargeId  充值id
     */
    void onPayResult(PayResultInfo payResult, String chargeId);

}
