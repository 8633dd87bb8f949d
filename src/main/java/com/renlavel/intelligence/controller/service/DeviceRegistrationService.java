/*
 * Groups two background jobs behind one Guice singleton. One waits for a push registration id and
 * then registers it for the current user. The other caches the top-icon format setting. Both tasks
 * read this object's injected AccountApi and ShellPreferences, and the registrar also uses the
 * UserInfoManager and the registering flag.
 */
package com.renlavel.intelligence.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.model.UserInfoManager;

import app.base.BaseDataManager;
import app.listener.LoadingCallback;
import app.request.AccountApi;
import app.storage.ShellPreferences;

@Singleton
public class DeviceRegistrationService extends BaseDataManager<LoadingCallback> {
	//通过注解方式，获取到需要的网络操作接口
	@Inject AccountApi httpCommonInterface;
	@Inject private Context context;
	@Inject ShellPreferences shellRW;
	@Inject UserInfoManager userUtils;
	
	/**
	 * Shared with DeviceTokenRegistrar. While true, further registration tasks return at once, so
	 * only one polling loop runs at a time within this singleton.
	 */
	boolean registering = false;
	public void registerDeviceToken(Context ctx){
		execute(new DeviceTokenRegistrar(this, ctx));
	}
	
	public void loadTopIconSetting(String cmsUrl){
		execute(new FormatIconTask(this, cmsUrl));
	}
}
