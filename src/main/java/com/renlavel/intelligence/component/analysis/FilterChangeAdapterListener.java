/*
 * Receives FilterDialog's choice and saves both flags in the "recordFilter" group under keys
 * suffixed with position, the same keys FilterDialog.restoreState reads. It then refreshes the
 * layout's adapter for that position.
 */
package com.renlavel.intelligence.component.analysis;

class FilterChangeAdapterListener implements FilterDialog.OnFilterChangeListener {
    final AnalysisAgainstContentLayout layout;
    final int position;

    FilterChangeAdapterListener(AnalysisAgainstContentLayout analysisAgainstContentLayout, int position1) {
        layout = analysisAgainstContentLayout;
        position = position1;
    }

    @Override
    public void onFilterChanged(boolean isMatchAll, boolean isSpaceAll) {
        layout.sharedPreferences.putBoolean("recordFilter", "filterMatch" + position, isMatchAll);
        layout.sharedPreferences.putBoolean("recordFilter", "filterSpace" + position, isSpaceAll);
        // For positions 3 and 4 the flags are only saved: the adapter is refreshed with both
        // filters off, and the isFilter arrays are left unchanged.
        if (position == 3 || position == 4) {
            layout.changeAdapterData(position, false, false);
        } else {
            // The arrays hold the inverse, so choosing all (true) stores false, meaning no
            // filtering.
            layout.isFilterMatch[position] = !isMatchAll;
            layout.isFilterTeam[position] = !isSpaceAll;
            layout.changeAdapterData(position, !isMatchAll, !isSpaceAll);
        }
    }
}
