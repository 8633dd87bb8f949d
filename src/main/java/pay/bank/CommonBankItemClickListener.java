/*
 * Turns a tap in the common grid into the name at that position in commonBanks, reports it, then
 * closes the popup.
 */
package pay.bank;

import android.view.View;
import android.widget.AdapterView;

class CommonBankItemClickListener implements AdapterView.OnItemClickListener {

    final BankPickerPopup popup;

    CommonBankItemClickListener(BankPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popup.listener.onBankSelected(popup.commonBanks.get(i));
        popup.dismiss();
    }
}
