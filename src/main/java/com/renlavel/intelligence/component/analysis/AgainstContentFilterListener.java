/*
 * Forwards adapter child clicks tagged as section filters to the content layout, along with their
 * group and child positions.
 */
package com.renlavel.intelligence.component.analysis;

import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;

// 过滤事件监听
class AgainstContentFilterListener implements BaseAnalysisAdapter.OnChildClickListener {

    final AnalysisAgainstContentLayout contentLayout;

    AgainstContentFilterListener(AnalysisAgainstContentLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    @Override
    public void onChildClick(String tag, int groupPosition, int childPosition) {
        // A null tag throws here, and any other tag is ignored.
        if (tag.equals("action_section_filter")) {
            contentLayout.filterListener(groupPosition, childPosition);
        }
    }
}
