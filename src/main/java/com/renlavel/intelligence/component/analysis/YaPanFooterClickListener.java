/*
 * Forwards each click to the footer's onViewClicked with the clicked view. ButterKnife's
 * debouncing base class drops repeat clicks that arrive before it re-enables clicking.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaPanFooterClickListener extends DebouncingOnClickListener {
    final AnalysisYaPanFooter_ViewBinding binding;
    final AnalysisYaPanFooter footer;

    YaPanFooterClickListener(AnalysisYaPanFooter_ViewBinding binding, AnalysisYaPanFooter footer) {
        this.binding = binding;
        this.footer = footer;
    }

    @Override
    public void doClick(View view) {
        footer.onViewClicked(view);
    }
}
