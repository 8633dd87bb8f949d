/*
 * Home tab screen that fills a pull-to-refresh page from three injected services and from two
 * local flipper images. On creation it registers itself with each service as data listener and
 * error callback, then starts the first requests unless the network is down. Replies arrive
 * through onLoaded, onSubmitted and onResult, are filtered by request key and handed to the
 * presenter. Results dispatched by the same keys in errorCode_SUCCESS fill the bottom and middle
 * layouts. onDestroy unregisters and releases every service, and two back presses within three
 * seconds exit the app.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback.ErrorCallback;
import app.listener.GameDataCallback;
import app.listener.TicketResultCallback;
import app.listener.WinningCallback;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.homepage.HomeNestedScrollView;
import com.renlavel.intelligence.component.homepage.HomeTopTitle;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.BannerService;
import com.renlavel.intelligence.controller.service.DataAnalysisService;
import com.renlavel.intelligence.controller.service.InfoService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.HomeHotMatchBean;
import com.renlavel.intelligence.model.IndexInfoBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.shenhe.ShFlipperImgBean;
import com.renlavel.intelligence.shenhe.homepage.ShHomeAdFlipperLayout;
import com.renlavel.intelligence.shenhe.homepage.ShHomeBottomLayout;
import com.renlavel.intelligence.shenhe.homepage.ShHomeMidLayout;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

public class ShenheTabIndexActivity extends QmBaseFragmentActivity implements ResultCallback,
		ErrorCallback, TicketResultCallback, GameDataCallback, WinningCallback {
	@Inject
	private BannerService matchLiveService;
	@Inject
	private InfoService informationService;
	@Inject
	private DataAnalysisService adMarketingService;
	@Inject
	private DialogHandler qmcErrorHandler;
	@BindView(R.id.smoothRefreshLayout)
	SmoothRefreshLayout smoothRefreshLayout;
	@BindView(R.id.homeTopTitle)
	HomeTopTitle homeTopTitle;
	@BindView(R.id.homeNestedScrollView)
	HomeNestedScrollView homeNestedScrollView;
	@BindView(R.id.homeAdFlipperLayout)
	ShHomeAdFlipperLayout homeAdFlipperLayout;
	@BindView(R.id.homeMidLayout)
	ShHomeMidLayout homeMidLayout;
	@BindView(R.id.homeBottomLayout)
	ShHomeBottomLayout homeBottomLayout;
	private ProgressDialog progressDialog;
	/**
	 * Built with this screen as its callback. Every accepted service reply goes through its
	 * sendSingle with the original key.
	 */
	private ResultHandler presenter = new ResultHandler(this);
	/**
	 * These keys tag each service call so the shared callbacks can tell replies apart. A key must
	 * match between its request method and the handler that checks it.
	 */
	private String flipperImgReqKey = "flipperImgReq";
	private String indexInfoReqKey = "indexInfoReq";
	private String hotMatchReqKey = "hotMatchReq";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListeners();
	}

	@Override
	public int getContentView() {
		return R.layout.sh_activity_mian_index_layout;
	}

	@Override
	protected void initView() {
		setupScrollView();
		setupRefresh();
	}

	private void initListeners() {
		// Each service gets this screen as its data listener and as its error callback.
		adMarketingService.addItem(this);
		adMarketingService.register(this);
		matchLiveService.addItem(this);
		matchLiveService.register(this);
		informationService.addItem(this);
		informationService.register(this);
		// With no connection only a toast is shown. Hot matches and the flipper images are loaded
		// only from this branch, so a later pull-to-refresh does not bring them back.
		if (!NetworkUtils.isNetworkConnected(this)) {
			ToastUtil.showToast(this, "网络断开链接");
		} else {
			requestIndexInfo();
			requestHotMatches();
			loadFlipperImages();
		}
	}

	final void requestAdvert() {
		// The advert reply returns with flipperImgReqKey and is accepted only in onResult.
		adMarketingService.loadData(flipperImgReqKey, "resourceAdvert");
	}

	final void requestIndexInfo() {
		informationService.loadInfo(indexInfoReqKey);
	}

	final void requestHotMatches() {
		matchLiveService.loadBanners(hotMatchReqKey);
	}

	private void setupScrollView() {
		homeNestedScrollView.setHomeTopTitle(homeTopTitle);
		homeNestedScrollView.setOnScrollChangeListener(new NestedScrollListener(this));
	}

	/**
	 * Enables refresh only, with load-more and over-scroll off, and keeps the header visible while
	 * refreshing. The header gets 4dp of top and bottom padding, converted to pixels for this
	 * screen's density.
	 */
	private void setupRefresh() {
		smoothRefreshLayout.setDisableRefresh(false);
		smoothRefreshLayout.setDisableLoadMore(true);
		smoothRefreshLayout.setEnableOverScroll(false);
		smoothRefreshLayout.setEnableKeepRefreshView(true);
		QmcRefreshHeader refreshHeader = new QmcRefreshHeader(this);
		refreshHeader.setPadding(0, DensityUtils.dip2px(4f, this), 0, DensityUtils.dip2px(4f, this));
		smoothRefreshLayout.setHeaderView(refreshHeader);
		smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
		smoothRefreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	@Override
	public void onSubmitted(ReturnBean returnBean, String key) {
		// Each reply callback accepts one key: hot matches here, the advert in onResult, index
		// info in onLoaded. Replies with any other key are dropped.
		if (hotMatchReqKey.equals(key)) {
			presenter.sendSingle(returnBean, key, "single");
		}
	}

	@Override
	public void onResult(ReturnBean returnBean, String key) {
		if (flipperImgReqKey.equals(key)) {
			presenter.sendSingle(returnBean, key, "single");
		}
	}

	@Override
	public void errorCallBack(String retCode, String singnType, String uuid, String msg) {
		// Logs the uuid, then hands the error, together with this screen's progress dialog and
		// context, to the shared DialogHandler.
		Logger.log("Error =", uuid);
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext((Context) this);
		qmcErrorHandler.sendError(retCode, singnType, uuid, msg);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String key) {

	}

	@Override
	public void errorCode_ERROR(String singnType, String retCode, String uuid, String msg) {
	}

	@Override
	public void errorCode_SUCCESS(BaseBean result, String key) {
		// The index-info key fills the bottom layout; the hot-match key parses the middle layout's
		// data and passes null when parsing yields null. The progress dialog is dismissed for
		// every key, matched or not.
		if (!flipperImgReqKey.equals(key) && indexInfoReqKey.equals(key)) {
			ReturnBean returnBean = (ReturnBean) result;
			showIndexInfo(returnBean);
		} else if (hotMatchReqKey.equals(key)) {
			HomeHotMatchBean hotMatch = JsonUtils.parseObject(((ReturnBean) result).getResult(), HomeHotMatchBean.class);
			homeMidLayout.setHotMatchData(hotMatch == null ? null : hotMatch.getMatchList());
		}
		AppUtils.dismissDialog(progressDialog);
	}

	private void showIndexInfo(ReturnBean returnBean) {
		IndexInfoBean indexInfoBean = JsonUtils.parseObject(returnBean.getResult(), IndexInfoBean.class);
		homeBottomLayout.setIndexInformation(indexInfoBean);
	}

	private void onEmptyReturn(ReturnBean returnBean) {
	}

	/**
	 * Builds both flipper entries from local drawables, each opening a configured URL, instead of
	 * from the advert reply.
	 */
	private void loadFlipperImages() {
		List<ShFlipperImgBean> imgResId = new ArrayList<>();
		ShFlipperImgBean flipperImg1 = new ShFlipperImgBean();
		flipperImg1.setGotoValue(AppConfig.videoRecordingFullUrl);
		flipperImg1.setDrawAbleId(R.drawable.ptlz);
		imgResId.add(flipperImg1);
		ShFlipperImgBean flipperImg2 = new ShFlipperImgBean();
		flipperImg2.setGotoValue(AppConfig.leagueVideoFullUrl);
		flipperImg2.setDrawAbleId(R.drawable.hsss);
		imgResId.add(flipperImg2);
		homeAdFlipperLayout.setDataList(imgResId);
	}

	@Override
	public Context getContext() {
		return ShenheTabIndexActivity.this;
	}

	@Override
	public void onLoaded(ReturnBean result, String key) {
		if (indexInfoReqKey.equals(key)) {
			presenter.sendSingle(result, key, "single");
		}
	}

	private long lastBackPressTime;

	@Override
	public void onBackPressed() {
		try {
			// Starts at 0, so the first press always shows the tip and records the time. For
			// example, a press at t=0 followed by one at t=2000 ms gives 0+3000 > 2000, which
			// exits; a second press at 3500 ms only shows the tip again.
			if (lastBackPressTime + 3000L > System.currentTimeMillis()) {
				qmActivityManager.exitApp(getApplicationContext());
				super.onBackPressed();
			} else {
				ToastUtil.showToast(this, R.string.exit_app_tip);
				lastBackPressTime = System.currentTimeMillis();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters every service registered in initListeners so none calls back into this
		// destroyed screen, then releases each one.
		super.onDestroy();
		matchLiveService.unregister(this);
		matchLiveService.release();
		adMarketingService.unregister(this);
		adMarketingService.release();
		informationService.unregister(this);
		informationService.release();
	}
}
