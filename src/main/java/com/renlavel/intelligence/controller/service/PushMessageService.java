/*
 * Handles each incoming push message. It decodes the JSON body, records a click for it, and sorts
 * the extras into a type, a key and data. A "download" key starts a background update, or saves
 * the URL until the device is online. Any other message shows a notification, sends a broadcast
 * and logs a push statistic from a background task. The shellRW field is replaced with the
 * context-bound instance before PushStatTask reads it.
 */
package com.renlavel.intelligence.controller.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.renlavel.intelligence.contansts.AppConfig;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;

import org.json.JSONObject;

import app.request.AccountApi;
import app.storage.ShellPreferences;
import app.support.AppInitializer;
import app.util.AppHelper;
import app.util.Logger;
import app.util.NetworkUtils;

/**
 * 推送消息服务，UMENG推送后台提供该服务，在此自定义逻辑处理。
 * @extends	UmengMessageService
 */
public class PushMessageService extends UmengMessageService{
	/**
	 * Starts as a plain instance and is reassigned in onMessage. PushStatTask reads whichever
	 * instance is current when it runs.
	 */
	private ShellPreferences shellRW = new ShellPreferences();
	@Override
	public void onMessage(Context context, Intent intent) {
		try {
			// Initialisation runs on every message, ahead of any preference access.
			AppInitializer.init(context);
			SharedPreferences pushSettingRW = shellRW.getPreferences(context, "pushState");
			// This reassignment comes before the pushDownload writes and before PushStatTask runs,
			// so both use the instance returned for this context.
			shellRW=shellRW.getInstance(context);
			
		    String message = intent.getStringExtra("body");
		    
			// A body that is not valid JSON throws here. The catch below then only prints it, so
			// no notification or broadcast is produced.
			UMessage msg = new UMessage(new JSONObject(message));
			UTrack.getInstance(context).trackMsgClick(msg);
			// 获得消息的所有信息
			Logger.print("PushMessageService", "title:  "+ msg.title + "    content: " + msg.text+ "   imgPath:"+msg.img );
			String type = "";
			String key = "";
			String data = "";
			//显示自定义通知
			Intent broadCastIntent = new Intent(context.getPackageName()+"com_renlavel_intelligence_show_background_notification");
			broadCastIntent.putExtra("title", msg.title);
			broadCastIntent.putExtra("content", msg.text);
			broadCastIntent.putExtra("msg_id", msg.msg_id);
			if(msg.extra != null){// 透传
				Iterator<String> keyIt = msg.extra.keySet().iterator();
				while(keyIt.hasNext()){
					String arg = keyIt.next();
					// type holds the matching extra's name, not its value.
					if(AppConfig.userType.equals(arg)||AppConfig.systemType.equals(arg)){
						type = arg;
					}else if(!"key".equals(arg)){
						// 其余字段：字段名作为key，字段值作为data
						key = arg;
						// Every other extra except "key" overwrites key and data, so with several
						// such extras the last one in iteration order wins. For example, extras
						// {"download": "u"} give key "download" and data "u".
						data = msg.extra.get(arg);
					}
				}
				// The "type" extra is added only when the message carries extras, and it stays ""
				// if no extra name matched.
				broadCastIntent.putExtra("type", type);	
			}
			
			//截取字段，如果是离线更新
			if("download".equals(key)){
				//判断是否有网
				if(NetworkUtils.isNetworkAvailable(context)){
					//直接后台下载
					AppHelper.pushUpdate(data, getApplicationContext());//后台下载
				}else{//写入文件，联网后下载
					// The flag and the URL are written together under pushDownload so the download
					// can be resumed once a connection is back.
					shellRW.put("pushDownload", "isPushDown", true);
					shellRW.put("pushDownload", "pushDownUrl", data);
				}
			}else{
				// A download message skips this branch, so it shows no notification, sends no
				// broadcast and logs no statistic.
				AppConfig.lastPushMsgId = msg.msg_id;
				//自定义通知栏
				NotificationHelper notifyHelp = new com.renlavel.intelligence.controller.service.NotificationHelper(context);
				// Sound is off only when quietPush is stored as true. A missing value defaults to
				// false, which means sound stays on.
				if(pushSettingRW.getBoolean("quietPush", false)){
					notifyHelp.setSoundEnabled(false);
				}else{
					notifyHelp.setSoundEnabled(true);
				}
				notifyHelp.showNotification(msg.title, msg.text,msg.img, type, key, data,"");
				context.sendBroadcast(broadCastIntent);
				// The statistic is keyed by title and text joined without a separator, for example
				// "Hi" and "there" give "Hithere".
				new PushStatTask().execute(msg.title+msg.text);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the push statistic on AsyncTask's background thread and then calls onStatSent on the
	 * main thread.
	 */
	private class PushStatTask extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... params) {
			return sendStat(params);
		}
		
		@Override
		protected void onPostExecute(String result) {
			onStatSent(result);
		}
		
		/**
		 * Reads the user number from the userInfo preferences, using "" when none is stored, and
		 * passes params[0] and "1" to logPush. The returned string is "" in every case.
		 */
		protected String sendStat(String... params) {
			String result = "";
			try {
				SharedPreferences preferences = shellRW.getPreferences(PushMessageService.this, "userInfo");
				String userNo = preferences.getString("userno", "");
				AccountApi.logPush(PushMessageService.this, userNo, params[0], "1");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		
		protected void onStatSent(String result) {
			
		}
		
	}
}
