/*
 * Shows the details of one order. onCreate reads the "orderId" intent extra, registers this
 * activity with the injected HomeService, and starts a load tagged with requestCodeKey while a
 * cancelable loading dialog is shown. The response comes back through errorCode_SUCCESS. It parses
 * the result into an OrderDetailBean and passes it to the top, middle and bottom layouts. Failures
 * go through errorCallBack to the injected DialogHandler. onDestroy closes the dialog, unregisters
 * this activity and releases the service, which undoes the setup done in onCreate.
 */
package com.renlavel.intelligence.activity.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.listener.LiveCallback;

import butterknife.BindView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.SwitchSettings;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.component.orderview.OrderDetailBottomLayout;
import com.renlavel.intelligence.component.orderview.OrderDetailMiddleLayout;
import com.renlavel.intelligence.component.orderview.OrderDetailTopLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.HomeService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.OrderDetailBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligencea.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DataOrderDetailActivity extends QmBaseFragmentActivity implements View.OnClickListener,
		ErrorCallback,ResultCallback,LiveCallback {

	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;
	@BindView(R.id.commonBackBtn)
	Button commonBackBtn;
	@BindView(R.id.smoothRefreshLayout)
	SmoothRefreshLayout smoothRefreshLayout;
	@BindView(R.id.order_detail_top_layout)
	OrderDetailTopLayout orderDetailTopLayout;
	@BindView(R.id.order_detail_middle_layout)
	OrderDetailMiddleLayout orderDetailMiddleLayout;
	@BindView(R.id.checkOrderView)
	TextView checkOrderView;
	@Inject
	protected DialogHandler qmcErrorHandler;
	@BindView(R.id.orderDetailBottomLayout)
	OrderDetailBottomLayout orderDetailBottomLayout;
	/**
	 * Tag sent with every detail request and matched in errorCode_SUCCESS, so this activity
	 * ignores responses that carry any other tag.
	 */
	private static String requestCodeKey = "ORDER_DETAIL_REQUEST_CODE";
	private String orderId;
	private ProgressDialog progressDialog;
	/**
	 * Captures this activity as it is built. The loading dialog is shown with it.
	 */
	private  Context context = DataOrderDetailActivity.this;
	@Inject
	private SwitchSettings userSwitchManager;

	/**
	 * Handles responses that arrive through onSchedule. See the comment there.
	 */
	private ResultHandler resultHandler = new ResultHandler(
			DataOrderDetailActivity.this);

	@Inject
	HomeService orderDetailService;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		// The lines below use injected and bound fields, so these must be set by the time
		// super.onCreate returns. This activity is passed both as an item and as a listener.
		// onDestroy undoes the register call with unregister.
		orderDetailService.addItem(this);
		orderDetailService.register(this);
		loadOrderDetail();
		orderDetailMiddleLayout.setUserSwitchManager(userSwitchManager);
		orderDetailBottomLayout.setUserSwitchManager(userSwitchManager);
	}

	final void loadOrderDetail() {
		// Replaces the field on every call. Success handling, error handling and onDestroy all
		// close whichever dialog the field holds at that moment.
		progressDialog = AppUtils.showLoadingDialog(context, true);
		progressDialog.setCanceledOnTouchOutside(true);
		// The result is not returned here. It comes back later through errorCode_SUCCESS or
		// errorCallBack, tagged with requestCodeKey.
		orderDetailService.loadHome(orderId,requestCodeKey);
	}

	@Override
	protected void initView() {
		initTitleBar();
		initRefreshLayout();
		checkOrderView.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		refreshOnResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void refreshOnResume() {
		
	}

	/**
	 * Turns on pull-down refresh and turns off load-more and over-scroll. The header gets 4 dp of
	 * padding above and below, converted to pixels for this screen. OrderDetailRefreshListener is
	 * built with this activity and handles the pull.
	 */
	private void initRefreshLayout() {
		smoothRefreshLayout.setDisableRefresh(false);
		smoothRefreshLayout.setDisableLoadMore(true);
		smoothRefreshLayout.setEnableOverScroll(false);
		smoothRefreshLayout.setEnableKeepRefreshView(true);
		QmcRefreshHeader headerView = new QmcRefreshHeader(this);
		headerView.setPadding(0, DensityUtils.dip2px(4.0F, this), 0, DensityUtils.dip2px(4.0F, this));
		smoothRefreshLayout.setHeaderView(headerView);
		smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
		smoothRefreshLayout.setOnRefreshListener(new OrderDetailRefreshListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_data_order_detail_layout;
	}

	@Override
	public void errorCode_SUCCESS(BaseBean data, String tag) {
		// A response with another tag skips every step, so the dialog and the refresh header both
		// stay as they are.
		if(requestCodeKey.equals(tag)){
			AppUtils.dismissDialog(progressDialog);
			// Stops the pull-to-refresh header. The header has to stop whether this load came from
			// onCreate or from a pull.
			smoothRefreshLayout.refreshComplete();
			// Assumes the bean for this tag is a ReturnBean. Any other type would throw
			// ClassCastException here.
			ReturnBean returnBean = (ReturnBean)data;
			OrderDetailBean item = JsonUtils.fromJson(returnBean.getResult(),
					OrderDetailBean.class);
			// The same parsed item goes to the top layout and, through showRecommendData, to the
			// middle and bottom layouts.
			showOrderDetail(item);
		}

	}

	private void showOrderDetail(OrderDetailBean item) {
		orderDetailTopLayout.setData(item);
		showRecommendData(item);
	}
	
	private void showRecommendData(OrderDetailBean item) {
		orderDetailMiddleLayout.setRecommendData(item);
		orderDetailBottomLayout.setRecommendData(item);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> data, String tag) {
		

	}

	@Override
	public void errorCode_ERROR(String data,String code, String errorId,
                                String requestUrlAndParas) {
	}

	@Override
	public Context getContext() {
		return DataOrderDetailActivity.this;
	}

	@Override
	public void errorCallBack(String struts, String errrorid, String message, String requestCode) {
		// Ends the refresh so that a failed pull does not leave the header spinning. The current
		// dialog and this activity are then handed to the error handler before it reports the
		// error.
		smoothRefreshLayout.refreshComplete();
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendError(struts, errrorid, message, requestCode);
	}

	private void initTitleBar() {
		centerTopTitle.setText("订单详情");
		commonBackBtn.setVisibility(View.VISIBLE);
		commonBackBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back button finishes the activity. checkOrderView opens MainActivity in a new task
		// with "isAppInternalTurn" set to true and "mainTabIndex" set to 0.
		switch (v.getId()) {
		case R.id.commonBackBtn:
			finish();
			break;
		case R.id.checkOrderView:
			Intent intent = new Intent(DataOrderDetailActivity.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("isAppInternalTurn", true);
			intent.putExtra("mainTabIndex", 0);
			startActivity(intent);
			break;
		}
	}
	@Override
	public void onSchedule(ReturnBean bean, String tag) {
		// Forwards the bean and its tag to resultHandler with the fixed mode string "single".
		resultHandler.sendSingle(bean, tag, "single");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any dialog still open, then detaches from the service that onCreate registered
		// with.
		AppUtils.dismissDialog(progressDialog);
		orderDetailService.unregister(this);
		orderDetailService.release();
	}
}
