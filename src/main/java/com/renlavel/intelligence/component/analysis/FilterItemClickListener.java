/*
 * Makes a tapped grid cell the FilterListDialog selection and has the adapter highlight it.
 * Nothing is reported until OK.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final FilterListDialog owner;

    FilterItemClickListener(FilterListDialog filterListDialog) {
        owner = filterListDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedIndex = position;
        owner.adapter.setSelectedPosition(position);
    }
}
