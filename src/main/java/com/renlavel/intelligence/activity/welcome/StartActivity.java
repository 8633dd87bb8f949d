/*
 * Runs the splash screen and its startup work. onCreate reads the first-install flag and clears
 * the stored session. It then starts the auto-login and advert-switch tasks, plus the switch-info
 * and top-icon requests. When the network is up, onResume calls openMain two seconds later, which
 * opens the guide on a first start and the main screen otherwise. Replies given to onNotice and
 * onProfile go to a ResultHandler built on this activity, and errorCode_SUCCESS saves results
 * using the same request tags. Without a network, a dialog offers settings, cancel or offline
 * entry, each handled by its own listener class.
 */
package com.renlavel.intelligence.activity.welcome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import app.listener.NoticeCallback;
import app.listener.ProfileCallback;

import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback.ErrorCallback;

import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.SwitchSettings;
import app.util.AppUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.component.PopWindowImageCache;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.contansts.FormatSettingManager;
import com.renlavel.intelligence.controller.service.DeviceRegistrationService;
import com.renlavel.intelligence.controller.service.UserSwitchService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.AlertMsgBean;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.pay.contansts.PayTypeManager;
import app.request.AccountApi;
import app.payrequest.PayRequestHelper;
import app.storage.ShellPreferences;
import com.renlavel.intelligencea.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动画面程序入口
 */
