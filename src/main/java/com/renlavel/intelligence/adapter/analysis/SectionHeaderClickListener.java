/*
 * Click listener tied to one SectionViewHolder that flips its expanded flag, then has the holder
 * report the change and redraw its arrow.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.view.View;

/**
 * Toggles a section's expanded state when clicked.
 */
class SectionHeaderClickListener implements View.OnClickListener {
    
    final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder;
    
    SectionHeaderClickListener(BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        // The flag flips before the two calls so both see the new value; two clicks in a row
        // restore the original state.
        holder.expanded = !holder.expanded;
        holder.notifyStateChanged();
        holder.updateArrow();
    }
}
