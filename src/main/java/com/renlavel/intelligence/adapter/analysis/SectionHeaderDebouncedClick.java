/*
 * Click handler for a section header view built on ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeated clicks. Each click it lets through reaches doClick, which passes the
 * clicked view to the holder's onClick. The binding and the holder are both fixed at construction.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to the section view holder
 * 
 */
class SectionHeaderDebouncedClick extends DebouncingOnClickListener {
    
    /**
     * Held together with the holder; doClick reads only the holder.
     */
    final BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding;
    
    final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder;
    
    SectionHeaderDebouncedClick(BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding,
            BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }
    
    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
