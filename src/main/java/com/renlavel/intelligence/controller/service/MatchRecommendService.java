/*
 * Wraps each of the three channel requests in a MatchRecommendTask and runs it through
 * BaseDataManager.execute. Every reply, whatever its kind, reaches listeners through the single
 * onResult callback, told apart only by tag.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.RecommendListener;
import app.request.AccountApi;

/**
 * The smart-recommendation channels: current matches, history pages and the subscription.
 */
public class MatchRecommendService extends BaseDataManager<RecommendListener> {
	/**
	 * Read directly by MatchRecommendTask in this package.
	 */
	@Inject AccountApi httpCommonInterface;

	public void getRecommendDetail(String tag, String type) {
		execute(new MatchRecommendTask(this, MatchRecommendTask.DETAIL, tag, type));
	}

	public void getRecommendHistory(String tag, String type, String pageIndex) {
		execute(new MatchRecommendTask(this, MatchRecommendTask.HISTORY, tag, type, pageIndex));
	}

	/** follow is the current state ("1" subscribed); the server turns it over. */
	public void subscribeExpert(String tag, String expertId, String follow) {
		execute(new MatchRecommendTask(this, MatchRecommendTask.SUBSCRIBE, tag, expertId, follow));
	}

	/**
	 * Unlike the expert service, replies are not split by kind; each listener in items gets the
	 * same bean.
	 */
	final void notifyRecommend(ReturnBean bean, String tag) {
		for (RecommendListener cb : items) {
			cb.onResult(bean, tag);
		}
	}
}
