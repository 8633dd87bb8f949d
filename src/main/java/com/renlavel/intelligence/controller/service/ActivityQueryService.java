/*
 * Starts an activity query by passing an ActivityQueryTask to the inherited execute, and delivers
 * the result to every registered ActivityQueryCallback through notifyActivities. notifyActivities
 * is package-private, so only classes in this package can deliver results.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ActivityQueryBean;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.List;

import app.base.BaseDataManager;
import app.listener.ActivityQueryCallback;
import app.request.AccountApi;

/**
 * 查询活动Service
 */
public class ActivityQueryService extends BaseDataManager<ActivityQueryCallback>{
	//通过注解方式，获取到需要的网络操作接口
	@Inject AccountApi httpCommonInterface;
	
	/**
	 * 加载活动
	 */
	public void loadActivities(String tag){
		execute(new ActivityQueryTask(this, tag));
	}
	
	/**
	 * Gives the same list and bean to each entry of the inherited items collection, in that
	 * collection's iteration order.
	 */
	void notifyActivities(List<ActivityQueryBean> acts, ReturnBean bean){
		for (ActivityQueryCallback callback : items) {
			callback.onQueryResult(acts, bean);
		}
	}	
}
