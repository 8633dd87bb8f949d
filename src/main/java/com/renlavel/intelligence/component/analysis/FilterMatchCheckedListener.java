/*
 * Keeps FilterDialog.matchAll in step with the match group: allMatch sets it true, currentMatch
 * sets it false, and any other id leaves it unchanged.
 */
package com.renlavel.intelligence.component.analysis;

import android.widget.RadioGroup;

import com.renlavel.intelligencea.R;

class FilterMatchCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final FilterDialog owner;

    FilterMatchCheckedListener(FilterDialog filterDialog) {
        owner = filterDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.allMatch:
                owner.matchAll = true;
                break;
            case R.id.currentMatch:
                owner.matchAll = false;
                break;
        }
    }
}