public class StartActivity extends QmBaseActivity
		implements ResultCallback, ErrorCallback, NoticeCallback, ProfileCallback {
	/**
	 * 是否首次安装
	 */
	private boolean firstInstall = true;


	/**
	 * Built on this activity. onNotice and onProfile pass results to it along with their request
	 * tag.
	 */
	private ResultHandler callbackHandler = new ResultHandler(this);

	/**
	 * Server API used for the token login, the alert messages and the advert-switch query.
	 */
	@Inject
	private AccountApi httpCommonInterface;
	/**
	 * Key-value store read and written by group name and key. The groups used here are userInfo,
	 * popInfoState, addInfo and customFlagInfo, and they carry state between the startup steps.
	 */
	@Inject
	private ShellPreferences shellRW; //sp读取
	@Inject
	private PopWindowImageCache popWindowImgManager;
	@Inject
	private PayRequestHelper payHttpInterface;
	@Inject
	private PayTypeManager payTypeManger;
	@Inject
	private UserSwitchService switchService;

	@Inject
	private SimpleQueryService userCenterService;
	@Inject
	private DeviceRegistrationService qmcSystemService;

	@Inject
	private UserInfoManager userUtils;
	@Inject
	private FormatSettingManager formatSettingManager;

	/**
	 * Request tags. The same strings choose the branch in onProfile and errorCode_SUCCESS, so they
	 * must stay distinct.
	 */
	private final String switchRequestTag = "smsSwitchReq";
	private final String userInfoRequestTag = "userInfoReq";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.openActivityDurationTrack(true);	
		// Hides the status bar while the splash screen is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Reads firstInstall before anything else, because openMain later relies on that value to
		// choose the next screen.
		initApp();
		// Empties the stored access token and user number before the auto-login task runs.
		// autoLogin later reads userno to set the session user.
		clearLoginState();
		//自动登录
		new AutoLoginTask().execute();
		// The onPreExecute of this task runs right here on the main thread before the call
		// returns, so the version check and flag write happen before its background query.
		new AdvertSwitchTask().execute();
		// The callback is registered before the request is made, so the reply tagged
		// switchRequestTag can reach onNotice.
		switchService.setNoticeCallback(this);
		switchService.loadSwitchInfo(switchRequestTag);
		loadLastUser();
	}


	/**
	 * Prefers userno and falls back to lastuserNo, which clearLoginState leaves intact. The
	 * top-icon setting is still loaded, with an empty number, when both are empty.
	 */
	private void loadLastUser() {
		String userNo = shellRW.getString("userInfo", "userno", "");
		if (TextUtils.isEmpty(userNo)) {
			userNo = shellRW.getString("userInfo", "lastuserNo", "");
		}
		qmcSystemService.loadTopIconSetting(userNo);
	}

	/**
	 * Forwards only replies to the user-info query; replies with any other tag are dropped.
	 */
	@Override
	public void onProfile(ReturnBean returnBean, String calltag) {
		if (userInfoRequestTag.equals(calltag)) {
			callbackHandler.sendSingle(returnBean, calltag, "single");
		}
	}

	/**
	 * Runs autoLogin on a worker thread. The result passed on is always "" because autoLogin
	 * returns nothing else, and the completion hook does nothing.
	 */
	private class AutoLoginTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {

			return autoLoginInBackground(params);

		}

		@Override
		protected void onPostExecute(String userBean) {
			onAutoLoginDone(userBean);

		}

		protected String autoLoginInBackground(String... params) {
			return autoLogin();

		}

		protected void onAutoLoginDone(String userBean) {
		}

	}

	// 自动登录
	public String autoLogin() {
		// Runs on the AutoLoginTask worker thread, so the blocking network calls hold up only that
		// thread. Any exception ends the whole sequence, which also skips the alert and switch
		// requests.
		try {
			String autoLgoinToken = shellRW.getString("userInfo", "autologintoken", "");
			// The token login is sent whether or not auto_login is set; its reply is applied only
			// when the flag is true.
			String str = httpCommonInterface.loginByToken(
					shellRW.getString("userInfo", "lastuserNo", ""), autoLgoinToken);

			boolean autoLogin = shellRW.getBoolean("userInfo",
					"auto_login", false);
			if (autoLogin) {
				applyAutoLogin(str);
				// Comes after applyAutoLogin has saved the user and set the global access token.
				qmcSystemService.registerDeviceToken(this);
			}
			// The user number of this session: the auto login's, or "" when nobody logged in.
			AppConfig.sessionUserNo = shellRW.getString("userInfo", "userno", "");

			// Fetches pop-up alert messages for the session user, whose number may be "" when no
			// one is logged in.
			new AlertMsgTask().execute(AppConfig.
					sessionUserNo);

			// Updates the switch settings for the same session user number.
			requestSwitches(AppConfig.
					sessionUserNo);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Sends two switch updates: first the limit-free switch with its type key, then the
	 * charge-tips and order-tips keys joined by a comma with the tips type key. Example: keys a
	 * and b are sent as "a,b".
	 */
	private void requestSwitches(String uano) {
		String switchKey = SwitchSettings.limitFreeSwitchKey;
		String typeKey = SwitchSettings.switchTypeKey;
		switchService.updateSwitch(uano, switchKey, typeKey);

		String androidChargeTipsKey = SwitchSettings.androidChargeTipsKey + ","
				+ SwitchSettings.orderTipsKey;
		String tipsTypeKey = SwitchSettings.tipsTypeKey;
		switchService.updateSwitch(uano, androidChargeTipsKey, tipsTypeKey);
	}

	/**
	 * Fetches alert messages in the background, then on the main thread saves and pre-caches them.
	 * This happens only when the reply parses, its error code equals "0000" and its result is
	 * non-empty.
	 */
	class AlertMsgTask extends AsyncTask<String, Integer, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {

			return fetchAlertMsg(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			applyAlertMsg(result);

		}

		/**
		 * params[0] is the user number passed to execute. A failed call or parse returns null,
		 * which applyAlertMsg ignores.
		 */
		protected ReturnBean fetchAlertMsg(String... params) {
			ReturnBean bean = null;
			try {
				String returnStr = httpCommonInterface.getAlertMessages(params[0]);
				bean = JsonUtils.parseObject(
						returnStr,
						ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}

		protected void applyAlertMsg(ReturnBean result) {
			super.onPostExecute(result);
			if (result != null) {
				if ("0000".equals(result.getErrorCode())) {
					String jsonStr = result
							.getResult();
					if (!TextUtils.isEmpty(jsonStr)) {
						handleAlertMsgs(jsonStr);
					}
				}

			}

		}
	}

	/**
	 * Saves the raw alert JSON first. For each parsed message it records the read state under
	 * location + "MsgState", and it collects picture URLs of messages whose type is not "0".
	 * Example: a message with location "home" and hasread "1" is stored as homeMsgState = "1".
	 */
	private void handleAlertMsgs(String json) {

		//保存弹框内容
		shellRW.putString("popInfoState",
				"alertPopMsg", json);

		//结果解析与图片预缓存

		try {
			// If parsing fails here, the raw JSON is already saved, because the store write comes
			// first.
			List<AlertMsgBean> alertBeanList = JsonUtils.parseList(json,
					AlertMsgBean.class);
			List<String> imgUrlList = new ArrayList<String>();
			for (AlertMsgBean alertMsgBean : alertBeanList) {
				if (!TextUtils.isEmpty(alertMsgBean.getLocation())
						&& !TextUtils.isEmpty(
								alertMsgBean.getHasread())) {
					shellRW.putString(
							"popInfoState",
							alertMsgBean.getLocation()
									+ "MsgState",
							alertMsgBean
									.getHasread());
				}

				if (!TextUtils.isEmpty(alertMsgBean
						.getPictureUrl())) {
					if (!"0".equals(alertMsgBean.getType())) {
						imgUrlList.add(alertMsgBean
								.getPictureUrl());
					}
				}
			}

			// No prefetch is started when no message has a picture to cache.
			if (imgUrlList.size() == 0) {
				return;
			}

			popWindowImgManager.prefetchImages(imgUrlList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Acts only on a reply with code "0000" and a non-empty autoLogin field. In that case it
	 * builds the UserBean, saves it, sets the global access token and clears the manual-login
	 * mark. Any other reply leaves the session as clearLoginState left it.
	 */
	private void applyAutoLogin(String json) {
		ReturnBean bean = JsonUtils.parseObject(json,
				ReturnBean.class);
		if (bean != null) {
			final String errorCode = bean.getErrorCode();
			if ("0000".equals(errorCode)) {
				String str = bean.getAutoLogin();
				if (!TextUtils.isEmpty(str)) {

					UserBean userBean = JsonUtils.parseObject(
							str, UserBean.class);
					String password = shellRW.getString("userInfo",
							"password", "");
					// The locally stored password replaces whatever the parsed bean holds, so the
					// saved user keeps it.
					userBean.setPassword(password);
					// Copies the top-level mobileId into the nested account bean before the user
					// is saved.
					userBean.getUserAccountBean().setMobileId(userBean.getMobileId());
					

					userUtils.saveUserInfo(userBean);
					AppConfig.currentAccessToken = userBean.getAccessToken();
					// 成功了改手动登录状态
					shellRW.putBoolean("userInfo",
							"isHandLogin", false);

					// Account details are requested only when the user number is present. The
					// reply returns through onProfile with userInfoRequestTag.
					if (!TextUtils.isEmpty(userBean.getUserNo())) {
						requestUserInfo(userBean.getUserNo());
					}

					// Payment types are refreshed only after a successful auto-login.
					new PayTypeTask().execute();
				}
			}
		}

	}

	/**
	 * 拉获用户信息
	 */
	private void requestUserInfo(String userName) {
		// Registered before the query so that the tagged reply reaches onProfile.
		userCenterService.setProfileCallback(this);
		userCenterService.loadSimpleQuery(userName, userInfoRequestTag);
	}

	/**
	 * 清空登录状态
	 */
	public void clearLoginState() { //清空保持的用户登录状态
		// Clears only the access token and user number. lastuserNo, autologintoken and password
		// stay, because the auto-login and loadLastUser read them.
		try {
			shellRW.putString("userInfo", "accessToken",
					"");
			shellRW.putString("userInfo", "userno",
					"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the charge modes on a worker thread and caches the returned string through
	 * PayTypeManager on the main thread.
	 */
	private class PayTypeTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			return fetchPayType(params);

		}

		@Override
		protected void onPostExecute(String payTypestr) {
			applyPayType(payTypestr);

		}

		protected String fetchPayType(String... params) {
			return payHttpInterface
					.requestChargeMode();
		}

		protected void applyPayType(String payTypeStr) {
			payTypeManger.saveCachedPayTypes(payTypeStr);
		}

	}

	/**
	 * onPreExecute turns the advert flag on the first time a new app version runs. The background
	 * query then overwrites the flag with the server's answer when the reply code is "0000".
	 */
	private class AdvertSwitchTask extends AsyncTask<String, Integer, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			return fetchAdvertSwitch(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			onAdvertResult(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			boolean flag = false;
			String softVersion = shellRW.getString(
					"addInfo",
					"softwareVersion", "");
			// Example: on a fresh install the stored version is "", which differs from
			// AppConfig.appVersion. The current version is then stored and advertSwichFlag is set
			// to true.
			if (softVersion.equals(AppConfig.appVersion)) {
				flag = false;
			} else {
				shellRW.putString(
						"addInfo",
						"softwareVersion",
						AppConfig.appVersion);
				flag = true;
			}

			if (flag) { //如果是新安装第一次知道开关状态时先为true
				shellRW.putBoolean(
						"addInfo",
						"advertSwichFlag", true);
			}
		}

		protected ReturnBean fetchAdvertSwitch(String... params) {
			ReturnBean bean = null;
			try {
				// Queries ml_androidBuyHallSwitch for the last user. applyAdvertSwitch runs here
				// on the worker thread, so the flag is saved before onPostExecute.
				String json = httpCommonInterface.getMatchesByIds(
						shellRW.getString("userInfo", "lastuserNo", ""), "ml_androidBuyHallSwitch");
				bean = JsonUtils.parseObject(
						json, ReturnBean.class);
				applyAdvertSwitch(bean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}

		protected void onAdvertResult(ReturnBean result) {

		}
	}

	/**
	 * Writes advertSwichFlag only when the reply code is "0000". The flag is true if an entry
	 * matches this build's channel and version, and false otherwise, including for an empty value.
	 * Example: with channel 12 and version 3.1, "5_3.1,12_3.1" gives true and "12_3.0" gives
	 * false.
	 */
	private void applyAdvertSwitch(ReturnBean bean) {
		try {
			if (bean != null) {
				final String errorCode1 = bean.getErrorCode();
				if ("0000".equals(errorCode1)) {
					String advertStr = JsonUtils
							.getField("ml_androidBuyHallSwitch",
									bean.getResult());
					boolean advertFlag = false;
					if (!TextUtils.isEmpty(advertStr)) {
						String[] switchArray = advertStr.split(",");
						if (switchArray != null && switchArray.length > 0) {
							for (String switchStr : switchArray) {
								if (!TextUtils.isEmpty(switchStr)) {
									// 每项格式为 渠道号_版本号
									String[] switchParts = switchStr.split("_");
									// The channel int is turned into a string so it can be
									// compared with the first part of the entry.
									String baseChannelId = getChannelId() + "";
									if (baseChannelId.equals(switchParts[0])
											&& AppConfig.appVersion
											.equals(switchParts[1])) {
										advertFlag = true;
										break;
									}
								}
							}
						}

					}

					// Written even when no entry matched, which turns off a flag that onPreExecute
					// may have set.
					shellRW.putBoolean(
							"addInfo",
							"advertSwichFlag", advertFlag);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the QMC_CHANNEL meta-data int. 881 is kept only when the package lookup fails; a
	 * missing key, or no meta-data at all, yields 0.
	 */
	private int getChannelId() {

		int channel = 881;
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			channel = appInfo.metaData == null ? 0 : appInfo.metaData.getInt("QMC_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channel;
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_splash_layout;
	}

	private void initApp() { //引导程序进入
		AppUtils.saveDeviceInfo(this, shellRW);
		loadFirstInstallFlag();
	}

	/**
	 * Defaults to true when the key was never written, so a fresh install shows the guide;
	 * openMain later writes false.
	 */
	private void loadFirstInstallFlag() {
		firstInstall = shellRW.getBoolean("customFlagInfo",
				"firstInstall", true);
	}

	/**
	 * Stores the value field of the switch reply as graph_check_switch, or "0" for any other error
	 * code.
	 */
	private void saveGraphCheckSwitch(ReturnBean bean) {
		if ("0000".equals(bean.getErrorCode())) {
			String result = bean.getResult();
			String json = JsonUtils.getField("value", result);
			shellRW.putString("userInfo", "graph_check_switch",
					json);
		} else {
			shellRW.putString("userInfo", "graph_check_switch",
					"0");
		}
	}


	@Override
	public Context getContext() {
		return null;
	}



	/**
	 * Forwards every switch-service notice, whatever its tag; errorCode_SUCCESS acts only on the
	 * two known tags.
	 */
	@Override
	public void onNotice(ReturnBean bean, String callTag) {
		callbackHandler.sendSingle(bean, callTag, "single");
	}

	@Override
	public void errorCallBack(String s, String s1, String s2, String s3) {

	}

	/**
	 * Chooses the save step by request tag. The switch reply updates graph_check_switch, the
	 * user-info reply updates the saved user's account, and any other tag is ignored.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean commonBean, String tag) {
		if (switchRequestTag.equals(tag)) {
			saveGraphCheckSwitch((ReturnBean) commonBean);
		} else if (userInfoRequestTag.equals(tag)) { //用户信息查询

			saveUserAccount((ReturnBean) commonBean);
		}
	}

	/**
	 * Replaces the account part of the saved user. If no user is saved, the parsed account is
	 * discarded.
	 */
	private void saveUserAccount(ReturnBean bean) {
		UserAccountBean userAccountBean = JsonUtils.parseObject(bean.
				getResult(), UserAccountBean.class);
		if (userUtils.getUserInfo() != null) {
			UserBean userBean = userUtils.getUserInfo();
			userBean.setUserAccountBean(userAccountBean);
			userUtils.saveUserInfo(userBean);
		}
	}

	@Override
	public void errorCode_ERROR(String s, String s1, String s2, String s3) {

	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> list, String s) {

	}

	/**
	 * Runs on every resume. With a network, openMain is posted two seconds later; without one, the
	 * dialog appears and no timer is posted.
	 */
	@Override
	protected void onResume() { //默认加载启动画面
		super.onResume();
		if (!NetworkUtils.isNetworkAvailable(this)) { //无法连接网络了
			showNetworkErrorDialog();
			return;
		}
		// The delay keeps the splash screen up for two seconds. openMain does not wait for the
		// startup requests to finish.
		new Handler().postDelayed(new OpenMainRunnable(this), 2000);

	}


	/**
	 * Every exit from this dialog finishes the activity: settings opens system settings first,
	 * cancel dismisses, enter continues through openMain, and Back cancels.
	 */
	private void showNetworkErrorDialog() { //断开网络设置对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("连接失败");
		builder.setTitle("连接失败");
		builder.setPositiveButton("设置",
				new NetworkSettingsClickListener(this));
		builder.setNegativeButton(R.string.Cancel,
				new DismissDialogClickListener(this));
		builder.setNeutralButton("进入",
				new OfflineEnterClickListener(this));
		builder.setOnCancelListener(new FinishOnCancelListener(this));
		builder.show();
	}

	/**
	 * Package-private so that OpenMainRunnable and OfflineEnterClickListener can call it.
	 */
	final void openMain() {
		Intent intentMain = new Intent();
		// The first start after installing shows the guide, which then opens the main screen.
		intentMain.setClass(this, firstInstall ? GuideActivity.class : MainActivity.class);
		// A push notification opened while the app was in the background carries its target on.
		intentMain.putExtras(getIntent());
		// Cleared before the next screen starts, so every later start goes straight to
		// MainActivity.
		shellRW.putBoolean("customFlagInfo", "firstInstall", false);
		startActivity(intentMain);
		finish();
	}


}
