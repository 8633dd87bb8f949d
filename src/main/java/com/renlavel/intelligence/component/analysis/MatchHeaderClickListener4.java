/*
 * Butter Knife click handler giving each accepted click on its bound view to
 * AnalysisMatchHeader.onViewClicked.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchHeaderClickListener4 extends DebouncingOnClickListener {

    final AnalysisMatchHeader_ViewBinding binding;
    final AnalysisMatchHeader header;

    MatchHeaderClickListener4(AnalysisMatchHeader_ViewBinding binding, AnalysisMatchHeader header) {
        this.binding = binding;
        this.header = header;
    }

    /**
     * Rapid repeat clicks are dropped by DebouncingOnClickListener before reaching this.
     */
    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
