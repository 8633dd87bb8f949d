/*
 * Shows one expert recommendation with its title, detail and reason blocks, its prices and a pay
 * bar, and lets the user follow the expert or pay for the recommendation. The expert and
 * recommendation ids come from the launching intent and are read again in onNewIntent. The detail
 * itself is requested in onResume and onNewIntent through ExportDataService. Results from the
 * export, purchase and account services are forwarded to responseHandler and errors to
 * qmcErrorHandler; the errorCode_SUCCESS and errorCode_ERROR methods then act on the request code.
 * Logging in from this screen uses request code 1000, and on success the account is queried and
 * saved through UserInfoManager.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.BuyStateCallback;
import app.listener.ExportCallback;
import app.listener.ProfileCallback;

import butterknife.BindView;

import app.storage.ShellPreferences;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.JsonUtils;
import app.util.SwitchSettings;

import com.google.inject.Inject;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailTitleLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendReasonLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.controller.service.ExportDataService;
import com.renlavel.intelligence.controller.service.BuyStateService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;

import java.util.List;

public class ExpertRecommendDetailActivity extends QmBaseActivity implements OnClickListener,ErrorCallback,ResultCallback,ExportCallback,BuyStateCallback,ProfileCallback{

	private Context context = this;
	String recommendId;
	/**
	 * Taken from the intent and copied onto each parsed detail; it is also the target of follow
	 * requests.
	 */
	private String expertId;
	/**
	 * loadUser leaves this unchanged when no user is found, so it keeps its last value, which is
	 * initially empty.
	 */
	private String userNo= "";
	private String exportRequestCode = "requestExpertRecommendDetailActivityExportCode";
	private String subscribeRequestCode = "requestExpertRecommendDetailActivitySubscrobeCode";	
	private UserBean currentUser;
	private ResultHandler responseHandler = new ResultHandler(this);
	/**
	 * Null until the first detail response arrives; subscribe and confirmPay read it.
	 */
	ExpertRecommendDetail recommendDetail;
	private ProgressDialog progressDialog;
	//是否需要刷新页面
	boolean needRefresh = true;
	@Inject
	protected SimpleConfirmDialog commonPopWindow;
	@Inject
	private ExportDataService exportDataService;
	@Inject
	private DialogHandler qmcErrorHandler;
	@Inject
	UserInfoManager userUtils;
	@Inject
	private SimpleQueryService userCenterService;
	@Inject
    private CountDownService commonService;
	@Inject
	protected ShellPreferences sharedPreferences;
	@Inject
	BuyStateService toBuyService;
	@BindView(R.id.commonBackBtn)
    Button commonBackBtn;
	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;
	@BindView(R.id.smoothRefreshLayout)
	SmoothRefreshLayout smoothRefreshLayout;
	@BindView(R.id.expertRecommendDetailTitleLayout)
	ExpertRecommendDetailTitleLayout expertRecommendDetailTitleLayout;
	@BindView(R.id.expertRecommendDetailLayout)
	ExpertRecommendDetailLayout expertRecommendDetailLayout;
	@BindView(R.id.recommendReasonLayout)
	ExpertRecommendReasonLayout recommendReasonLayout;
	@BindView(R.id.confirmBtn)
	TextView confirmBtn;
	@BindView(R.id.parentLayout)
	RelativeLayout parentLayout;
	@BindView(R.id.originalPriceView)
	TextView originalPriceView;
	@BindView(R.id.payAmountView)
	TextView payAmountView;
	@BindView(R.id.orderFlagView)
	ShapeTextView orderFlagView;
	@BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
	/**
	 * Request code for the account query made after login, matched in errorCode_SUCCESS.
	 */
	private String userAccountRequestCode = "ExpertRecommendDetailActivity";
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// No request is sent here; the first detail load comes from onResume.
			parseIntent(getIntent());
			initViews();
			initRefreshLayout();
			registerServices();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    @Override
	protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	// A new intent replaces both ids and reloads the user before the detail is requested
    	// again.
    	parseIntent(intent);
    	loadRecommendDetail();
	}
    
	@Override
	protected int getContentView() {
		return R.layout.export_recommend_detail_layout;
	}
	/**
	 * 解析params...
	 */
	private void parseIntent(Intent intent){
		expertId = intent.getStringExtra("expertId");
		recommendId = intent.getStringExtra("recommendId");
		loadUser();
	}
	/**
	 * 加载用户信息
	 */
	private void loadUser(){
		currentUser = userUtils.getUserInfo();
		if (currentUser != null) {
			userNo = currentUser.getUserNo();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		loadUser();		
		// Runs on every resume, so the detail also refreshes after coming back from another
		// screen.
		loadRecommendDetail();
	}
	/**注册数据服务*/
	private void registerServices(){
		// exportDataService and toBuyService report errors to this activity, while
		// userCenterService is only given this activity as a listener.
		exportDataService.addItem(this);
		exportDataService.setErrorCallback(this);
		toBuyService.addItem(this);
		toBuyService.setErrorCallback(this);
		recommendReasonLayout.setCommonService(commonService);
		userCenterService.addItem(this);
	}
	/**初始化页面视图*/
	private void initViews() {
		centerTopTitle.setText("方案详情");
		commonBackBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		commonBackBtn.setVisibility(View.VISIBLE);		
	}
	private void initRefreshLayout(){
		// Pull-down refresh is on while load-more and over-scroll are off, and the refresh view
		// stays shown while a refresh runs.
		smoothRefreshLayout.setDisableRefresh(false);
		smoothRefreshLayout.setDisableLoadMore(true);
		smoothRefreshLayout.setEnableOverScroll(false);
		smoothRefreshLayout.setEnableKeepRefreshView(true);
		QmcRefreshHeader header = new QmcRefreshHeader(this);
		// Adds 4dp above and below the header, converted to pixels for this screen's density.
		header.setPadding(0, DensityUtils.dip2px(4f, this), 0, DensityUtils.dip2px(4f, this));	
		smoothRefreshLayout.setHeaderView(header);
		smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
		smoothRefreshLayout.setOnRefreshListener(new RefreshListener(this));
	}
	/**
	 * 刷新页面
	 */
	public void loadRecommendDetail(){
		// Unlike follow and pay, this request opens no loading dialog.
		exportDataService.requestRecommendDetail(exportRequestCode, recommendId, userNo);
	}
	public void subscribe() {
		if (!userUtils.isLoggedIn()) {
			startActivityForResult(new Intent(this, UserLoginActivity.class), 1000);
		}else {	
			progressDialog = AppUtils.showLoadingDialog(context, true);	
			// The follow value from the loaded detail is passed as it is, so recommendDetail must
			// have loaded before this is called.
			exportDataService.followExpert(subscribeRequestCode, expertId, recommendDetail.getFollow());
		}
	}
	private void showDetail(ReturnBean returnBean){
		// The result string is parsed into ExpertRecommendDetail, and expertId from the intent is
		// written onto it before the prices and the three layouts are updated from it.
		recommendDetail = JsonUtils.fromJson(returnBean.getResult(),ExpertRecommendDetail.class);
		recommendDetail.setExpertId(expertId);
		updatePriceViews();
		expertRecommendDetailTitleLayout.setRecommendDetail(recommendDetail);
		expertRecommendDetailLayout.setRecommendDetail(recommendDetail);
		recommendReasonLayout.setRecommendDetail(recommendDetail);
	}
	private void updatePriceViews(){
	    //是否需要显示原价
		if(TextUtils.isEmpty(recommendDetail.getAmount())){
			originalPriceView.setVisibility(View.GONE);
		}else if(recommendDetail.getAmount().equals(recommendDetail.getPayment())){
			//原价与实付相同时不显示原价
			originalPriceView.setVisibility(View.GONE);
		} else{
			// Example: amount 1000 with payment 800 shows the original price struck through beside
			// the paid one, while equal values hide it.
			originalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.setText(DialogUtils.formatAmount(recommendDetail.getAmount())+"红料");
			// setFlags replaces every flag on this view's paint with strike-through alone.
			originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		
		//是否显示标签
		String isReturnStr = recommendDetail.getIsReturn();
		// The tag shows only when isReturn is exactly the string 1; null or any other value hides
		// it.
		if(!TextUtils.isEmpty(isReturnStr) && "1".equals(isReturnStr)){
			orderFlagView.setVisibility(View.VISIBLE);
		}else{
			orderFlagView.setVisibility(View.GONE);
		}
		// The paid amount is always shown, formatted by DialogUtils and followed by the unit text.
		payAmountView.setText(DialogUtils.formatAmount(recommendDetail.getPayment())+"红料");
		
		String orderState = recommendDetail.getOrderState();
		//未付款的单子展示底部模块
		if("1".equals(orderState) 
				||"2".equals(orderState)
				||"4".equals(orderState)
				|| "1".equals(recommendDetail.getPayState())
				|| "0".equals(recommendDetail.getCanBuy())){
			// Any one of order state 1, 2 or 4, pay state 1 or canBuy 0 hides the pay bar.
			// Otherwise the bar is shown, including when these fields are null.
			bottomLayout.setVisibility(View.GONE);
		}else{
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}
	public void confirmPay() {
		try {
			if (!userUtils.isLoggedIn()) {
				startActivityForResult(new Intent(this, UserLoginActivity.class), 1000);
			}else {
				// The payment is divided by 100 with integer division, so 2550 becomes 25. A null
				// or non-numeric payment throws and is caught below, so no popup appears.
				long amount = Long.parseLong(recommendDetail.getPayment())/100;
				String msg = "您将支付"+amount+"红料购买本场比赛推荐";
				showPayPopup("付款确认", msg, "确定", true ,true,false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void showPayPopup(String title,String msg,String confirmText,boolean isCancelable,boolean isLoad,boolean isFinish){
		commonPopWindow.setTwoButtons(isCancelable);
		commonPopWindow.setTitleAndContent(title,msg);
		commonPopWindow.setOutsideTouchable(true);
		// isFinish forces a single button, whatever isCancelable asked for.
		if (isFinish) {
			commonPopWindow.setTwoButtons(false);
		}
		commonPopWindow.show(parentLayout);
		// The listener and OK text are set after show; PayConfirmListener receives isLoad.
		commonPopWindow.setListener(new PayConfirmListener(this,isLoad));
		commonPopWindow.setOkText(confirmText);
	}
	private void queryUserAccount(){
		// onActivityResult runs before onResume, so the user who just logged in is read first.
		// When it is null, no query is sent.
		loadUser();
		if (currentUser != null) {
			progressDialog = AppUtils.showLoadingDialog(this, true);
			// The account result comes back under userAccountRequestCode and is stored in
			// errorCode_SUCCESS.
			userCenterService.loadSimpleQuery(currentUser.getUserNo(), userAccountRequestCode);
		}
	}
	private void saveUserAccount(ReturnBean returnBean){
		UserAccountBean bean = JsonUtils.fromJson(returnBean.getResult(), UserAccountBean.class);
		// Relies on currentUser having been set by queryUserAccount; the updated user is then
		// saved through userUtils.
		currentUser.setUserAccountBean(bean);
		userUtils.saveUserInfo(currentUser);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		switch (resultCode) {
		case RESULT_OK:
			// Follow and pay both use 1000 for login, so either path ends in an account query; a
			// cancelled login does nothing.
			if (1000 == requestCode) {//登录成功
				try {
					queryUserAccount();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String _requestCode) {
		try {
			if (exportRequestCode.equals(_requestCode)){
				// The detail reply fills the page.
				showDetail((ReturnBean)baseBean);
			}else if (subscribeRequestCode.equals(_requestCode)) {
				// A follow or a purchase both just reload the detail.
				loadRecommendDetail();
			}else if(goToBuyRequestCode.equals(_requestCode)){
				//购买成功刷新
				loadRecommendDetail();
			}else if (userAccountRequestCode.equals(_requestCode)) {
				saveUserAccount((ReturnBean)baseBean);
			}
			// Runs for every request code, including unknown ones, and closes whichever dialog was
			// opened last.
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
			// Only failures of the purchase request pass this check.
			if (!exportRequestCode.equals(_requestCode)
					&& !subscribeRequestCode.equals(_requestCode)
					&& goToBuyRequestCode.equals(_requestCode)){
				if ("1002".equals(errorCode)) {
					// When the stored switch value equals 1, error 1002 opens nothing.
					if ("1".equals(sharedPreferences.getString("userSwitchRw",SwitchSettings.limitFreeSwitchKey,"0"))) {
						return;
					}
					Intent intent = new Intent();
		            intent.setClass(this, UserLoginActivity.class);
					// Started without a request code, so coming back from this login does not
					// trigger the account query in onActivityResult.
					startActivity(intent);
				}
				needRefresh = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public Context getContext() {
		return this;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		exportDataService.removeItem(this);	
		exportDataService.release();
	}
	private void goBack(){
		finish();
	}
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.commonBackBtn:
				goBack();
				break;
			case R.id.confirmBtn: // 订购			
				// The pay tap is tracked before the login check, so it is logged even when login
				// is needed.
				EventTracker.onEvent( context, "zjjdxq_pay");
				confirmPay();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	@Override
	public void onExportResult(final ReturnBean returnBean,final String _requestCode) {
		// The flag is true only for follow results, as on the list screen.
		responseHandler.sendSingle(returnBean, _requestCode, "single", subscribeRequestCode.equals(_requestCode));
	}
	@Override
	public void onExportOtherResult(ReturnBean returnBean, String _requestCode) {
		// Unlike onExportResult, no flag is passed here.
		responseHandler.sendSingle(returnBean, _requestCode, "single");
	}
	@Override
	public void errorCallBack(String type, String errorCode, String msg,String _requestCode) {
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(type, errorCode, msg,_requestCode);
	}
	@Override
	public void onUpdateBuyState(BaseBean baseBean, String _requestCode) {
		// Purchase-state updates are forwarded without the flag.
		responseHandler.sendSingle(baseBean, _requestCode, "single");
	}	
	/**
	 * Request code compared in the success and error handlers to recognise purchase results.
	 */
	String goToBuyRequestCode = "requestGoToBuyCode";
	@Override
	public void onProfile(ReturnBean returnBean, String _requestCode) {
		// Profile results are forwarded the same way, without the flag.
		responseHandler.sendSingle(returnBean, _requestCode, "single");	
	}	
}
