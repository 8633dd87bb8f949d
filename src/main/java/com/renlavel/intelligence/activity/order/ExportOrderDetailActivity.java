/*
 * Shows the details of one order's expert recommendation and lets the user act on its expert
 * through ExportDataService. onCreate only reads the "orderId" extra and registers this activity
 * with HomeService and ExportDataService. onResume then reloads the detail on every resume.
 * errorCode_SUCCESS routes responses by tag. A requestCodeKey response is parsed into an
 * ExpertRecommendDetail and passed to four layouts. A subscribeCode response, sent by
 * loadExpertDetail, starts a fresh detail load. loadExpertDetail reads recommendDetail, so it
 * needs at least one detail response to have arrived first.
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

import app.listener.ExportCallback;
import app.listener.LiveCallback;

import butterknife.BindView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;

import app.util.AppUtils;
import app.util.EventTracker;
import app.util.JsonUtils;
import app.util.SwitchSettings;

import com.google.inject.Inject;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailTitleLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendReasonLayout;
import com.renlavel.intelligence.component.orderview.ExportOrderDetailBottomLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.controller.service.HomeService;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.controller.service.ExportDataService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;

import java.util.List;

public class ExportOrderDetailActivity extends QmBaseFragmentActivity implements View.OnClickListener,
		ErrorCallback, ResultCallback, ExportCallback,LiveCallback {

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
	@BindView(R.id.orderDetailBottomLayout)
	ExportOrderDetailBottomLayout orderDetailBottomLayout;
	@BindView(R.id.bottomLayout)
	TextView bottomLayout;

	@Inject
	HomeService orderDetailService;
	/**
	 * Tag for detail loads, matched in errorCode_SUCCESS to tell detail responses apart from
	 * follow responses.
	 */
	private static String requestCodeKey = "ORDER_DETAIL_REQUEST_CODE";
	private String orderId;
	/**
	 * Null until the first detail response is parsed, then replaced on each reload.
	 * loadExpertDetail dereferences it.
	 */
	private ExpertRecommendDetail recommendDetail;
	@Inject
	protected DialogHandler qmcErrorHandler;
	private ProgressDialog progressDialog;
	private Context context = ExportOrderDetailActivity.this;
	@Inject
	private ExportDataService exportDataService;
	private ResultHandler resultHandler = new ResultHandler(
			ExportOrderDetailActivity.this);
	@Inject
	private CountDownService commonService;
	@Inject
	private SwitchSettings userSwitchManager;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id is read here, and the load only starts in onResume, which runs after onCreate, so
		// the request always sees the id set.
		readOrderId();
		registerCallbacks();
	}

	private void readOrderId() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_export_order_detail_layout;
	}

	@Override
	protected void initView() {
		centerTopTitle.setText("方案详情");
		commonBackBtn.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		commonBackBtn.setVisibility(View.VISIBLE);
		orderDetailBottomLayout.setUserSwitchManager(userSwitchManager);
	}

	private void registerCallbacks() {
		// Runs during onCreate, so recommendReasonLayout must already be bound by then. This
		// activity registers with two services, because detail responses and follow responses come
		// from different services.
		recommendReasonLayout.setCommonService(commonService);
		orderDetailService.addItem(this);
		orderDetailService.register(this);
		exportDataService.addItem(this);
		exportDataService.register(this);
	}

	/**
	 * Called on every resume and after each follow response. Each call shows a new dialog and
	 * stores it in the field.
	 */
	private void loadOrderDetail() {
		progressDialog = AppUtils.showLoadingDialog(context, true);
		progressDialog.setCanceledOnTouchOutside(true);
		orderDetailService.loadHome(orderId, requestCodeKey);
	}

	/**
	 * Tag for follow requests. errorCode_SUCCESS uses it to reload the detail, and onExportResult
	 * uses it to pick the flag passed to resultHandler.
	 */
	private String subscribeCode = "ExportOrderDetailActivitySubscrobeCode";

	public void loadExpertDetail() {
		progressDialog = AppUtils.showLoadingDialog(context, true);
		// Sends the expert id and the current follow value of the last parsed detail. The outcome
		// returns through onExportResult tagged with subscribeCode.
		exportDataService.followExpert(subscribeCode, recommendDetail.getExpertId(),
				recommendDetail.getFollow());
	}

	private void closeActivity() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown while handling a click is printed and then dropped.
		try {
			switch (v.getId()) {
			case R.id.commonBackBtn:
				closeActivity();
				break;
			// Opens MainActivity, addressed by class name, with "isTurnByHtml" set to true and
			// "mainTabIndex" set to 1.
			case R.id.bottomLayout:
				Intent intent = new Intent();
				intent.setClassName(this, "com.renlavel.intelligence.activity.home.MainActivity");
				intent.putExtra("isTurnByHtml", true);
				intent.putExtra("mainTabIndex", 1);
				startActivity(intent);
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showExpertDetail(ReturnBean returnBean) {
		// Parses the result JSON, keeps it as recommendDetail, and passes the same object to the
		// title, detail, reason and bottom layouts.
		recommendDetail = JsonUtils.fromJson(
				returnBean.getResult(), ExpertRecommendDetail.class);
		expertRecommendDetailTitleLayout.setRecommendDetail(recommendDetail);
		expertRecommendDetailLayout.setRecommendDetail(recommendDetail);
		recommendReasonLayout.setRecommendDetail(recommendDetail);
		orderDetailBottomLayout.setRecommendData(recommendDetail);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean data, String tag) {
		// Exceptions thrown while parsing or filling the layouts are caught and printed, so the
		// activity stays open.
		try {
			if (requestCodeKey.equals(tag)) {
				ReturnBean returnBean = (ReturnBean)data;
				showExpertDetail(returnBean);
			} else if (subscribeCode.equals(tag)) {
				// reload the detail after the follow request went through
				loadOrderDetail();
			}
			// Runs for every tag that reaches this method, including tags that match neither
			// branch.
			AppUtils.dismissDialog(progressDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void errorCode_SUCCESS(List<BaseBean> data, String tag) {

	}

	@Override
	public void errorCode_ERROR(String data,String code, String errorId,
                                String requestUrlAndParas) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Putting the load here instead of in onCreate means the detail is fetched again every
		// time the user comes back to this screen.
		loadOrderDetail();
		// Starts page tracking under this name. onPause ends tracking under the same name, so each
		// visit is recorded once.
		EventTracker.onPageStart(this ,"zjddxq");

	}

	@Override
	protected void onPause() {
		super.onPause();
		EventTracker.onPageEnd(this, "zjddxq");
	}

	@Override
	public Context getContext() {
		return ExportOrderDetailActivity.this;
	}

	@Override
	public void errorCallBack(String struts, String errrorid, String message, String requestCode) {
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		// Unlike the success path, this also sets this activity as the handler's listener before
		// sending the error.
		qmcErrorHandler.setListener(this);
		qmcErrorHandler.sendError(struts, errrorid, message, requestCode);
	}

	@Override
	public void onSchedule(ReturnBean bean, String tag) {
		resultHandler.sendSingle(bean, tag, "single");
	}
	@Override
	public void onExportResult(ReturnBean bean, String tag) {
		// The extra flag is true only for follow responses tagged with subscribeCode. All other
		// tags pass false.
		resultHandler.sendSingle(bean, tag, "single", subscribeCode.equals(tag));
	}
	@Override
	public void onExportOtherResult(ReturnBean bean, String tag) {
	}
}
