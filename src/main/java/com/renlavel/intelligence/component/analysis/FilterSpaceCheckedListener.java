/*
 * Keeps FilterDialog.spaceAll in step with the space group: allSpace sets it true, positiveSpace
 * sets it false, and other ids change nothing.
 */
package com.renlavel.intelligence.component.analysis;

import android.widget.RadioGroup;

import com.renlavel.intelligencea.R;

class FilterSpaceCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final FilterDialog owner;

    FilterSpaceCheckedListener(FilterDialog filterDialog) {
        owner = filterDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.allSpace:
                owner.spaceAll = true;
                break;
            case R.id.positiveSpace:
                owner.spaceAll = false;
                break;
        }
    }
}
