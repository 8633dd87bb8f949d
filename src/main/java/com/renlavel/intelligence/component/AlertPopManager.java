/*
 * Decides which stored alert message, if any, to present at a screen location, and routes the
 * user's response. showAlertPop reads a JSON list from the "popInfoState" preferences under
 * "alertPopMsg" and filters it by location, business type, login and per-location state. It then
 * fills one of the injected dialogs, or hands a layout entry to a FloatingFrameLayout. The dialog
 * callbacks call back into this class to store "<location>MsgState" as "1", queue a mark-read
 * request through ReturnBeanTask and navigate via handleAlertClick. Only one popup is on screen at
 * a time: isAnyPopWindowShowing gates new ones and markAndDismissPopWindows closes them all.
 */
package com.renlavel.intelligence.component;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.google.inject.Inject;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.AlertMsgBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.briderel.update.DownloadState;
import com.briderel.update.DownloadingService;
import com.briderel.update.UpdateResponse;
import app.request.AccountApi;
import app.util.JsonUtils;
import app.storage.ShellPreferences;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

/**
 * 彩民消息弹窗 banner活动入口管理类
 */
public class AlertPopManager {

	/**
	 * businType values: entries with "1" open a dialog, and entries with "2" feed the floating
	 * banner layout.
	 */
	public static final String BUSIN_TYPE_POP = "1" ;
	public static final String BUSIN_TYPE_LAYOUT = "2" ;
	/**
	 * App-op code passed to isAppOpAllowed by both the display pre-check and the click handler.
	 */
	public static final int  APP_OP_CODE = 11 ;
	/**
	 * Preferences file name; the callback classes repeat it as a literal because this field is
	 * private.
	 */
	private static final String LOCATION = "popInfoState";
	
	/**
	 * Each dialog is one injected instance, reused for every message of its type.
	 */
	@Inject
	private SimpleConfirmDialog textPopWindow;
	@Inject
	private ImageDialog imagePopWindow;
	@Inject
	private ImageTextDialog imgAndTextPopWindow;
	@Inject
	private PrizePopupHelper commonPrizePopWindow;
	@Inject
	private TitledPopupDialog dynamicTitlePopWindow;
	/**
	 * Used only by ReturnBeanTask; when null, the task returns null without sending a request.
	 */
	@Inject
	private AccountApi httpCommonInterface;
	@Inject
	private UserInfoManager userUtils;
	/**
	 * Package-private so the callback classes can write message state through popManager.shellRW.
	 */
	@Inject
	ShellPreferences shellRW;
	/**
	 * Package-private; image dialogs open only when their picture is already in this cache, and
	 * the callbacks evict it after use.
	 */
	@Inject
	PopWindowImageCache popWindowImgManager;

	/**
	 * Null-safe check across all five dialogs; the prize helper is queried through isShown()
	 * instead of isShowing().
	 */
	public boolean isAnyPopWindowShowing(){
		return (textPopWindow!=null && textPopWindow.isShowing())
				|| (imagePopWindow!=null && imagePopWindow.isShowing())
				|| (imgAndTextPopWindow!=null && imgAndTextPopWindow.isShowing())
				|| (commonPrizePopWindow!=null && commonPrizePopWindow.isShown())
				|| (dynamicTitlePopWindow!=null && dynamicTitlePopWindow.isShowing());
	}

	/**
	 * Records the location's message as handled ("1") only when some dialog is pending, visible or
	 * shown, so a later showAlertPop at that location skips it. It then closes every dialog at
	 * once if any is showing. An empty location skips the state write but still dismisses.
	 */
	public void markAndDismissPopWindows(final String location) {
		if(!TextUtils.isEmpty(location) && (textPopWindow.pending || imagePopWindow.visible || imgAndTextPopWindow.visible||
				commonPrizePopWindow.isShown()||dynamicTitlePopWindow.isShowing())) {
			shellRW.putString(LOCATION,location + "MsgState","1");
		}

		if(isAnyPopWindowShowing()) {
			textPopWindow.dismiss();
			imagePopWindow.dismiss();
			imgAndTextPopWindow.dismiss();
			commonPrizePopWindow.dismiss();
			dynamicTitlePopWindow.dismiss();
		}
	}
	public void init(Context context, ShellPreferences SHARE) {
	}

