/*
 * Second debounced click handler for AnalysisAgainstHeader, with the same behavior as
 * AnalysisHeaderClickListener. Once ButterKnife's base class has filtered rapid repeat clicks,
 * doClick hands the view to header.onViewClicked.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnalysisHeaderSecondClickListener extends DebouncingOnClickListener {
    final AnalysisAgainstHeader_ViewBinding binding;
    final AnalysisAgainstHeader header;

    AnalysisHeaderSecondClickListener(AnalysisAgainstHeader_ViewBinding analysisAgainstHeader_ViewBinding, AnalysisAgainstHeader analysisAgainstHeader) {
        super();
        binding = analysisAgainstHeader_ViewBinding;
        header = analysisAgainstHeader;
    }

    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
