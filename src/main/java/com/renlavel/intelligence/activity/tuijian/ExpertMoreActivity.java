/*
 * Shows a list of experts fetched from a URL passed in the launching intent, titles and ranks it
 * by the intent's slideIndex, and lets a logged-in user follow experts. onCreate reads the intent,
 * sets up the views and registers this activity with ExportDataService. Every onResume re-reads
 * the user and requests the list again, so returning from login refreshes it. Service results go
 * to responseHandler and errors to qmcErrorHandler, both of which are given this activity as their
 * callback. errorCode_SUCCESS and errorCode_ERROR then pick their branch by comparing the request
 * code with exportRequestCode or subscribeRequestCode.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavel.intelligence.adapter.ExpertMoreAdapter;

import butterknife.BindView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.ExportCallback;
import app.util.AppUtils;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.CommonDefaultPageLayout;
import com.renlavel.intelligence.controller.service.ExportDataService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.home.HomeExpertBean;

import java.util.List;

public class ExpertMoreActivity extends QmBaseActivity implements OnClickListener,ErrorCallback,ResultCallback,ExportCallback{

	private Context context = this;
    //推荐专家请求地址
	private String expertUrl = "";
	/**
	 * Holds the current user's number, or an empty string when nobody is logged in; it is sent
	 * with every list request.
	 */
	private String userNo= "";
	/**
	 * Tags list requests so the shared callbacks can tell them from follow requests, so the two
	 * codes must stay distinct.
	 */
	private String exportRequestCode = "requestExpertMoreActivityExportCode";
	private String subscribeRequestCode = "requestExpertMoreActivitySubscrobeCode";	
	private UserBean currentUser;
	private ExpertMoreAdapter adapter;
	private ResultHandler responseHandler = new ResultHandler(this);
	private ProgressDialog progressDialog;
	/**
	 * Tab position from the intent, -1 when absent; it chooses the title and whether ranks are
	 * shown.
	 */
	private int slideIndex = -1;
	@Inject
	private ExportDataService exportDataService;
	@Inject
	private DialogHandler qmcErrorHandler;
	@Inject
	private UserInfoManager userUtils;
	@BindView(R.id.commonBackBtn)
    Button commonBackBtn;
	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;
	@BindView(R.id.expertRecycleView)
	ListView expertRecycleView;
	@BindView(R.id.noDataOrNetPage)
	CommonDefaultPageLayout noDataOrNetPage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			loadIntentArgs();
			initViews();
			registerDataService();
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		refreshUserInfo();
		// Runs on every resume, including the first, so the list is also reloaded after coming
		// back from the login screen.
		loadExpertList();
	}
	/**
	 * load request params...
	 */
	private void loadIntentArgs(){
		Intent intent = getIntent();
		expertUrl = intent.getStringExtra("expertUrl");
		slideIndex = intent.getIntExtra("slideIndex", -1);
		refreshUserInfo();
	}
	/**
	 * refresh user info
	 */
	private void refreshUserInfo(){
		currentUser = userUtils.getUserInfo();
		if (currentUser != null) {
			userNo = currentUser.getUserNo();
		}else {
			// Cleared when no user is found, so a stale number is not sent with the next request.
			userNo = "";
		}
	}
	
	@Override
	protected int getContentView() {
		return R.layout.expert_morer_expert_main_layout;
	}
	/**注册数据服务*/
	private void registerDataService(){
		exportDataService.addItem(this);
		exportDataService.setErrorCallback(this);
	}
	/**获取专家数据*/
	private void loadExpertList(){
		// The dialog is kept in a field so the success path or the error handler can dismiss it
		// later.
		progressDialog = AppUtils.showLoadingDialog(context, true);
		exportDataService.requestExpertsByUrl(exportRequestCode, userNo, expertUrl);
	}
	/**
	 * Without a login, this opens the login screen with request code 1000 instead of following,
	 * and onResume reloads the list on return. The follow value is passed to followExpert
	 * unchanged.
	 */
	public void subscribe(String expertId,String follow) {
		if (!userUtils.isLoggedIn()) {
			startActivityForResult(new Intent(this, UserLoginActivity.class), 1000);
		}else {	
			progressDialog = AppUtils.showLoadingDialog(context, true);	
			exportDataService.followExpert(subscribeRequestCode, expertId, follow);
		}
	}
	/**专家展示区域标题*/
	private String getTitleForSlide(){
		// Defaults to the 更多专家 title, so -1 or any index above 3 gets the same title as index 1.
		String resultStr = "更多专家";
		if (slideIndex == 0) {
			resultStr = "我的关注";
		}else if (slideIndex == 1) {
			resultStr = "更多专家";
		}else if (slideIndex == 2) {
			resultStr = "盈利榜";
		}else if (slideIndex == 3) {
			resultStr = "命中榜";
		}
		return resultStr;
	}
	/**初始化页面视图*/
	private void initViews() {
		centerTopTitle.setText(getTitleForSlide());
		commonBackBtn.setOnClickListener(this);
		commonBackBtn.setVisibility(View.VISIBLE);
		adapter =  new ExpertMoreAdapter(context);
		// Ranks are hidden for slides 0 and 1 and shown for every other value, including the
		// default -1.
		adapter.setShowRank(slideIndex==0||slideIndex==1?false:true);
		expertRecycleView.setAdapter(adapter);
		// Prepares the empty page's image and text; errorCode_ERROR makes it visible only when a
		// list request fails.
		noDataOrNetPage.setNoBetDataLayoutShow(R.drawable.common_info_no_data_bg,"您还没有关注的专家");		
	}
	public void showExperts(List<HomeExpertBean> list) {
		adapter.setData(list);
		adapter.notifyDataSetChanged();
	}
	/**返回*/
	private void goBack(){
		finish();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		// Only a default branch exists, so no result is acted on here; the refresh after login
		// comes from onResume.
		switch (resultCode) {
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.commonBackBtn:
				goBack();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		exportDataService.removeItem(this);	
		exportDataService.release();
	}
	@Override
	public void onExportResult(final ReturnBean returnBean,final String _requestCode) {
		// The last argument is true only for follow results.
		responseHandler.sendSingle(returnBean, _requestCode, "single", subscribeRequestCode.equals(_requestCode));
	}
	@Override
	public void onExportOtherResult(ReturnBean returnBean, String _requestCode) {
		
	}
	@Override
	public void errorCallBack(String type, String errorCode, String msg,String _requestCode) {
        // The handler gets the current progress dialog and this activity as its listener before
        // the error is passed on.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(type, errorCode, msg,_requestCode);
	}
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String _requestCode) {
		try {
			if (exportRequestCode.equals(_requestCode)){
				// Parses the result into a list of HomeExpertBean. A successful reply always hides
				// the empty page, even when the list is empty.
				List<HomeExpertBean> experts = JsonUtils.parseList(((ReturnBean)baseBean).getResult(), HomeExpertBean.class);
				showExperts(experts);
				noDataOrNetPage.setVisibility(View.GONE);
				expertRecycleView.setVisibility(View.VISIBLE);
			}else if (subscribeRequestCode.equals(_requestCode)) {
				AppUtils.dismissDialog(progressDialog);
				// After a follow, the dialog is dismissed and the list reloaded, which opens a new
				// dialog. The early return keeps the shared dismiss below from closing that new
				// one.
				loadExpertList();
				return;
			}
			AppUtils.dismissDialog(progressDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void errorCode_SUCCESS(List<BaseBean> listResults, String _requestCode) {

	}
	@Override
	public void errorCode_ERROR(String type, String errorCode, String msg,String _requestCode) {
		try {
			if (exportRequestCode.equals(_requestCode)) {
				// Only a failed list request swaps the list for the empty page; a failed follow
				// changes no view here.
				expertRecycleView.setVisibility(View.GONE);
				noDataOrNetPage.setVisibility(View.VISIBLE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@Override
	public Context getContext() {
		return this;
	}	
}
