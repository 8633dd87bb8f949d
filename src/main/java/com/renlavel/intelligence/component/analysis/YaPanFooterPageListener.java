/*
 * Applies a filter dialog choice by storing the position as the footer's currentIndex before
 * calling setChangePkData, so that call sees the new index.
 */
package com.renlavel.intelligence.component.analysis;

class YaPanFooterPageListener implements FilterListDialog.OnFilterSelectListener {
    final AnalysisYaPanFooter footer;

    YaPanFooterPageListener(AnalysisYaPanFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onFilterSelected(int position, String text) {
        footer.currentIndex = position;
        footer.setChangePkData();
    }
}
