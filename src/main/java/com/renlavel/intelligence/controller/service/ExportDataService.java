/*
 * Each public request wraps its arguments in an ExportDataTask tagged with a kind and hands it to
 * execute from BaseDataManager. The task later calls back into notifyExport with the parsed reply.
 * The tag passes through unchanged so that listeners can tell replies apart.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.ExportCallback;
import app.request.AccountApi;

/**
 * Experts and their plans: the lists of the expert channel, follow, "more experts" and the plan
 * detail.
 */
public class ExportDataService extends BaseDataManager<ExportCallback> {
	/**
	 * Package-visible so that ExportDataTask, in the same package, can read it directly.
	 */
	@Inject AccountApi httpCommonInterface;

	public void requestExpertList(String tag, String userNo, String listKey) {
		execute(new ExportDataTask(this, ExportDataTask.EXPERT_LIST, tag, userNo, listKey));
	}

	public void requestExpertPlanList(String tag, String userNo, String listKey, String pageNo, String pageSize) {
		execute(new ExportDataTask(this, ExportDataTask.PLAN_LIST, tag, userNo, listKey, pageNo, pageSize));
	}

	/**
	 * Makes the same server call as requestExpertList; only its result goes to onExportResult
	 * instead of onExportOtherResult.
	 */
	public void requestRecommendExperts(String tag, String userNo, String listKey) {
		execute(new ExportDataTask(this, ExportDataTask.RECOMMEND_EXPERTS, tag, userNo, listKey));
	}

	/** follow is the current state ("1" followed); the server turns it over. */
	public void followExpert(String tag, String expertId, String follow) {
		// The task passes expertId, then follow, to the API in this order.
		execute(new ExportDataTask(this, ExportDataTask.FOLLOW, tag, expertId, follow));
	}

	public void requestExpertsByUrl(String tag, String userNo, String expertUrl) {
		execute(new ExportDataTask(this, ExportDataTask.MORE_EXPERTS, tag, userNo, expertUrl));
	}

	public void requestRecommendDetail(String tag, String recommendId, String userNo) {
		execute(new ExportDataTask(this, ExportDataTask.RECOMMEND_DETAIL, tag, recommendId, userNo));
	}

	/**
	 * list is true only for EXPERT_LIST and PLAN_LIST tasks, whose replies go to
	 * onExportOtherResult; every other kind goes to onExportResult. Every callback in items
	 * receives the same bean.
	 */
	final void notifyExport(ReturnBean bean, String tag, boolean list) {
		for (ExportCallback cb : items) {
			if (list) {
				cb.onExportOtherResult(bean, tag);
			} else {
				cb.onExportResult(bean, tag);
			}
		}
	}
}
