/*
 * Handles a tap on a payment-method row: only when the adapter's context is a PayActivity and
 * isPayReady() returns true does it select the bean, clear every other check and mark this one
 * checked. The list redraws in every case, and any exception is only logged.
 */
package pay.ui;

import android.view.View;

import com.renlavel.intelligence.pay.activity.PayActivity;
import com.renlavel.intelligence.pay.model.PayTypeBean;

class PayTypeClickListener implements View.OnClickListener {

    final PayTypeAdapter adapter;
    final PayTypeBean payType;

    PayTypeClickListener(PayTypeAdapter adapter, PayTypeBean payType) {
        this.adapter = adapter;
        this.payType = payType;
    }

    @Override
    public void onClick(View v) {
        try {
            if (adapter.context instanceof PayActivity) {
                PayActivity activity = (PayActivity) adapter.context;
                if (activity.isPayReady()) {
                    activity.selectPayType(payType);
                    adapter.uncheckAll();
                    payType.setChecked(true);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
