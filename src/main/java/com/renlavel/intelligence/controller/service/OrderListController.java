/*
 * Runs an InfoRunnable through the base manager's execute and passes its parsed ReturnBean, with
 * the caller's tag, to every registered OddsCallback.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.OddsCallback;
import app.request.AccountApi;

public class OrderListController extends BaseDataManager<OddsCallback> {

	@Inject
	protected AccountApi mHttpCommonInterface;
	

	public void fetchInfo(String appid, String tag) {
		super.execute(new InfoRunnable(this,tag));
	}
	/**
	 * Called back by InfoRunnable with the tag that fetchInfo was given, so each callback receives
	 * the same bean and tag.
	 */
	final void notifyListeners(ReturnBean bean, String tag) {
		for (OddsCallback _item : items)
	          _item.onOddsLoaded(bean, tag);
	}

}
