/*
 * Fills the home tab's sections from seven requests that requestAll sends, each tagged with one of
 * the *_REQ constants. Replies come in through the services' callback methods and all go to one
 * ResultHandler. errorCode_SUCCESS then chooses the section by tag and parses the result JSON for
 * it. initView, run by the base class after binding, wires up scrolling, refresh and the services
 * and then sends the first round; onDestroy undoes the registrations.
 */
package com.renlavel.intelligence.activity.home;

import android.content.Context;
import android.os.Handler;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.ExportCallback;
import app.listener.GameDataCallback;
import app.listener.OrderCallback;
import app.listener.TicketResultCallback;
import app.listener.WinningCallback;
import app.util.AppHelper;
import app.util.DensityUtils;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.component.AlertPopManager;
import com.renlavel.intelligence.component.FloatingFrameLayout;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.homepage.HomeAdFlipperLayout;
import com.renlavel.intelligence.component.homepage.HomeBottomLayout;
import com.renlavel.intelligence.component.homepage.HomeExpertRecommendLayout;
import com.renlavel.intelligence.component.homepage.HomeIntelligentRecommendLayout;
import com.renlavel.intelligence.component.homepage.HomeMidLayout;
import com.renlavel.intelligence.component.homepage.HomeNestedScrollView;
import com.renlavel.intelligence.component.homepage.HomeTopTitle;
import com.renlavel.intelligence.component.refreshlayout.RefreshListener;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.contansts.FormatSettingManager;
import com.renlavel.intelligence.controller.service.BannerService;
import com.renlavel.intelligence.controller.service.DataAnalysisService;
import com.renlavel.intelligence.controller.service.ExportDataService;
import com.renlavel.intelligence.controller.service.InfoService;
import com.renlavel.intelligence.controller.service.ProfileService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.FlipperImgBean;
import com.renlavel.intelligence.model.HomeHotMatchBean;
import com.renlavel.intelligence.model.IndexInfoBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.home.HomeDataRecommendBean;
import com.renlavel.intelligence.model.home.HomeExpertBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * Tab 0 of the main screen: the banner, the icon grid with the scrolling messages and the hot
 * matches, the experts with their plans, the smart-recommendation channels, and the latest news,
 * each filled from its own request; pull to refresh sends them
 * again. The title bar fades in as the page scrolls.
 */
