/*
 * Shows a full-screen popup with two grids of bank names, a common group and an ordinary group,
 * plus a separate other-bank entry, and reports the pick to an OnBankSelectedListener. show()
 * reloads three string arrays and finds which grid cell matches the current bank name. It then
 * builds one BankNameAdapter per grid, displays the popup and attaches three package-private click
 * listeners. Those listeners read listener, commonBanks and ordinaryBanks directly, call
 * onBankSelected, then dismiss(), so setListener must be called before any tap.
 */
package pay.bank;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligencea.R;

import java.util.Arrays;
import java.util.List;

import pay.ui.BankNameAdapter;

/**
 * 银行列表 window
 */
public class BankPickerPopup {
    /**
     * Left null until setListener is called; each click listener calls it without a check.
     */
    OnBankSelectedListener listener;
    /**
     * Null until the first show(); dismiss() and isShowing() treat null as not showing.
     */
    private PopupWindow popup = null;
    @Inject
    private Context context;
    private List<String> allBanks;
    /**
     * Package-private so the click listeners can map a grid position back to a name; replaced on
     * every show().
     */
    List<String> commonBanks;
    List<String> ordinaryBanks;
    private BankNameAdapter commonAdapter;
    private BankNameAdapter ordinaryAdapter;
    private QmGridView gridViewOne;
    private QmGridView gridViewTwo;
    private TextView otherBankView;

    public void setListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View anchorView, String bankName) {
        allBanks = Arrays.asList(context.getResources().getStringArray(R.array.all_bank));
        commonBanks = Arrays.asList(context.getResources().getStringArray(R.array.common_bank));
        ordinaryBanks = Arrays.asList(context.getResources().getStringArray(R.array.ordinary_bank));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.common_personal_bind_bank_layout, null);
        gridViewOne = (QmGridView) contentView.findViewById(R.id.gridViewOne);
        gridViewTwo = (QmGridView) contentView.findViewById(R.id.gridViewTwo);
        otherBankView = (TextView) contentView.findViewById(R.id.otherBank);
        // -1 means no highlighted cell in that grid, because no position equals -1.
        int commonIndex = -1;
        int ordinaryIndex = -1;
        // The other-bank entry has no grid cell, so it is highlighted directly and both indexes
        // stay -1.
        if ("其他银行".equals(bankName)) {
            otherBankView.setTextColor(context.getResources().getColor(R.color.text_orange));
            otherBankView.setBackgroundResource(R.drawable.pay_amount_btn_selected);
        } else {
            // the first six entries of all_bank are the common banks, the rest the ordinary ones
            for (int i = 0; i < allBanks.size(); i++) {
                // The loop does not stop at a match, so a name listed twice ends with its later
                // position in that group.
                boolean otherFlag = allBanks.get(i).equals(bankName);
                if (otherFlag) {
                    if (i < 6) {
                        commonIndex = i;
                    } else {
                        // Example: a match at position 8 of all_bank gives ordinaryIndex 2, the
                        // third cell of the second grid.
                        ordinaryIndex = i - 6;
                    }
                }
            }
        }

        commonAdapter = new BankNameAdapter(context, commonBanks, commonIndex);
        ordinaryAdapter = new BankNameAdapter(context, ordinaryBanks, ordinaryIndex);
        gridViewOne.setAdapter(commonAdapter);
        gridViewTwo.setAdapter(ordinaryAdapter);
        gridViewOne.setFocusable(true);
        gridViewTwo.setFocusable(true);

        // MATCH_PARENT in both directions makes the popup cover the window; it is centered via the
        // anchor's window.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
        // Older Android versions only dismiss a PopupWindow on outside touch when it has a
        // background.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        gridViewOne.setOnItemClickListener(new CommonBankItemClickListener(this));
        gridViewTwo.setOnItemClickListener(new OrdinaryBankItemClickListener(this));
        otherBankView.setOnClickListener(new OtherBankClickListener(this));
    }

    /**
     * Does nothing if show() was never called or the popup is already closed.
     */
    final void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup == null ? false : popup.isShowing();
    }

    /**
     * Receives a name from common_bank or ordinary_bank, or the fixed other-bank string.
     */
    public interface OnBankSelectedListener {
        void onBankSelected(String bankName);
    }
}
