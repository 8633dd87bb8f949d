/*
 * Sends clicks on a header view to the header's onViewClicked, passing the clicked view. The
 * ButterKnife debouncing base drops repeat clicks that come before it re-enables.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaPanHeaderClickListener extends DebouncingOnClickListener {
    final AnalysisYaPanHeader_ViewBinding binding;
    final AnalysisYaPanHeader header;

    YaPanHeaderClickListener(AnalysisYaPanHeader_ViewBinding binding, AnalysisYaPanHeader header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
