/*
 * Settings screen with a push-notification master switch and a logout action. On create it shows
 * the switch state cached in preferences, then LoadPushStateTask fetches the server state, which
 * can override it. Tapping the switch flips mainSwitchOn, redraws the button and runs
 * SavePushStateTask, which writes the new state to preferences only when the server returns 0000.
 * Logout goes through a confirmation dialog whose callback runs LogoutTask; on success it wipes
 * the token, the user number and the saved login flags, then closes the screen.
 */
package com.renlavel.intelligence.activity.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.request.AccountApi;
import app.util.AppUtils;
import app.util.JsonUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.SearchService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.PushStateBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import app.storage.ShellPreferences;

import java.util.List;

public class SettingActivity extends QmBaseActivity implements OnClickListener, ResultCallback{
	
	@BindView(R.id.login_quit)
	ShapeTextView login_quit;
	@BindView(R.id.quiet_btn)
	TextView selectorButton;
	@Inject
	private SimpleConfirmDialog commonPopWindow;
	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;
	@BindView(R.id.commonBackBtn)
	Button commonBackBtn;
	@BindView(R.id.container)
	LinearLayout container;

	@Inject
	private UserBean userBean;
	@Inject
	private SearchService messageService;
	@Inject
	private UserInfoManager userUtils;
	@Inject
	private AccountApi httpCommonInterfance;
	/**
	 * The cached switch is read through this field, while all preference writes in this class go
	 * through shelw.
	 */
	@Inject
	private ShellPreferences rwSharedPreferences;
	@Inject
	private ShellPreferences shelw;
	
	private ResultHandler helper = new ResultHandler(this);
	/**
	 * Current switch state, read and written on the UI thread by onClick and the tasks'
	 * onPostExecute; it is flipped before the save request but stored only after the save
	 * succeeds.
	 */
	private boolean mainSwitchOn = false;
	
	/**
	 * Set by togglePushSwitch just before SavePushStateTask reads it on a background thread.
	 */
	private String pushStatus = "0"; //push 设置 0表示关闭，1表示打开
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userBean = userUtils.getUserInfo();
		