	/**
	 * Overload without a banner layout, so BUSIN_TYPE_LAYOUT entries have no effect.
	 */
	public void showAlertPop(final Context context, View homeLayout, String location) {
		showAlertPop(context, homeLayout, location, null);
	}
	/**
	 * showAlertPop<br>
	 *
	 * Function:<br>
	 *         application workflow:<br>
	 *         条件判断  1、如果已有弹窗在显示，返回
	 *         2、如果没有消息，返回
	 *         3、获取到 alertPopMsg 的集合，通过位置location遍历集合对比  判断显示什么类型的消息窗口
	 *          1) showTextPop() 2) showImagePop() 3)showImgAndTextPop() 4)showCommonPrizePop()
	 * @param homeLayout 弹窗的父视图
	 * @param location 消息位置
	 * @param floatingFrameLayout banner入口布局，可为空
	 */
	public void showAlertPop(final Context context, View homeLayout, String location, FloatingFrameLayout floatingFrameLayout) {
		// Any exception from parsing or showing is printed and swallowed, which leaves the screen
		// without a popup.
		try {
			// Registered before the early returns so the banner can reach this manager even when
			// no dialog is shown.
			if(floatingFrameLayout != null){
				floatingFrameLayout.setQmPopWindowUtil(this);
			}
			if (isAnyPopWindowShowing()) {
				return;
			}
			//从文件中读取数据
			String alertPopMsg = shellRW.getString(LOCATION,"alertPopMsg", "");
			// With no stored list the banner is hidden; a non-empty list that parses to nothing
			// returns below and leaves the banner as it was.
			if (alertPopMsg == ""){
				if(floatingFrameLayout != null){
					floatingFrameLayout.setVisibility(View.GONE);
				}
				return;
			}
			List<AlertMsgBean> alertMsgnoticeBeans = JsonUtils.parseList(alertPopMsg, AlertMsgBean.class);
			if ((alertMsgnoticeBeans == null || alertMsgnoticeBeans.size() == 0)) {
				return;
			}

			// A null entry ends the whole scan rather than skipping one element, so later entries
			// are not examined.
			for (AlertMsgBean alertMsgBean : alertMsgnoticeBeans) {
				if (alertMsgBean == null) {
					return;
				}
				if (location.equals(alertMsgBean.getLocation())) {
					if (BUSIN_TYPE_POP.equals(alertMsgBean.getBusinType())){
						// A missing state defaults to "1", so a message is shown only after "0"
						// was stored for its location; for example, location "home" reads the key
						// "homeMsgState".
						String messageState = shellRW.getString(LOCATION,alertMsgBean.getLocation() + "MsgState","1");
						//消息已处理或当前用户不可见时跳过
						if (!"0".equals(messageState) || (!userUtils.isLoggedIn() && "1".equals(alertMsgBean.getDataType())) ||
								(!"1".equals(alertMsgBean.getDataType()) && !"2".equals(alertMsgBean.getDataType()))) {
							continue;
						}
						// This return also stops any later entries from being examined.
						if (needsPermissionSettings(context, alertMsgBean)) {
							//权限已开启，不再展示该消息
							return;
						}

						// type picks the dialog: "0" text, "1" image, "2" image and text, "9"
						// prize. Any other value shows nothing and leaves the state at "0".
						if("0".equals(alertMsgBean.getType())){
							showTextPop(context, homeLayout, textPopWindow, alertMsgBean);
						}else if("1".equals(alertMsgBean.getType())){
							showImagePop(context, homeLayout, imagePopWindow, alertMsgBean);
						}else if("2".equals(alertMsgBean.getType())){
							showImgAndTextPop(context, homeLayout,imgAndTextPopWindow, alertMsgBean);
						}else if("9".equals(alertMsgBean.getType())){
							showCommonPrizePop(context, homeLayout, commonPrizePopWindow, alertMsgBean);
						}
					}else if (BUSIN_TYPE_LAYOUT.equals(alertMsgBean.getBusinType())){

						if(floatingFrameLayout != null){
							// && binds before ||, so dataType "2" shows for everyone and "1" only
							// for a logged-in user; any other value hides the banner.
							if (userUtils.isLoggedIn() && "1".equals(alertMsgBean.getDataType()) ||
								"2".equals(alertMsgBean.getDataType())) {
								floatingFrameLayout.setValue(alertMsgBean);
							}else{
								floatingFrameLayout.setVisibility(View.GONE);
							}

						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Applies the banner visibility rule of showAlertPop to every stored entry regardless of
	 * location. It is true as soon as one BUSIN_TYPE_LAYOUT entry has dataType "2", or has "1"
	 * while the user is logged in.
	 */
	public boolean hasPendingLayoutPop(String location) {
		//从SP文件中读取数据
		String alertPopMsg = shellRW.getString(LOCATION,"alertPopMsg", "");
		if (alertPopMsg == ""){
			return false;
		}
		List<AlertMsgBean> alertMsgnoticeBeans = JsonUtils.parseList(alertPopMsg, AlertMsgBean.class);
		if ((alertMsgnoticeBeans == null || alertMsgnoticeBeans.size() == 0)) {
			return false;
		}
		for(AlertMsgBean bean : alertMsgnoticeBeans) {
			if(BUSIN_TYPE_LAYOUT.equals(bean.getBusinType())) {
				if ((userUtils.isLoggedIn() && "1".equals(bean.getDataType())) ||
								("2".equals(bean.getDataType()))) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * showCommonPrizePop<br>
	 *
	 * Function:<br>
	 *         show prize pop window<br>
	 * @param context
	 * @param parent
	 * @param commonPrizePopWindow
	 * @param alertMsgBean
	 */
	private void showCommonPrizePop(Context context, View parent,
									PrizePopupHelper commonPrizePopWindow, AlertMsgBean alertMsgBean) {
		commonPrizePopWindow.show(parent, context, alertMsgBean);
	}

	/**
	 * Configures the shared text dialog. A second button appears only when the message carries a
	 * URL, and the OK label falls back to the default when buttonName is empty. setPending(true)
	 * sets the flag that markAndDismissPopWindows reads, and the label, alignment and listener are
	 * applied after show().
	 */
	public void showTextPop(final Context context, View homeLayout,
			SimpleConfirmDialog textPopWindow, final AlertMsgBean alertMsgBean) {
		textPopWindow.setTwoButtons(false);
		textPopWindow.setPending(true);
		textPopWindow.setTitleAndContent(alertMsgBean.getTitle(), alertMsgBean.getContent());
		textPopWindow.setContext(context);
		textPopWindow.setHtmlContent(true);
		if(!TextUtils.isEmpty(alertMsgBean.getUrl())) {
			textPopWindow.setTwoButtons(true);
		}else {
			textPopWindow.setTwoButtons(false);
		}
		textPopWindow.show(homeLayout);
		if(alertMsgBean != null && !TextUtils.isEmpty(alertMsgBean.getButtonName())){
			textPopWindow.setOkText(alertMsgBean.getButtonName());
		}else{
			textPopWindow.setOkText("我知道了");
		}
		textPopWindow.alignContentOnLayout();
		textPopWindow.setListener(new TextPopCallback(this, alertMsgBean, context));
	}

	/**
	 * Shows nothing if the picture is not yet cached; the state stays "0", so a later showAlertPop
	 * call can retry. setVisible(true) sets the flag that markAndDismissPopWindows checks.
	 */
	public void showImagePop(final Context context, View homeLayout,
	                         ImageDialog imagePopWindow, final AlertMsgBean alertMsgBean) {
		if(popWindowImgManager.isCached(alertMsgBean.getPictureUrl())) {
			imagePopWindow.setContext(context);
			imagePopWindow.setVisible(true);
			imagePopWindow.setImageUrl(alertMsgBean.getPictureUrl());
			imagePopWindow.show(homeLayout);
			imagePopWindow.setCallback(new ImagePopCallback(this, alertMsgBean, context));
		}
	}
	
	/**
	 * Same cache gate as showImagePop; both the content text and the button label come from the
	 * message.
	 */
	public void showImgAndTextPop(final Context context, View homeLayout,
			ImageTextDialog imgAndTextPopWindow,
	        final AlertMsgBean alertMsgBean) {
		if(popWindowImgManager.isCached(alertMsgBean.getPictureUrl())) {
			imgAndTextPopWindow.setContext(context);
			imgAndTextPopWindow.setVisible(true);
			imgAndTextPopWindow.setTexts(alertMsgBean.getContent(), alertMsgBean.getButtonName());
			imgAndTextPopWindow.setImageUrl(alertMsgBean.getPictureUrl());
			imgAndTextPopWindow.show(homeLayout);
			imgAndTextPopWindow.setCallback(new ImgAndTextPopCallback(this, alertMsgBean, context));
		}
	}

	/**
	 * markMsgAsRead<br>
	 *
	 * Function:<br>
	 *         mark message as read<br>
	 * @param id 消息id
	 */
	public void markMsgAsRead(String id) {
		// Fire-and-forget: a fresh task is created for each call, because an AsyncTask instance
		// can execute only once.
		new ReturnBeanTask().execute(id);
	}

	/**
	 * ReturnBeanTask<br>
	 *
	 * Function:<br>
	 *         调用接口将消息标记为已读，不处理返回结果
	 */
	class ReturnBeanTask extends AsyncTask<String, Void, ReturnBean> {

		/**
		 * Runs on the main thread after doInBackground and hands the parsed reply to onResult.
		 */
		@Override
		protected void onPostExecute(ReturnBean result) {
			this.onResult(result);
		}

		/**
		 * Sends params[0] as the message id. Returns null when the API is not injected, when the
		 * reply is empty, or when the request or parse throws.
		 */
		protected ReturnBean fetchReturnBean(String... params) {
			ReturnBean returnBean = null;
			if (httpCommonInterface == null) {
				return returnBean;
			}
			try {
				String json = httpCommonInterface.markAlertRead(params[0]);
				if(!TextUtils.isEmpty(json)){
					returnBean = JsonUtils.parseObject(json, ReturnBean.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBean;
		}

		protected void onResult(ReturnBean result) {
		}

		@Override
		protected ReturnBean doInBackground(String... params) {
			return this.fetchReturnBean(params);
		}
	}

	void reportPopAction(Context context, AlertMsgBean alertMsgBean, String adType, String clickType) {
		try {
			String content = alertMsgBean.getUrl();
			String actionUrl = "";
			if(content.contains("http")) {
				actionUrl = alertMsgBean.getId() + "," + adType + ","
						+ clickType + "," + URLEncoder.encode(content,"UTF-8");
			} else {
				actionUrl = alertMsgBean.getId() + "," + adType + ","
						+ clickType + "," + content ;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes by the message URL. An http URL containing ".apk" launches or downloads the app named
	 * by packageUrl, and any other http URL opens ActionDetailActivity. A URL equal to
	 * AppConfig.sourceCode opens application settings only when the app op is not allowed, and
	 * anything else goes to MainActivity. Exceptions are swallowed, so callers go on with their
	 * next steps.
	 */
	final void handleAlertClick(Context context, AlertMsgBean alertMsgBean) {
		try {
			if (alertMsgBean != null && !TextUtils.isEmpty(alertMsgBean.getUrl())) {
				String pushValue = alertMsgBean.getUrl();
				if (pushValue.contains("http")) {
					if (pushValue.contains(".apk")) {
						String packageName = alertMsgBean.getPackageUrl();
						//handle app open or download
						openAppOrDownload(context, packageName, pushValue, "");
					} else {
						openActionDetail(context, pushValue);
					}
				} else if (AppConfig.sourceCode.equals(pushValue)) {
					if (!isAppOpAllowed(context, APP_OP_CODE)) {
						context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
					}
				} else {
					openMainPage(alertMsgBean, context);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The activity is named by string; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
	 * it.
	 */
	public static void openActionDetail(Context context, String url) {
		Intent intent = new Intent();
		intent.setClassName(context, "com.renlavel.intelligence.activity.information.ActionDetailActivity");
		intent.putExtra(AppConfig.linkUrlKey, url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	/**
	 * The URL goes under both "pushPage" and "pushValue". REORDER_TO_FRONT brings an existing
	 * MainActivity forward instead of stacking a new one.
	 */
	private void openMainPage(AlertMsgBean alertBean, Context mContext) {
		try {
			Intent intent = new Intent();
			intent.setClassName(mContext, "com.renlavel.intelligence.activity.home.MainActivity");
			intent.putExtra("pushPage", alertBean.getUrl());
			intent.putExtra("pushValue", alertBean.getUrl());
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * True only for a settings-type message whose op is already allowed; any failure yields false,
	 * so the message still shows.
	 */
	public boolean needsPermissionSettings(Context context, AlertMsgBean alertMsgBean) {
		try {
			if (AppConfig.sourceCode.equals(alertMsgBean.getUrl())) {
				if (isAppOpAllowed(context, APP_OP_CODE)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Calls AppOpsManager.checkOpNoThrow by reflection with the calling uid and this package. It
	 * answers true before KitKat, when the call throws, or when the result is not an Integer. So
	 * it reports false only for an explicit result other than MODE_ALLOWED.
	 */
	@TargetApi(value = Build.VERSION_CODES.KITKAT)
	public static boolean isAppOpAllowed(Context context, int AppOpCode) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				return true;
			}
			Context appContext = context.getApplicationContext();
			String pkgName = appContext.getPackageName();

			AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			Method am = ops.getClass().getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
			Object result = am.invoke(ops, AppOpCode, Binder.getCallingUid(), pkgName);

			if (result instanceof Integer) {
				return ((Integer) result) == AppOpsManager.MODE_ALLOWED;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Marks the message read unless modifyFlag is "0", then navigates; a null message does
	 * nothing.
	 */
	public void onPopClick(Context context, AlertMsgBean alertMsgBean) {
		if(alertMsgBean != null) {
			if(!"0".equals(alertMsgBean.getModifyFlag())) {
				new ReturnBeanTask().execute(alertMsgBean.getId());
			}
			handleAlertClick(context, alertMsgBean);
		}
	}
	/**
	 * Launches an installed app only when packageName is set and differs from this app. Otherwise
	 * it starts a download unless one is already running, and shows the downloading toast in both
	 * cases.
	 */
	public static void openAppOrDownload(Context context, String packageName, String url, String content){
		Intent intent = null;
		if (!TextUtils.isEmpty(packageName) && !packageName.equals(context.getPackageName())) {
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		}
		if (intent != null) {
			context.startActivity(intent);
		} else {
			if (!DownloadState.downloading) {
				startDownloadService(context, url, content);
			}
			ToastUtil.showToast(context, "正在下载中...");
		}
	}
	private static void startDownloadService(Context context, String url, String content) {
		try {
			// updateType is fixed at 1 for these downloads.
			UpdateResponse updateResponse = buildUpdateResponse(url, content, 1);
			Intent intent = new Intent(context, DownloadingService.class);
			intent.putExtra("updateResponse", updateResponse);
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the payload that DownloadingService receives in the "updateResponse" extra, tagged
	 * with download type "pushDown", an empty md5 and the current app version.
	 */
	public static UpdateResponse buildUpdateResponse(String url, String content, int updateType) {
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setCurrentVersion(AppConfig.appVersion);
		updateResponse.setDownLoadUrl(url);
		updateResponse.setMd5Str("");
		updateResponse.setDownloadType("pushDown");
		updateResponse.setUpdateContext(content);
		updateResponse.setUpdateType(updateType);
		return updateResponse;
	}
}