public class TabIndexActivity extends QmBaseFragmentActivity implements ResultCallback, ErrorCallback,
        TicketResultCallback, WinningCallback, GameDataCallback, OrderCallback, ExportCallback {

    /**
     * Request tags, each sent with one request and matched by errorCode_SUCCESS when its reply
     * arrives. A new tag needs a branch there, or its reply is dropped without notice.
     */
    static final String FLIPPER_IMG_REQ = "flipperImgReq";
    static final String HOT_MATCH_REQ = "hotMatchReq";
    static final String INDEX_INFO_REQ = "indexInfoReq";
    static final String MARKET_MESSAGE_REQ = "marketMessageReq";
    static final String EXPERT_LIST_REQ = "expertListReq";
    static final String EXPERT_PLAN_REQ = "expertPlanReq";
    static final String CHANNEL_LIST_REQ = "channelListReq";
    /** The type of the home page's scrolling messages. */
    static final String MARKET_MESSAGE_TYPE = "home";
    /** The location of this page's alert messages. */
    static final String POP_LOCATION = "home";

    @Inject
    private AlertPopManager qmPopWindowUtil;
    @Inject
    private DataAnalysisService adMarketingService;
    @Inject
    private BannerService matchLiveService;
    @Inject
    private InfoService informationService;
    @Inject
    private ProfileService marketingService;
    @Inject
    private FormatSettingManager formatSettingManager;
    @Inject
    private AppHelper publicMethod;
    @Inject
    private DialogHandler qmcErrorHandler;
    @Inject
    private ExportDataService exportDataService;

    /**
     * Package-private and used by the refresh callback and onResume as well as initView.
     */
    SmoothRefreshLayout smoothRefreshLayout;
    private HomeAdFlipperLayout homeAdFlipperLayout;
    private HomeMidLayout homeMidLayout;
    private HomeBottomLayout homeBottomLayout;
    private HomeExpertRecommendLayout homeExpertRecommendLayout;
    private HomeIntelligentRecommendLayout homeIntelligentRecommendLayout;
    /**
     * Receives every successful reply from the callback methods below, with its tag.
     */
    private ResultHandler presenter = new ResultHandler(this);
    /**
     * Time of the last back press that showed the exit tip; it is 0 until the first press.
     */
    private long lastBackPressTime;

    @Override
    protected int getContentView() {
        return R.layout.activity_index_layout;
    }

    @Override
    protected void initView() {
        // Looked up by id here, which works because initView runs after setContentView in the base
        // class.
        smoothRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.smoothRefreshLayout);
        homeAdFlipperLayout = (HomeAdFlipperLayout) findViewById(R.id.homeAdFlipperLayout);
        homeMidLayout = (HomeMidLayout) findViewById(R.id.homeMidLayout);
        homeBottomLayout = (HomeBottomLayout) findViewById(R.id.homeBottomLayout);
        homeExpertRecommendLayout = (HomeExpertRecommendLayout) findViewById(R.id.homeExpertRecommendLayout);
        homeIntelligentRecommendLayout = (HomeIntelligentRecommendLayout) findViewById(R.id.homeIntelligentRecommendLayout);
        homeExpertRecommendLayout.setPublicMethod(publicMethod);
        HomeTopTitle homeTopTitle = (HomeTopTitle) findViewById(R.id.homeTopTitle);
        final HomeNestedScrollView homeNestedScrollView = (HomeNestedScrollView) findViewById(R.id.homeNestedScrollView);
        // The title bar starts hidden and is handed to the scroll view, which changes it as the
        // page scrolls.
        homeNestedScrollView.setHomeTopTitle(homeTopTitle);
        homeTopTitle.setTopViewInVisible();
        // The floating banner moves aside while the page is dragged or flung and comes back once it stops:
        // no scroll for 100 ms with the fling over.
        final FloatingFrameLayout floatingFrameLayout = (FloatingFrameLayout) findViewById(R.id.floatingFrameLayout);
        // A single instance shared by every scroll event, so each event can cancel the pending
        // check before it posts a new one.
        final Runnable scrollStopped = new Runnable() {
            @Override
            public void run() {
                if (HomeNestedScrollView.isScrollOver(homeNestedScrollView)) {
                    floatingFrameLayout.changeActionFloatViewState(0, POP_LOCATION);
                }
            }
        };
        homeNestedScrollView.setOnScrollChangeListener(new HomeNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScroll(HomeNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // During a scroll the state is 1 or 2, depending on isScrollOver; 0, the resting
                // state, is set only by scrollStopped.
                floatingFrameLayout.changeActionFloatViewState(HomeNestedScrollView.isScrollOver(scrollView) ? 1 : 2, POP_LOCATION);
                // Removing and posting again restarts the wait on every event. Example: events at
                // 0, 40 and 90 ms leave one check, which runs at 190 ms.
                scrollView.removeCallbacks(scrollStopped);
                scrollView.postDelayed(scrollStopped, 100L);
            }
        });

        // Pull down is on and pull up is off. The listener below ignores isRefresh and reloads
        // everything either way.
        smoothRefreshLayout.setDisableRefresh(false);
        smoothRefreshLayout.setDisableLoadMore(true);
        smoothRefreshLayout.setEnableOverScroll(false);
        smoothRefreshLayout.setEnableKeepRefreshView(true);
        QmcRefreshHeader refreshHeader = new QmcRefreshHeader(this);
        // 4 dp of padding above and below the header, converted to pixels for this screen's
        // density.
        refreshHeader.setPadding(0, DensityUtils.dip2px(4f, this), 0, DensityUtils.dip2px(4f, this));
        smoothRefreshLayout.setHeaderView(refreshHeader);
        smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
        smoothRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // Sends every section's request again in one call.
                requestAll();
                // The header closes after 2 s whether or not the replies arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smoothRefreshLayout.refreshComplete();
                    }
                }, 2000L);
            }
        });

        // Each service takes this screen as its callback. exportDataService takes its error
        // callback through setErrorCallback instead of register.
        adMarketingService.addItem(this);
        adMarketingService.register(this);
        matchLiveService.addItem(this);
        matchLiveService.register(this);
        informationService.addItem(this);
        informationService.register(this);
        marketingService.addItem(this);
        marketingService.register(this);
        exportDataService.addItem(this);
        exportDataService.setErrorCallback(this);
        // The icon grid is set up from formatSettingManager before the first requests are sent.
        homeMidLayout.setTopForthIconData(formatSettingManager);
        // The first load, which is the same round a pull to refresh sends.
        requestAll();
    }

    /** Shows the alert messages the start stored for this page, and its floating banner. */
    @Override
    protected void onResume() {
        super.onResume();
        final FloatingFrameLayout floatingFrameLayout = (FloatingFrameLayout) findViewById(R.id.floatingFrameLayout);
        // Posted to the refresh layout so the popups are shown after the current frame, when that
        // view can serve as the popup's anchor.
        smoothRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                qmPopWindowUtil.showAlertPop(TabIndexActivity.this, smoothRefreshLayout, POP_LOCATION, floatingFrameLayout);
            }
        });
    }

    /**
     * Sends all seven requests together. Each section is updated only by its own tagged reply, so
     * sections fill independently.
     */
    void requestAll() {
        adMarketingService.loadData(FLIPPER_IMG_REQ, "resourceAdvert");
        matchLiveService.loadBanners(HOT_MATCH_REQ);
        informationService.loadInfo(INDEX_INFO_REQ);
        marketingService.loadProfile(MARKET_MESSAGE_REQ, MARKET_MESSAGE_TYPE);
        exportDataService.requestExpertList(EXPERT_LIST_REQ, "", "expertList");
        exportDataService.requestExpertPlanList(EXPERT_PLAN_REQ, "", "expertList", "1", "10");
        // The channel list is fetched from AppConfig.recommendChannelUrl through the same service
        // as the hot matches, and its own tag keeps the two apart.
        matchLiveService.loadBannersByParam(CHANNEL_LIST_REQ, AppConfig.recommendChannelUrl);
    }

    /**
     * All six result callbacks do the same: they queue the reply with its tag on the presenter as
     * a single result.
     */
    @Override
    public void onResult(ReturnBean returnObj, String requestCode) {
        presenter.sendSingle(returnObj, requestCode, "single");
    }

    @Override
    public void onSubmitted(ReturnBean result, String requestCode) {
        presenter.sendSingle(result, requestCode, "single");
    }

    @Override
    public void onLoaded(ReturnBean returnObj, String requestCode) {
        presenter.sendSingle(returnObj, requestCode, "single");
    }

    @Override
    public void onDetailLoaded(ReturnBean result, String requestCode) {
        presenter.sendSingle(result, requestCode, "single");
    }

    @Override
    public void onExportResult(ReturnBean returnBean, String requestCode) {
        presenter.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void onExportOtherResult(ReturnBean returnBean, String requestCode) {
        presenter.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        // Every reply that reaches here is cast to ReturnBean, and its result string is the JSON
        // that the branches parse.
        String result = ((ReturnBean) baseBean).getResult();
        if (FLIPPER_IMG_REQ.equals(requestCode)) {
            List<FlipperImgBean> banners = JsonUtils.parseList(result, FlipperImgBean.class);
            homeAdFlipperLayout.setDataList(banners);
        } else if (HOT_MATCH_REQ.equals(requestCode)) {
            homeMidLayout.setHotMatchData(JsonUtils.parseObject(result, HomeHotMatchBean.class));
        } else if (INDEX_INFO_REQ.equals(requestCode)) {
            homeBottomLayout.setIndexInformation(JsonUtils.parseObject(result, IndexInfoBean.class));
        } else if (MARKET_MESSAGE_REQ.equals(requestCode)) {
            // The scrolling messages take the whole bean and publicMethod rather than the parsed
            // result string.
            homeMidLayout.setScrollData(baseBean, publicMethod);
        } else if (EXPERT_LIST_REQ.equals(requestCode)) {
            homeExpertRecommendLayout.setExportData(JsonUtils.parseList(result, HomeExpertBean.class));
        } else if (EXPERT_PLAN_REQ.equals(requestCode)) {
            // The plan reply wraps its items in a "list" field, which is taken out before the
            // items are parsed.
            homeExpertRecommendLayout.setRecommendData(JsonUtils.parseList(JsonUtils.getField("list", result), ExpertRecommendInfoBean.class));
        } else if (CHANNEL_LIST_REQ.equals(requestCode)) {
            // A tag that matches no branch falls through and is ignored.
            homeIntelligentRecommendLayout.setExportData(JsonUtils.parseList(result, HomeDataRecommendBean.class));
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String requestCode) {
    }

    /**
     * Error codes are not handled here; only errorCallBack passes errors on.
     */
    @Override
    public void errorCode_ERROR(String command, String errorCode, String message, String requestCode) {
    }

    @Override
    public void errorCallBack(String command, String errorCode, String message, String requestCode) {
        // Context and listener are set on every call, right before sendError, so the error handler
        // acts for this screen.
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(command, errorCode, message, requestCode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** A second press within 3 s leaves the app; the first one shows a tip. */
    @Override
    public void onBackPressed() {
        // Example: presses at 10.0 s and 12.5 s exit, while presses at 10.0 s and 13.5 s show the
        // tip twice. The very first press always shows the tip, because lastBackPressTime starts
        // at 0.
        if (lastBackPressTime + 3000L > System.currentTimeMillis()) {
            // exitApp runs before the default back handling.
            qmActivityManager.exitApp(getApplicationContext());
            super.onBackPressed();
        } else {
            ToastUtil.showToast(this, R.string.exit_app_tip);
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors initView: each service is unregistered and then released, except
        // exportDataService, which is taken out with removeItem.
        adMarketingService.unregister(this);
        adMarketingService.release();
        matchLiveService.unregister(this);
        matchLiveService.release();
        informationService.unregister(this);
        informationService.release();
        marketingService.unregister(this);
        marketingService.release();
        exportDataService.removeItem(this);
        exportDataService.release();
    }
}
