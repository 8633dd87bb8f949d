/*
 * Butter Knife click handler that hands each accepted click on its bound view to
 * AnalysisStickyHeaderHelper.onClick.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickyHeaderClickListener1 extends DebouncingOnClickListener {

    final AnalysisStickyHeaderHelper_ViewBinding binding;
    final AnalysisStickyHeaderHelper helper;

    StickyHeaderClickListener1(AnalysisStickyHeaderHelper_ViewBinding binding, AnalysisStickyHeaderHelper helper) {
        this.binding = binding;
        this.helper = helper;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks before this runs.
     */
    @Override
    public void doClick(View view) {
        helper.onClick(view);
    }
}
