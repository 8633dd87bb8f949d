/*
 * Click handler for a section item view built on ButterKnife's DebouncingOnClickListener, which
 * filters out rapid repeat clicks. Every accepted click goes through doClick to the same holder's
 * onClick, with the clicked view passed along. Both references are set once in the constructor.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to the section view holder
 * 
 */
class SectionItemDebouncedClick extends DebouncingOnClickListener {
    
    /**
     * Stored with the holder; only the holder is used when a click arrives.
     */
    final BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding;
    
    final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder;
    
    SectionItemDebouncedClick(BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding binding,
            BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }
    
    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
