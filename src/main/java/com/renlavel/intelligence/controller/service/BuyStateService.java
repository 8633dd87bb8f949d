/*
 * Sends a buy-state change through BuyStateTask and hands a successful reply to every registered
 * BuyStateCallback.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.BuyStateCallback;
import app.request.AccountApi;

public class BuyStateService extends BaseDataManager<BuyStateCallback>{
	@Inject AccountApi httpCommonInterface;

	/**
	 * usernos, orderId and state become the task's arg1, arg2 and type.
	 */
	public void loadBuyState(String tag, String usernos ,String orderId ,int state){
		execute(new BuyStateTask(this, usernos, orderId, state, tag));
	}
	
	final void notifyBuyState(ReturnBean bean, String tag){
		for (BuyStateCallback cb : items) {
			cb.onUpdateBuyState(bean, tag);
		}
	}
}
