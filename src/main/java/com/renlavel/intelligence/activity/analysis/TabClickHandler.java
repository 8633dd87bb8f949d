/*
 * Turns a tap on a sub-tab inside one of the activity's analysis pages into a data request for
 * that page. Each action name belongs to one page's group (against, match, ou pei, ya pan). The
 * handler shows a loading dialog and calls that group's request method only while Isfirst is still
 * true for the activity's current tab, a flag that initData in the activity clears once a response
 * has been rendered.
 */
package com.renlavel.intelligence.activity.analysis;

import app.util.AppUtils;

import com.renlavel.intelligence.component.analysis.BaseAnalysisLayout;

class TabClickHandler implements BaseAnalysisLayout.OnTabClickListener {
	final ZqAnalysisActivity activity;

	TabClickHandler(ZqAnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabClicked(String byteName) {
		switch (byteName) {
			case "action_against_lineup":
			case "action_against_record":
				// The argument passed below is therefore always true here; once the current tab
				// has loaded, taps on its other sub-tabs issue no request.
				if (activity.Isfirst[activity.currentTab]) {
					activity.mProgressDialog = AppUtils.showLoadingDialog(activity.mContext, true);
					activity.requestAgainstData(activity.Isfirst[activity.currentTab]);
				}
				break;
			case "action_match_all_integral":
			case "action_match_home_integral":
			case "action_match_guest_integral":
			case "action_match_six_integral":
				if (activity.Isfirst[activity.currentTab]) {
					activity.mProgressDialog = AppUtils.showLoadingDialog(activity.mContext, true);
					activity.requestMatchData(activity.Isfirst[activity.currentTab]);
				}
				break;
			case "action_oupei_odds":
			case "action_oupei_kelly":
				if (activity.Isfirst[activity.currentTab]) {
					activity.mProgressDialog = AppUtils.showLoadingDialog(activity.mContext, true);
					activity.requestOuPeiData(activity.Isfirst[activity.currentTab]);
				}
				break;
			case "action_yapan_handicap":
			case "action_yapan_kelly":
			case "action_yapan_bigsmall":
				if (activity.Isfirst[activity.currentTab]) {
					activity.mProgressDialog = AppUtils.showLoadingDialog(activity.mContext, true);
					activity.requestYaPanData(activity.Isfirst[activity.currentTab]);
				}
				break;
			case "action_against_reference":
				break;
			default:
				break;
		}
	}
}