		initView();
		// Runs after initView, so a successful server reply redraws over the cached state shown
		// there.
		new LoadPushStateTask().execute("");
	}
	
	private void initView() {
		centerTopTitle.setText("设置");
		
		// Defaults to on when no value has been saved yet.
		mainSwitchOn = rwSharedPreferences.getBoolean("pushState", "mainSwitch", true);
		if(mainSwitchOn){
			selectorButton.setBackgroundResource(R.drawable.btn_open_bg);
		}else{
			selectorButton.setBackgroundResource(R.drawable.btn_close_bg);
		}
		commonBackBtn.setVisibility(View.VISIBLE);
		commonBackBtn.setOnClickListener(this);
		login_quit.setOnClickListener(this);	
		selectorButton.setOnClickListener(this);
	}
	
	private void applyPushStates(List<PushStateBean> pushStateList) {
		// A null or empty list means the switch is on; a non-empty list with no mainSwitch entry
		// leaves the current state unchanged.
		if(pushStateList != null && pushStateList.size() != 0){
			for(int i=0;i<pushStateList.size();i++){
				// Only mainSwitch entries are applied; if there are several, the last one wins.
				if("mainSwitch".equals(pushStateList.get(i).getPushType())){
					applyPushState(pushStateList.get(i), selectorButton);
				}
			}
		}else{
			selectorButton.setBackgroundResource(R.drawable.btn_open_bg);
			mainSwitchOn = true;
		}
	}
	
	private void applyPushState(PushStateBean bean, TextView selector){
		// Any status other than 0 or 1 leaves both the button and the flag as they were.
		if("0".equals(bean.getStatus())){
			selector.setBackgroundResource(R.drawable.btn_close_bg);
			mainSwitchOn = false;
		}else if("1".equals(bean.getStatus())){
			selector.setBackgroundResource(R.drawable.btn_open_bg);
			mainSwitchOn = true;
		}
	}
	
	@Override
	protected int getContentView() {
		return R.layout.setting_layout;
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.commonBackBtn:
				this.finish();
				break;
			case R.id.quiet_btn:
				// Flipped before togglePushSwitch so that it draws and sends the new value; if the
				// save then fails, the switch stays flipped on screen, but the preference keeps
				// the old value.
				mainSwitchOn = !mainSwitchOn;
				togglePushSwitch();
				break;
			case R.id.login_quit:
				showLogoutDialog();
				break;
		}
	}
	
	private void togglePushSwitch(){
		if(mainSwitchOn){
			selectorButton.setBackgroundResource(R.drawable.btn_open_bg);
			pushStatus = "1";
		}else{
			selectorButton.setBackgroundResource(R.drawable.btn_close_bg);
			pushStatus = "0";
		}
		// The request runs off the UI thread, so a quick second tap can start another save
		// carrying the newer status.
		new SavePushStateTask().execute("");
	}

	@Override
	public void errorCode_SUCCESS(BaseBean data, String tag) {
		
	}

	@Override
	public void errorCode_SUCCESS(final List<BaseBean> data, String tag) {
		
	}

	@Override
	public void errorCode_ERROR(String errorcode, String msg, String data, String tag) {
		
	}

	@Override
	public Context getContext() {
		return null;
	}

	public void showLogoutDialog(){
		commonPopWindow.setTwoButtons(true);
		commonPopWindow.setOutsideTouchable(true);
		commonPopWindow.setTitleAndContent("退出提示", "确定退出账号吗？");
		// The dialog is shown anchored on the container view.
		commonPopWindow.show(container);
		commonPopWindow.setListener(new LogoutPopCallback(this));
	}

	class LoadPushStateTask extends AsyncTask<String, Object, ReturnBean> {	//加载push状态
		@Override
		protected ReturnBean doInBackground(String... arg0) {
			// Runs on a background thread; the raw reply is parsed into a ReturnBean, whose result
			// string carries the list of push states.
			ReturnBean data = JsonUtils.fromJson(httpCommonInterfance.getPushSettings(userBean.getUserNo()), ReturnBean.class);
			return data;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			super.onPostExecute(result);
			
			// "0000" is the success code checked throughout this class; an empty reply (null) keeps the cached state.
			if(result != null && "0000".equals(result.getErrorCode())){
				// The result string is parsed a second time, into PushStateBean entries.
				List<PushStateBean> pushStateList = JsonUtils.fromJsonList(result.getResult(), PushStateBean.class);
				applyPushStates(pushStateList);
			}
		}
	}

	class SavePushStateTask extends AsyncTask<String, Object, ReturnBean> {	//保存push状态
		@Override
		protected ReturnBean doInBackground(String... arg0) {
			// Sends only the main switch, with the pushStatus value set by togglePushSwitch.
			String data = httpCommonInterfance.changePushSettings(userBean.getUserNo(), "mainSwitch", pushStatus);
			return JsonUtils.fromJson(data, ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			super.onPostExecute(result);
			// A null reply shows nothing.
			if(result != null){
				if("0000".equals(result.getErrorCode())){
					ToastUtil.showToast(SettingActivity.this, "保存成功");
					// The cached state is written only after the server accepts it, so initView
					// shows the saved value the next time the screen opens.
					shelw.putBoolean("pushState", "mainSwitch", mainSwitchOn);
				}else{
					// The message toast is shown only when handlePayCode returns false.
					boolean isSpecialCode = AppUtils.handlePayCode(SettingActivity.this, result.getErrorCode(), result.getMessage());
					if(!isSpecialCode) ToastUtil.showCustomToast(SettingActivity.this, result.getMessage());
				}
			}
		}
	}

	class LogoutTask extends AsyncTask<String, Object, ReturnBean> {	//退出登录
		@Override
		protected ReturnBean doInBackground(String... arg0) {
			ReturnBean data = null;
			try {
				// A null or empty reply becomes a new ReturnBean rather than null; only an
				// exception leaves data null, which onPostExecute reports as a failed logout.
				String data2 = httpCommonInterfance.getUserDetail(userBean.getUserNo());
				if(data2!=null && !"".equals(data2)) data = JsonUtils.fromJson(data2, ReturnBean.class);
				else data = new ReturnBean();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			if(result==null) ToastUtil.showCustomToast(SettingActivity.this, "退出失败");
			else if("0000".equals(result.getErrorCode())){
				// Local logout: blanks the token and user number, turns off saved and automatic
				// login, and nulls the global session values in AppConfig.
				userBean.setAccessToken("");
				userBean.setUserNo("");
				shelw.putBoolean("userInfo", "login_success", false);
				shelw.putBoolean("userInfo", "auto_login", false);
				shelw.putString("userInfo", "password", "");	//退出时清空密码
				userUtils.saveUserInfo(userBean);	//更新本地的信息
				AppConfig.currentAccessToken = null;
				AppConfig.sessionUserNo=null;
				shelw.putBoolean("userInfo", "isHandLogin", true);
				SettingActivity.this.finish();
			}else{
				ToastUtil.showCustomToast(SettingActivity.this, result.getMessage());
			}
		}
	}
}
