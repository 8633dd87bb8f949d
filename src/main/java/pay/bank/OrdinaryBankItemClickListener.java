/*
 * Turns a tap in the ordinary grid into the name at that position in ordinaryBanks, reports it,
 * then closes the popup.
 */
package pay.bank;

import android.view.View;
import android.widget.AdapterView;

class OrdinaryBankItemClickListener implements AdapterView.OnItemClickListener {
    final BankPickerPopup popup;

    OrdinaryBankItemClickListener(BankPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popup.listener.onBankSelected(popup.ordinaryBanks.get(i));
        popup.dismiss();
    }
}
