/*
 * Runs one general payment request for PayPresenter.execute: buildPayRequest sends it, the reply
 * becomes a ReturnBean, and unless handleReturnWithCode returns true the payload becomes a
 * PayResultInfo sent to listeners with payId.
 */
package pay.request;

import app.util.JsonUtils;

import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.pay.model.PayRequestInfo;
import com.renlavel.intelligence.pay.model.PayResultInfo;

class PayRequestTask implements Runnable {

    final PayPresenter presenter;
    final PayRequestInfo request;
    final String payId;

    PayRequestTask(PayPresenter presenter, PayRequestInfo request, String payId) {
        this.presenter = presenter;
        this.request = request;
        this.payId = payId;
    }

    @Override
    public void run() {
        try {
            String result = presenter.payHttpInterface.buildPayRequest(request);
            ReturnBean returnBean = JsonUtils.fromJson(result, ReturnBean.class);
            if (!presenter.handleReturnWithCode(returnBean, payId)) {
                PayResultInfo info = JsonUtils.fromJson(returnBean.getResult(), PayResultInfo.class);
                presenter.notifyResult(info, payId);
            }
        } catch (Exception e) {
            // Exceptions from the request or parsing are reported through notifyEmptyError.
            e.printStackTrace();
            presenter.notifyEmptyError();
        }
    }
}
