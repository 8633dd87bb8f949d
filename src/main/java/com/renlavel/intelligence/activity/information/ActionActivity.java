/*
 * Shows a screen listing activities for the current user, loaded once when the screen is created.
 * It registers itself with the injected ActivityQueryService for both results and errors, then
 * sends one query. Both callbacks hand their data to a Handler as messages with the what codes
 * below, so the list and error display are handled there rather than in the callback. The service
 * registrations are removed in onDestroy.
 */
package com.renlavel.intelligence.activity.information;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.listener.ActivityQueryCallback;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DensityUtils;

import app.storage.ShellPreferences;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.adapter.ActivityListAdapter;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.ActivityQueryService;
import com.renlavel.intelligence.model.ActivityQueryBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligencea.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 活动列表
 */

public class ActionActivity extends QmBaseActivity implements View.OnClickListener, ErrorCallback,ActivityQueryCallback {
	/**
	 * Message what codes that tell the handler whether a message carries a result list or an
	 * error.
	 */
	private static final int LOAD_SUCCESS_WHAT = 0;
	private static final int LOAD_ERROR_WHAT = 1;
	@Inject
	Context context;
	ProgressDialog progressDialog = null;
	@Inject
	private ActivityQueryService actionService;
	@BindView(R.id.smoothRefreshLayout)
	SmoothRefreshLayout smoothRefreshLayout;
	@BindView(R.id.commonBackBtn)
	Button commonBackBtn;
	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;
	@BindView(R.id.activityList)
	ListView activityList;
	@Inject
	private ShellPreferences shellRW;
	private String userNo;
	private ActivityListAdapter listAdapter;
	@Inject
	private AppHelper publicMethod;
	/**
	 * loadActivities sends a request only while this is false, and sets it true right after
	 * sending.
	 */
	boolean requested = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// Shown before the query starts, so it is already visible while the request is pending.
		progressDialog = AppUtils.showLoadingDialog(context, true);
		// Both registrations come before loadActivities below, so a fast reply or error already
		// has this activity as its receiver.
		actionService.addItem(this);
		actionService.setErrorCallback(this);
		// Falls back to "lastuserNo" when "userno" is empty. If both are empty, userNo stays ""
		// and the query is still sent with it.
		userNo = shellRW.getString("userInfo", "userno", "");
		if (TextUtils.isEmpty(userNo)) {
			userNo = shellRW.getString("userInfo", "lastuserNo", "");
		}
		loadActivities();
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_action;
	}

	private void initViews() {
		// Relies on the bound view fields already being assigned. ActionActivity_ViewBinding
		// assigns them.
		commonBackBtn.setVisibility(View.VISIBLE);
		centerTopTitle.setText("活动");
		initRefreshLayout();
		initAdapter();
		bindListeners();
	}

	private void initAdapter() {
		listAdapter = new ActivityListAdapter(context);
		activityList.setAdapter(listAdapter);
	}

	private void initRefreshLayout() {
		smoothRefreshLayout.setDisableRefresh(false);
		// Only pull-to-refresh is enabled. Loading more at the bottom is turned off.
		smoothRefreshLayout.setDisableLoadMore(true);
		smoothRefreshLayout.setEnableOverScroll(false);
		smoothRefreshLayout.setEnableKeepRefreshView(true);

		final QmcRefreshHeader header = new QmcRefreshHeader(this);
		// Adds 4 dp of padding above and below the header, converted to pixels for this screen's
		// density.
		header.setPadding(0, DensityUtils.dp2px(4.0F, this), 0, DensityUtils.dp2px(4.0F, this));
		smoothRefreshLayout.setHeaderView(header);
		smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
		smoothRefreshLayout.setOnRefreshListener(new RefreshBeginListener(this));
	}

	// Skips the request while a previous one is still pending
	final void loadActivities(){
		if (!requested) {
			actionService.loadActivities(userNo);
			requested = true;
		}
	}

	final void showActivities(List<ActivityQueryBean> activities) {
		// A null or empty list leaves the adapter's current items on screen unchanged.
		if (activities != null && activities.size() > 0) {
			listAdapter.setItems(activities);
			listAdapter.notifyDataSetChanged();
		}
	}

	private void bindListeners() {
		commonBackBtn.setOnClickListener(this);
	}

	public void goBack() {
		this.finish();
	}

	@Override
	public void onClick(View view) {
		// Only the back button is handled. Clicks on any other view id are ignored.
		switch (view.getId()) {
			case R.id.commonBackBtn:
				this.goBack();
				break;
			default:
				break;
		}
	}

	@Override
	public void onQueryResult(List<ActivityQueryBean> result, ReturnBean returnBean) {
		// The list goes into msg.obj unchanged, and returnBean is not used. sendToTarget delivers
		// the message to handler.
		Message msg = handler.obtainMessage();
		msg.obj = result;
		msg.what = LOAD_SUCCESS_WHAT;
		msg.sendToTarget();
	}

	/**
	 * Initialised when the activity object is constructed, so it exists before onCreate registers
	 * any callbacks.
	 */
	private Handler handler = new ResultMessageHandler(this);

	@Override
	public void errorCallBack(String method, String service, String errCode, String errMsg) {
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		// Only the error text (the third argument, the server's message) is forwarded, under the
		// key "message". The command, code and request tag are dropped.
		data.putString("message",errCode);
		msg.setData(data);
		// Marks the message as an error, so the handler reads the Bundle instead of msg.obj.
		msg.what = LOAD_ERROR_WHAT;
		msg.sendToTarget();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this activity so the service holds no reference to it after it is destroyed.
		actionService.removeItem(this);
		actionService.clearCallback();
	}



	/**
	 * For Umeng Analyse
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * For Umeng Analyse
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
