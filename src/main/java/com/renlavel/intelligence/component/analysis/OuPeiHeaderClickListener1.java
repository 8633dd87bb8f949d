/*
 * Butter Knife click handler that hands each accepted click on its bound view to
 * AnalysisOuPeiHeader.onViewClicked.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OuPeiHeaderClickListener1 extends DebouncingOnClickListener {
    final AnalysisOuPeiHeader_ViewBinding binding;
    final AnalysisOuPeiHeader header;

    OuPeiHeaderClickListener1(AnalysisOuPeiHeader_ViewBinding binding, AnalysisOuPeiHeader header) {
        this.binding = binding;
        this.header = header;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks before this runs.
     */
    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
