/*
 * Handles a check in the first preset row of PayActivity. It clears the second row so only one
 * preset is active across both rows, marks the first row as selected, and writes 38, 68 or 88 into
 * the amount field. Any other id, such as -1 from a cleared check, leaves the amount unchanged.
 */
package com.renlavel.intelligence.pay.activity;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.renlavel.intelligencea.R;

class FirstGroupListener implements RadioGroup.OnCheckedChangeListener {
    final PayActivity activity;

    FirstGroupListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Setting the ignore flag swallows exactly one change event, and the flag then resets
        // itself.
        if (activity.ignoreFirstGroupChange) {
            activity.ignoreFirstGroupChange = false;
            return;
        }
        // clearCheck fires SecondGroupListener with -1, which sets secondGroupSelected. The flag
        // writes below run after it, so this row's state wins.
        if (activity.secondGroupSelected) {
            activity.secondRadioGroup.clearCheck();
        }
        activity.firstGroupSelected = true;
        activity.secondGroupSelected = false;
        switch (checkedId) {
            case R.id.firstRadioButton:
                activity.amountEdit.setText("38");
                break;
            case R.id.secondRadioButton:
                activity.amountEdit.setText("68");
                break;
            case R.id.thirdRadioButton:
                activity.amountEdit.setText("88");
                break;
            default:
                break;
        }
    }
}
