/*
 * Runs one online-banking payment request for PayPresenter.execute: sends bank code and card
 * number, parses the reply as a ReturnBean, and only when handleReturnWithCode returns false
 * parses the payload into a PayResultInfo for every listener with payId.
 */
package pay.request;

import app.util.JsonUtils;

import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.pay.model.PayResultInfo;

class PayBankTask implements Runnable {

    final PayPresenter presenter;
    final String bankCode;
    final String cardNumber;
    final String payId;

    PayBankTask(PayPresenter presenter, String bankCode, String cardNumber, String payId) {
        this.presenter = presenter;
        this.bankCode = bankCode;
        this.cardNumber = cardNumber;
        this.payId = payId;
    }

    @Override
    public void run() {
        try {
            String result = presenter.payHttpInterface.requestOrderStatus(bankCode, cardNumber);
            ReturnBean returnBean = JsonUtils.fromJson(result, ReturnBean.class);
            if (!presenter.handleReturnWithCode(returnBean, payId)) {
                PayResultInfo info = JsonUtils.fromJson(returnBean.getResult(), PayResultInfo.class);
                presenter.notifyResult(info, payId);
            }
        } catch (Exception e) {
            // Any exception from the request or either parse step is reported through
            // notifyEmptyError.
            e.printStackTrace();
            presenter.notifyEmptyError();
        }
    }
}
