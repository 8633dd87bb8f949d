/*
 * Handles the user switch settings with two tasks. SwitchInfoTask reads the current switches and
 * reports them to every registered NoticeCallback through notifySwitchResult. SwitchUpdateTask
 * sends a change and gives its reply to the injected SwitchSettings instead.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.NoticeCallback;
import app.request.AccountApi;
import app.util.SwitchSettings;

public class UserSwitchService extends BaseDataManager<NoticeCallback>{
	//通过注解方式，获取到需要的网络操作接口
	@Inject AccountApi httpCommonInterfance;
	@Inject SwitchSettings userSwitchManager;

	public void loadSwitchInfo(String tag){
		execute(new SwitchInfoTask(this, tag));
	}

    final void notifySwitchResult(ReturnBean renturnBean, String tag){
		for (NoticeCallback cb : items) {
			cb.onNotice(renturnBean, tag );
		}
	}
	
	/**
	 * key and state become the task's key and value, in that order.
	 */
	public void updateSwitch(String key, String state, String tag){
		execute(new SwitchUpdateTask(this, key, state, tag));
	}
}
