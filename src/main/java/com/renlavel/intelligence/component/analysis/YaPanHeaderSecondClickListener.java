/*
 * Passes clicks that survive ButterKnife's debounce on to the header's onViewClicked. The handler
 * tells views apart by the view object it receives.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaPanHeaderSecondClickListener extends DebouncingOnClickListener {
    final AnalysisYaPanHeader_ViewBinding binding;
    final AnalysisYaPanHeader header;

    YaPanHeaderSecondClickListener(AnalysisYaPanHeader_ViewBinding binding, AnalysisYaPanHeader header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public void doClick(View view) {
        header.onViewClicked(view);
    }
}
