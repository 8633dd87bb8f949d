/*
 * Handles a check in the second preset row of PayActivity. It clears the first row so only one
 * preset is active across both rows, marks the second row as selected, and writes 188, 588 or 888
 * into the amount field. Any other id, such as -1 from a cleared check, leaves the amount
 * unchanged.
 */
package com.renlavel.intelligence.pay.activity;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.renlavel.intelligencea.R;

class SecondGroupListener implements RadioGroup.OnCheckedChangeListener {
    final PayActivity activity;

    SecondGroupListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Setting the ignore flag swallows exactly one change event, and the flag then resets
        // itself.
        if (activity.ignoreSecondGroupChange) {
            activity.ignoreSecondGroupChange = false;
            return;
        }
        // clearCheck fires FirstGroupListener with -1, which sets firstGroupSelected. The flag
        // writes below run after it, so this row's state wins.
        if (activity.firstGroupSelected) {
            activity.firstRadioGroup.clearCheck();
        }
        activity.firstGroupSelected = false;
        activity.secondGroupSelected = true;
        switch (checkedId) {
            case R.id.fourthRadioButton:
                activity.amountEdit.setText("188");
                break;
            case R.id.fifthRadioButton:
                activity.amountEdit.setText("588");
                break;
            case R.id.sixthRadioButton:
                activity.amountEdit.setText("888");
                break;
            default:
                break;
        }
    }
}
