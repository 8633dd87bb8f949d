package pay.callback;

import com.renlavel.intelligence.pay.model.PayStatusInfo;

/**
 * 支付状态监听
 */

public interface PayStatusListener {

    /**
     * 支付成功返回
     * @param orderInfo orderInfo
     */
    void onSuccess(PayStatusInfo orderInfo);

    /**
     * 支付失败返回
     * @param orderInfo orderInfo
     */
    void onFailure(PayStatusInfo orderInfo);
}
