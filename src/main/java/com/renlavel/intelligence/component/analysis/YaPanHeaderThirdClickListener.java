/*
 * Routes each debounced click to the header's onViewClicked with the clicked view. Repeat taps
 * that arrive before ButterKnife re-enables clicking never reach it.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaPanHeaderThirdClickListener extends DebouncingOnClickListener {
    final AnalysisYaPanHeader_ViewBinding binding;
    final AnalysisYaPanHeader header;

    YaPanHeaderThirdClickListener(AnalysisYaPanHeader_ViewBinding binding, AnalysisYaPanHeader header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
