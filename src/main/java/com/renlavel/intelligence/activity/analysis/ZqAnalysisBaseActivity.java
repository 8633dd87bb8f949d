/*
 * Drives a match analysis screen with seven tabs, indexed 0 to 6, under a collapsing app bar with
 * pull-to-refresh. Tab changes and refresh gestures both branch on currentTab and call request
 * methods on the injected AnalysisDataService, each tagged with a request code string. Service
 * results are passed to mHandler tagged "single", and error codes are matched in setNoDataView to
 * clear the layout of the tab that failed. onCreate registers this activity with the services
 * before it reads the intent or builds the header, and onDestroy unregisters it. The content
 * layout fields are read by the listeners and request methods, so they must be non-null before a
 * page change, refresh or app bar offset reaches them.
 */
package com.renlavel.intelligence.activity.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.AnalysisViewCallback;
import app.listener.BuyStateCallback;
import app.listener.CountdownCallback;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.Logger;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.SlidingView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.analysis.AnalysisAgainstContentLayout;
import com.renlavel.intelligence.component.analysis.AnalysisMatchContentLayout;
import com.renlavel.intelligence.component.analysis.AnalysisOuPeiContentLayout;
import com.renlavel.intelligence.component.analysis.AnalysisProfitAndLossLayout;
import com.renlavel.intelligence.component.analysis.AnalysisRecommendLayout;
import com.renlavel.intelligence.component.analysis.AnalysisWebLiveLayout;
import com.renlavel.intelligence.component.analysis.AnalysisYaPanContentLayout;
import com.renlavel.intelligence.component.analysis.PlayerInfoPopup;
import com.renlavel.intelligence.component.analysis.MatchHeaderAnimator;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import indicator.RefreshIndicator;
import com.renlavel.intelligence.component.refreshlayout.RefreshListener;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.BuyStateService;
import com.renlavel.intelligence.controller.service.AnalysisDataService;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.manager.AppManager;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.analysis.AgainstDataBean;
import com.renlavel.intelligence.model.analysis.Player;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import app.storage.ShellPreferences;

