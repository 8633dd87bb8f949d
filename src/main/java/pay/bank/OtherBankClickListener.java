/*
 * Reports the fixed other-bank string when that entry is tapped, then closes the popup.
 */
package pay.bank;

import android.view.View;

class OtherBankClickListener implements View.OnClickListener {

    final BankPickerPopup popup;

    OtherBankClickListener(BankPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.listener.onBankSelected("其他银行");
        popup.dismiss();
    }
}
