/*
 * Requests the catalog data through CatalogTask and passes the parsed reply and tag to every
 * registered TrendCallback.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.TrendCallback;
import app.request.AccountApi;

public class CatalogService extends BaseDataManager<TrendCallback>{
	//通过注解方式，获取到需要的网络操作接口
	@Inject AccountApi httpCommonInterface;
	
	public void loadCatalog(String tag){
		execute(new CatalogTask(this, tag));
	}
	
	/**
	 * null entries in items are skipped, so one empty slot does not stop delivery to the remaining
	 * callbacks.
	 */
	final void notifyCatalog(ReturnBean returnBean, String tag){
		for (TrendCallback callback : items) {
			if(callback != null){
				callback.onTrend(returnBean, tag);
			}
		}
	}

}
