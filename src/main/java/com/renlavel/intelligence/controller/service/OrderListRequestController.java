/*
 * Queues a LoadTask carrying the order query parameters through the base manager's execute, and
 * delivers a ReturnBean with its tag to every registered RankingCallback.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.RankingCallback;
import app.request.AccountApi;

public class OrderListRequestController extends BaseDataManager<RankingCallback> {
	@Inject
	AccountApi mHttpCommonInterface;
	
	public void requestOrders(String status, String requestType,
      String pageIndex, String selectedRank, String tag) {
	   super.execute(new LoadTask(this, status,requestType,pageIndex,selectedRank,tag));
   }
	/**
	 * Package-private, so only classes in this package can deliver results; each registered
	 * callback gets the same bean and tag.
	 */
	final void notifyListeners(ReturnBean bean, String tag) {
		for (RankingCallback _item : items)
	          _item.onRankingLoaded(bean, tag);
	}

   
}
