/*
 * Forwards child clicks from an analysis adapter to the content layout. Only the action
 * "action_section_filter" is handled: its group and child positions go unchanged to
 * layout.filterListener, and every other action is ignored.
 */
package com.renlavel.intelligence.component.analysis;

import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;

class ActionSectionFilterListener implements BaseAnalysisAdapter.OnChildClickListener {
    final AnalysisAgainstContentLayout layout;

    ActionSectionFilterListener(AnalysisAgainstContentLayout analysisAgainstContentLayout) {
        layout = analysisAgainstContentLayout;
    }

    @Override
    public void onChildClick(String action, int groupPosition, int childPosition) {
        // equals is called on action, so a null action throws NullPointerException.
        if (action.equals("action_section_filter")) {
            layout.filterListener(groupPosition, childPosition);
        }
    }
}