import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class ZqAnalysisBaseActivity extends QmBaseActivity implements View.OnClickListener, ResultCallback, AnalysisViewCallback, ErrorCallback, CountdownCallback, BuyStateCallback {
	/**
	 * Built with this activity as its ResultCallback; the service callbacks below forward their
	 * results to it instead of touching views directly.
	 */
	protected ResultHandler mHandler = new ResultHandler(this);
	// 底部根布局滑动布局
	protected SlidingView mSlidingView = new SlidingView(this);
	@InjectView(R.id.analysis_title)
	protected TextView analysisTitle;
	@InjectView(R.id.topView)
	protected RelativeLayout topView;
	protected NestedScrollView webScrollView, profitScrollView;
	// 球队名称
	@InjectView(R.id.home_team_ranking)
	protected TextView homeRanking;
	@InjectView(R.id.home_team_name)
	protected TextView homeTeam;
	@InjectView(R.id.guest_team_ranking)
	protected TextView guestRanking;
	@InjectView(R.id.guest_team_name)
	protected TextView guestTeam;
	@InjectView(R.id.tv_vs)
	protected TextView vsText;
	@InjectView(R.id.game_group)
	protected TextView gameGroup;
	@InjectView(R.id.game_time)
	protected TextView gameTime;
	// 主客队 图标
	@InjectView(R.id.hometeam_icon)
	protected ImageView homeTeamIcon;
	@InjectView(R.id.guest_team_icon)
	protected ImageView guestTeamIcon;
	@InjectView(R.id.backFinishBtn)
	protected Button backFinishBtn;
	@InjectView(R.id.analysisContentLayout)
	protected LinearLayout analysisContentLayout;
	protected Context mContext = this;
	protected boolean isTimerStart = false;// 开始倒计时
	protected boolean isFromLottery;
	// 布局填充
	protected LayoutInflater layoutInflater;
	protected ProgressBar exclusiveBar;
	/**
	 * Match identifiers read in getIntentValue and passed to every service request; eventKey joins
	 * them, so lottId "A" and event "B" give "A,B".
	 */
	protected String event = "", lottId = "", radarId = "", eventKey = "";// 公共变量
	/**
	 * Index of the visible tab, 0 to 6; analysisDataRequest, onActivityResult and the Isfirst
	 * lookups all branch on it.
	 */
	protected int currentTab = 0;
	@Inject
	protected DialogHandler qmcErrorHandler;
	@Inject
	protected AppManager qmcActivityManager;
	@Inject
	protected ShellPreferences sharedPreferences;
	@Inject
	protected UserInfoManager userUtils;
	protected AnalysisAgainstContentLayout analysisAgainstContentLayout;
	protected AnalysisRecommendLayout analysisRecommendLayout;
	protected AnalysisMatchContentLayout analysisMatchContentLayout;
	protected AnalysisOuPeiContentLayout analysisOuPeiContentLayout;
	protected AnalysisYaPanContentLayout analysisYaPanContentLayout;
	protected AnalysisProfitAndLossLayout analysisProfitAndLossLayout;
	protected AnalysisWebLiveLayout analysisWebLiveLayout;
	@Inject
	protected BuyStateService toBuyService;// 管理购买的服务类
	/**
	 * Created here rather than injected; addServiceListener registers this activity on it and
	 * turns auto update off.
	 */
	protected CountDownService jcAnalysisLiveService = new CountDownService();// 倒计时服务类
	@Inject
	private AnalysisDataService zqAnalysisDataService;
	protected PlayerInfoPopup aroundViewPopWindow;
	private AppBarLayout appBarLayout;
	protected MatchHeaderAnimator moveHelper;
	View moveHeader;
	protected SmoothRefreshLayout mRefreshLayout;
	private int videoHeight;
	@Inject
	protected SimpleConfirmDialog commonPopWindow;

	@Inject
	protected AppHelper publicMethod;
	private boolean isRegister = false;
	protected String linkUrl = "";
	private String videoUrl = "";
	/**
	 * One flag per tab index; a true entry makes a page change issue that tab's own request, and
	 * the same value is passed on as isUPData.
	 */
	protected boolean[] Isfirst = {true, true, true, true, true, true, true};
	protected boolean isLiveReqFirst = true;
	/**
	 * Names the live-score countdown, so countdown callbacks are matched against it and onDestroy
	 * stops that thread by it.
	 */
	protected String countTimeRequestNo = "ScoreLiveListRequest";
	@InjectView(R.id.parentLayout)
	protected FrameLayout parentLayout;
	protected ProgressDialog mProgressDialog;
	/**
	 * While null, requestAgansitData with isOnly true still issues the against request; once set,
	 * such calls skip it.
	 */
	protected AgainstDataBean againstDataBean;
	protected String homeTeamId = "";// 主队id
	protected String guestTeamId = "";// 客队id
	/**
	 * Pull-to-refresh is enabled only while this is true and the app bar is fully expanded.
	 */
	protected boolean isCanRefresh = true;
	/**
	 * Read from the intent extra "defaultIndex", falling back to 1 when the extra is absent.
	 */
	protected int defaultIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {

			// Registration comes first so the services already hold this activity as listener and
			// error callback when a request is issued; if any step throws, the exception is only
			// printed and the steps after it are skipped.
			addServiceListener();
			layoutInflater = LayoutInflater.from(this);
			getIntentValue();
			initTopLayout();
			qmcActivityManager.addActivity(this);// 将此页面加入缓存，管理它。
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getContentView() {
		return R.layout.analysis_zq_base_layout;
	}

	private void initTopLayout() {
		appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
		moveHeader = findViewById(R.id.move_header);
		mRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.refresh_layout);
		int screenWidthPx = DensityUtils.getScreenWidth(mContext);
		// Sets a 16:9 height from the screen width; 1080 px gives 1080 * 9 / 16 = 607 after
		// integer division.
		videoHeight = screenWidthPx * 9 / 16;
		mRefreshLayout.setDisableRefresh(false);
		mRefreshLayout.setEnableOverScroll(false);
		mRefreshLayout.setEnableKeepRefreshView(true);
		final QmcRefreshHeader header = new QmcRefreshHeader(this);
		header.setPadding(0, DensityUtils.dip2px(5f, this), 0, DensityUtils.dip2px(5f, this));
		mRefreshLayout.setHeaderView(header);

		mRefreshLayout.setEnableOverScroll(false);
		mRefreshLayout.setEnableKeepRefreshView(true);
		mRefreshLayout.setDisableWhenAnotherDirectionMove(true);

		// Every refresh gesture goes through analysisDataRequest, whatever the isRefresh argument
		// is.
		mRefreshLayout.setOnRefreshListener(new RefreshListener() {

			@Override
			public void onRefreshBegin(boolean isRefresh) {
				analysisDataRequest();
			}
		});

		// The start position is captured once, so on each refresh position change the header's Y
		// becomes that start plus the current pull offset, and the header follows the pull.
		final float moveHeaderStartY = moveHeader.getY();

		mRefreshLayout.addOnUIPositionChangedListener(new SmoothRefreshLayout.OnUIPositionChangedListener() {
			@Override
			public void onChanged(byte status, RefreshIndicator ptrIndicator) {
				moveHeader.setY(moveHeaderStartY + ptrIndicator.getOffset());
			}
		});

		moveHelper = MatchHeaderAnimator.create(this, moveHeader, mContext.getResources().getDimensionPixelOffset(
				R.dimen.scroll_header_height));

		// The same header height given to moveHelper also scales the title fade below.
		final int dimensionPixelOffset = mContext.getResources().getDimensionPixelOffset(
				R.dimen.scroll_header_height);

		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
				analysisRecommendLayout.changeBottomLocation(offset);
				// AppBarLayout offsets are 0 when expanded and negative when collapsing; with a
				// 200 px header, an offset of -50 gives 0.25 and title alpha 0.75, and -200 gives
				// alpha 0.
				float i = (float) Math.abs(offset) / dimensionPixelOffset;
				analysisTitle.setAlpha(1 - i);
				moveHelper.onScroll(offset);
				// Refresh is disabled whenever the bar is even partly collapsed, so a pull only
				// starts a refresh from the fully expanded state.
				if (offset>=0&&isCanRefresh) {
					mRefreshLayout.setDisableRefresh(false);
				} else {
					mRefreshLayout.setDisableRefresh(true);
				}
			}
		});
	}

	/**
	 * Every tab but 2 re-requests its own data and asks for the against data only if it is not
	 * loaded yet; tab 2 forces the against request. Tab 0 ends the refresh right after issuing its
	 * requests, while the other tabs wait for errorCode_SUCCESS or errorCode_ERROR to call
	 * refreshComplete.
	 */
	final void analysisDataRequest() {
		switch (currentTab) {
			case 0:
				requestScoreLiveData();
				requestAgansitData(true,true);
				analysisWebLiveLayout.reLoadUrl();
				mRefreshLayout.refreshComplete();
				break;
			case 1:
				requestRecommendData();
				requestAgansitData(true,true);
				break;
			case 2:
				requestAgansitData(false,true);
				break;
			case 3:
				requestMatchData(true);
				requestAgansitData(true,true);
				break;
			case 4:
				requestOuPeiData(true);
				requestAgansitData(true,true);
				break;
			case 5:
				requestYaPanData(true);
				requestAgansitData(true,true);
				break;
			case 6:
				requestProfitData(true);
				requestAgansitData(true,true);
				break;
			default:
				break;
		}
	}

	/**
	 * 对阵数据请求
	 */
	protected void requestAgainstData(boolean isUPData) {
		// The dialog is kept in mProgressDialog so errorCallBack can hand it to the error handler.
		// When isFromLottery is true, isUPData is ignored and false is sent.
		mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
		if (isFromLottery) {
			zqAnalysisDataService.loadZqAnalysis("againstDataRequest", lottId, event, false);
		} else {
			zqAnalysisDataService.loadZqAnalysis("againstDataRequest", lottId, event, isUPData);
		}

	}

	/**
	 * Each listener set here is removed again in onDestroy.
	 */
	private void addServiceListener() {
		zqAnalysisDataService.addItem(this);
		zqAnalysisDataService.setErrorCallback(this);
		jcAnalysisLiveService.addItem(this);
		jcAnalysisLiveService.setAutoUpdate(false);
		toBuyService.addItem(this);// 设置是否购买的服务监听类
		toBuyService.setErrorCallback(this);
	}

	/**
	 * 功能描述:<br> 接收上一页面传进来的比赛编号
	 */
	protected void getIntentValue() {
		event = getIntent().getStringExtra("event");
		lottId = getIntent().getStringExtra("lottId");
		radarId = getIntent().getStringExtra("radarId");
		defaultIndex = getIntent().getIntExtra("defaultIndex", 1);// 默认选择Tab
		eventKey = lottId + "," + event;
		// A missing extra counts as true, which sends isUPData as false in requestAgainstData.
		isFromLottery = getIntent().getBooleanExtra("isFromLottery", true);
	}

	protected void addSlideViewListener() {
		mSlidingView.setPageChangeListener(new SlidingView.PageChangeListener() {

			@Override
			public void SlidingViewPageChange(int pageId) {
				// currentTab is updated before the switch, because the Isfirst lookups and later
				// refresh dispatch read it.
				currentTab = pageId;
				// Each branch follows the same pattern: on a first visit it issues the tab's
				// request, resets the scroll position of the other tabs' layouts via getScroll,
				// and scrolls profitScrollView to the top.
				switch (currentTab) {
					case 0:
						initLiaoLiveWeb();
						requestAgansitData(true,true);
						break;
					case 1:
						if (Isfirst[currentTab]) {
							requestRecommendData();
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						break;
					// Unlike the other tabs, this one requests the against data only on a first
					// visit, through requestAgainstData, and never through requestAgansitData.
					case 2:// 对报面板
						if (Isfirst[currentTab]) {
							requestAgainstData(Isfirst[currentTab]);
						}
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						break;
					case 3:
						if (Isfirst[currentTab]) {
							mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
							requestMatchData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						break;
					case 4:
						if (Isfirst[currentTab]) {
							mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
							requestOuPeiData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						break;
					case 5:
						if (Isfirst[currentTab]) {
							mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
							requestYaPanData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						break;
					case 6:
						if (Isfirst[currentTab]) {
							mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
							requestProfitData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						requestAgansitData(true,true);
						// The match identifiers are pushed to the profit layout on every visit to
						// this tab, not just the first.
						analysisProfitAndLossLayout.setLottInfo(lottId, event);
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Tab 0 path: live score data is requested only on a first visit, while the web live view gets
	 * the match key and is shown on every visit.
	 */
	protected void initLiaoLiveWeb() {
		if (Isfirst[currentTab]) {
			mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
			requestScoreLiveData();
		}
		analysisWebLiveLayout.setEventKey(lottId, event, radarId, isFromLottery);
		analysisWebLiveLayout.showWebLive();
		analysisAgainstContentLayout.getScroll();
		analysisMatchContentLayout.getScroll();
		analysisOuPeiContentLayout.getScroll();
		analysisYaPanContentLayout.getScroll();
		profitScrollView.scrollTo(0, 0);
		requestAgansitData(true,true);
		if (isFromLottery) {
		}
	}

	/**
	 * Builds a two-field JSON string, e.g. type "a" and behavior "b" give
	 * {"type":"a","behavior":"b"}; if put throws, the exception is printed and whatever was
	 * already added is returned.
	 */
	private String splitH5Parameter(String type, String behavior) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", type);
			json.put("behavior", behavior);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backFinishBtn:
				back();
				break;
			default:

				break;
		}
	}

	/**
	 * Closes one layer per call: the player popup first, then the confirm dialog, and the activity
	 * finishes only when neither is showing.
	 */
	protected void back() {
		if (aroundViewPopWindow != null && aroundViewPopWindow.isShowing()) {
			aroundViewPopWindow.dismiss();
		} else if (commonPopWindow != null && commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		// Returns false for every key, so no key is reported as handled here.
		return false;

	}

	/**
	 * 功能描述:<br> 对阵数据请求
	 */
	protected void requestAgansitData(boolean isOnly,boolean isUPData) {
		if (isOnly) {
			// 判断数据是否为空，若为空时才进行加载。
			if (againstDataBean == null) {
				zqAnalysisDataService.loadZqAnalysis("againstDataRequest", lottId, event, isUPData);
			}
		} else {
			zqAnalysisDataService.loadZqAnalysis("againstDataRequest", lottId, event, isUPData);
		}

	}

	/**
	 * 比分直播数据请求
	 */
	protected void requestScoreLiveData() {
		// Unlike the other tab requests, this one takes no isUPData flag; the countdown handler
		// also calls it to poll live scores.
		zqAnalysisDataService.loadLiveData("liveDataRequest", lottId, event);
	}

	/**
	 * 面板数据请求
	 */
	protected void requestMatchData(boolean isUPData) {
		// On failure, setNoDataView matches matchDataRequest and clears
		// analysisMatchContentLayout.
		zqAnalysisDataService.loadAnalysisByKeys("matchDataRequest", lottId, event, isUPData);
	}

	/**
	 * 欧赔数据请求
	 */
	protected void requestOuPeiData(boolean isUPData) {
		zqAnalysisDataService.loadAnalysisByIndex("ouPeiDataRequest", lottId, event, isUPData);
	}

	/**
	 * 亚盘数据请求
	 */
	protected void requestYaPanData(boolean isUPData) {
		// On failure, setNoDataView matches yaPanDataRequest and clears
		// analysisYaPanContentLayout.
		zqAnalysisDataService.loadBiFaRanking("yaPanDataRequest", lottId, event, isUPData);
	}

	/**
	 * 盈亏数据请求
	 */
	protected void requestProfitData(boolean isUPData) {
		zqAnalysisDataService.loadOddsDetail("profitLossRequest", lottId, event, isUPData);
	}

	/**
	 * 初始化AnalysisRecommendLayout 的数据
	 */
	protected void requestRecommendData() {
		// A non-empty "userno" under "userInfo" counts as logged in; otherwise no request is sent,
		// so the refresh is ended here and CheckLoginView receives true.
		if (!TextUtils.isEmpty(sharedPreferences.getString("userInfo", "userno", ""))) {
			mProgressDialog = AppUtils.showLoadingDialog(mContext, true);
			zqAnalysisDataService.loadAnalysisAsync("analysisRecommendRequest", event);
			analysisRecommendLayout.CheckLoginView(false);
		} else {
			mRefreshLayout.refreshComplete();
			analysisRecommendLayout.CheckLoginView(true);
		}

	}

	// 启动倒计时的Handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			try {
				jcAnalysisLiveService.setAutoUpdate(false);
				// Each message restarts the countdown under the same name with a count of 60, then
				// polls the live score data once.
				jcAnalysisLiveService.startCountDown(60, countTimeRequestNo);
				requestScoreLiveData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 倒计时
	@Override
	public void onUpdateDownCountTime(long secFinished, String requestName) {
		// Only callbacks carrying this screen's countdown name post a message; each matching call
		// posts exactly one.
		if (!TextUtils.isEmpty(requestName) && countTimeRequestNo.equals(requestName)) {
			handler.obtainMessage().sendToTarget();
		}
	}

	@Override
	public void onUpdateZqAnalysisData(ReturnBean returnBean, String requestCode) {
		// Results are passed to mHandler unchanged, tagged "single".
		mHandler.sendSingle(returnBean, requestCode, "single");
	}

	@Override
	public void onUpdateOddsDetail(ReturnBean returnBean, String requestCode, int floatView) {
	}

	@Override
	public void onUpdateZqBaseAnalysisData(BaseBean arr, ReturnBean returnBean, LinearLayout linearLayout, ImageView home, String requestCode) {
	}

	@Override
	public void onUpdateBiFaRanking(ReturnBean returnBean, String requestCode) {
	}

	@Override
	public void onUpdateZqLiveData(ReturnBean returnBean, String requestCode) {
		mHandler.sendSingle(returnBean, requestCode, "single");
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		// Ends the refresh animation for every request code, including codes from tabs that are
		// not visible.
		mRefreshLayout.refreshComplete();
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> arrList, String requestCode) {
	}

	@Override
	public void errorCallBack(String errorCode, String errorType, String errorMsg, String requestCode) {
		// The handler's dialog, listener and context are set before each sendError, so the error
		// is reported against this activity and its current loading dialog.
		qmcErrorHandler.setProgressDialog(mProgressDialog);
		qmcErrorHandler.setListener(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendError(errorCode, errorType, errorMsg, requestCode);
	}

	@Override
	public void errorCode_ERROR(String errorCode, String errorType, String errorMsg, String requestCode) {
		// Ends the refresh, clears the layout tied to the request code, and shows a toast only for
		// to_pay_request.
		mRefreshLayout.refreshComplete();
		setNoDataView(requestCode);
		if ("to_pay_request".equals(requestCode)) {
			ToastUtil.showToast(mContext, errorMsg);
		}

	}

	/**
	 * Known codes clear the matching tab layout by passing null. liveDataRequest and
	 * analysisRecommendRequest leave the views as they are, and any other code is ignored.
	 */
	private void setNoDataView(String requestCode) {
		if ("againstDataRequest".equals(requestCode)) {
			analysisAgainstContentLayout.setHeaderData(null);
			analysisAgainstContentLayout.setAgainstData(null);
		} else if ("liveDataRequest".equals(requestCode)) {

		} else if ("matchDataRequest".equals(requestCode)) {
			analysisMatchContentLayout.setHeaderData(null);
			analysisMatchContentLayout.setData(null);
		} else if ("ouPeiDataRequest".equals(requestCode)) {
			analysisOuPeiContentLayout.setHeaderData(null);
			analysisOuPeiContentLayout.setData(null);
		} else if ("yaPanDataRequest".equals(requestCode)) {
			analysisYaPanContentLayout.setHeaderData(null);
			analysisYaPanContentLayout.setData(null);
		} else if ("profitLossRequest".equals(requestCode)) {
			analysisProfitAndLossLayout.setData(null, lottId, event);
		} else if ("analysisRecommendRequest".equals(requestCode)) {

		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the "recordFilter" preference set before the services are released.
		sharedPreferences.getPreferences("recordFilter").edit().clear().apply();
		// 取消实时比分倒计时刷新
		jcAnalysisLiveService.stopThread(countTimeRequestNo);
		jcAnalysisLiveService.removeItem(this);
		// 后台回调停止
		zqAnalysisDataService.removeItem(this);
		zqAnalysisDataService.clearCallback();
		toBuyService.stopAll();
		toBuyService.clearCallback();
		qmcActivityManager.removeActivity(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Keeps at most one player popup: any previous popup is dismissed, and a fresh one is built
	 * for each call; back() checks this field first.
	 */
	public void showPlayerInfo(View anchor, boolean isAbove, Player player) {
		if (aroundViewPopWindow != null) {
			aroundViewPopWindow.dismiss();
		}

		aroundViewPopWindow = new PlayerInfoPopup(mContext);
		aroundViewPopWindow.bindPlayer(player);
		aroundViewPopWindow.show(anchor, isAbove);
	}

	/**
	 * Removes every child view of parentLayout.
	 */
	private void destroyWebView() {
		parentLayout.removeAllViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 与分析推荐层进行回调
		 */
		Logger.info("info = ", "requestCode=" + requestCode + ";resultCode=" + resultCode);
		// The recommend data is reloaded only when the login request returns while tab 1 is
		// visible, whatever the result code is.
		if (AnalysisRecommendLayout.LOGIN_INTENT_CODE == requestCode && currentTab == 1) {
			requestRecommendData();
		}
		/**
		 * 与欧赔进行回调
		 */
		if (resultCode == RESULT_OK && 101 == requestCode) {
			analysisOuPeiContentLayout.reFreshAdapter();
		}

	}

	@Override
	public void onUpdateBuyState(BaseBean baseBean, String requestCode) {
		// Purchase state results are passed to mHandler the same way as the analysis results.
		mHandler.sendSingle(baseBean, requestCode, "single");
	}

}
