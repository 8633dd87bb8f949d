/*
 * Sets up the process at start. It installs MultiDex, stores the application context in the static
 * appContext, starts Umeng analytics and push, and installs a Picasso singleton using
 * ImageDownloader. Push registration hands UmengRegisterCallback a reference back to this app, and
 * its success path calls saveDeviceToken. That method records the token and then schedules
 * DeviceTokenUploadTask.
 */
package com.renlavel.intelligence.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import app.base.ThreadPoolManager;
import app.util.ImageDownloader;

import com.renlavel.intelligence.contansts.AppConfig;
import com.squareup.picasso.Picasso;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import roboguice.RoboGuice;

public class IntelligenceApplication extends Application {

	static {
		// Runs once when the class loads, before any instance or injection work.
		RoboGuice.setUseAnnotationDatabases(false);
	}
	
	/**
	 * 全局的Context,方便调用
	 * */
	static Context appContext;
	private String appKey = "YOUR_UMENG_APP_KEY";
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
		// be loaded by the initialization that follows.
		MultiDex.install(this);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before initUmeng, which passes appContext to UMConfigure.init and PushAgent.
		appContext = this.getApplicationContext();
		
		initUmeng();
		//picasso缓存替换以及初始化
		initPicasso();
	}
	
	private void initPicasso() {
		
		try {
			// Picasso.setSingletonInstance throws if a singleton already exists; the catch only
			// prints that failure.
			Picasso.setSingletonInstance(new Picasso.Builder(getApplicationContext())
					.downloader(new ImageDownloader(getApplicationContext())).build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initUmeng() {
		
		
		UMConfigure.setLogEnabled(false);
		
		
		UMConfigure.init(appContext, UMConfigure.DEVICE_TYPE_PHONE, appKey);
		PushAgent mPushAgent = PushAgent.getInstance(appContext);
		
		 /**
		  * 调用sdk注册接口
		  **/
		 mPushAgent.register(new UmengRegisterCallback(this));
		
	}
	
	@Override
	public Resources getResources() {
		// Applies a freshly defaulted Configuration on every call before returning. Resources
		// therefore resolve against default settings rather than the device's current
		// configuration.
		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		return resources;
	}
	
	/**
	 * 保存当前的设备号deviceToken
	 * @param deviceToken
	 */
	final void saveDeviceToken(String deviceToken){
		try{
			// The token is kept in AppConfig for in-process use and in the phoneInfo preferences
			// under deviceToken. commit writes synchronously, so the value is stored before the
			// upload task, which builds its parameters from preferences, is queued.
			AppConfig.currentDeviceToken = deviceToken;//临时保存一下
			//保存一份到SharedPreferences,用于字段保存
			SharedPreferences userInfo = appContext.getSharedPreferences("phoneInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor init = userInfo.edit();
			init.putString("deviceToken", deviceToken);
			init.commit();
			ThreadPoolManager.getInstance().execute(new DeviceTokenUploadTask(this));
		    
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
