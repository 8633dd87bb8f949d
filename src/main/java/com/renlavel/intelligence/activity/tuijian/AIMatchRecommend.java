/*
 * Shows one match's recommendation screen: a header with the two teams and their score or kickoff
 * time, and a recommendation body that only gets data when a user number is stored. onCreate reads
 * the event and lottId extras, registers the activity as callback with the analysis, purchase and
 * countdown services, and wires the views. Every onResume then requests the recommendation (when
 * logged in) and the live match data. Service results are handed to resultDispatcher with their
 * request tag, and successful responses are routed by that tag in handleRecommendResult. While a
 * match is unfinished a 60-second countdown is kept running, and onDestroy detaches from and stops
 * all three services.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.ShellPreferences;
import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultHandler;
import app.handler.ResultCallback;
import app.listener.CountdownCallback;
import app.listener.AnalysisViewCallback;
import app.listener.BuyStateCallback;

import butterknife.BindView;

import app.util.DensityUtils;
import app.util.AppUtils;
import app.util.EventTracker;
import app.util.TextUtil;
import app.util.JsonUtils;
import app.util.SwitchSettings;

import com.google.inject.Inject;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.analysis.AIMatchRecommendLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.contansts.ModuleCodes;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.controller.service.AnalysisDataService;
import com.renlavel.intelligence.controller.service.BuyStateService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.analysis.AnalysisRecommendBean;
import com.renlavel.intelligence.model.analysis.ZqLiveBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 推荐详情界面
 */
public class AIMatchRecommend extends QmBaseActivity implements View.OnClickListener, ErrorCallback, ResultCallback, AnalysisViewCallback, CountdownCallback, BuyStateCallback {

    /**
     * Each service callback below forwards its bean and request tag here with the mode "single",
     * rather than touching views itself.
     */
    protected ResultHandler resultDispatcher = new ResultHandler(this);//处理返回主线程

    @Inject
    protected ShellPreferences sharedPreferences;

    @Inject
    protected BuyStateService toBuyService;

    @Inject
    protected DialogHandler qmcErrorHandler;

    @Inject
    private AnalysisDataService matchRecommendService;

    @Inject
    protected CountDownService timeService;

    /**
     * Only created in refreshRecommend for a logged-in user, so it stays null until then;
     * handleRecommendResult and errorCallBack both use whatever is held here.
     */
    protected ProgressDialog progressDialog;

    protected Context context = this;

    @Inject
    protected UserInfoManager userUtils;

    @BindView(R.id.parentLayout)
    protected RelativeLayout parentLayout;

    @BindView(R.id.commonBackBtn)
    protected Button commonBackBtn;

    @BindView(R.id.centerTopTitle)
    protected TextView centerTopTitle;

    @BindView(R.id.smoothRefreshLayout)
    protected SmoothRefreshLayout mRefreshLayout;

    @BindView(R.id.hometeam_icon)
    protected ImageView homeTeamIcon;

    @BindView(R.id.home_team_name)
    protected TextView homeTeam;

    @BindView(R.id.home_team_ranking)
    protected TextView homeRanking;

    @BindView(R.id.guest_team_icon)
    protected ImageView guestTeamIcon;

    @BindView(R.id.guest_team_name)
    protected TextView guestTeam;

    @BindView(R.id.guest_team_ranking)
    protected TextView guestRanking;

    @BindView(R.id.tv_vs)
    protected TextView vsText;

    @BindView(R.id.game_time)
    protected TextView gameTime;

    @BindView(R.id.game_group)
    protected TextView gameGroup;

    @BindView(R.id.matchRecommendLayout)
    protected AIMatchRecommendLayout matchRecommendLayout;

    @BindView(R.id.bottomLayout)
    protected LinearLayout bottomLayout;

    @Inject
    protected SimpleConfirmDialog commonPopWindow;

    /**
     * Every response carries the tag of its request, and handleRecommendResult compares it against
     * these two to decide whether it holds recommendation or live data.
     */
    private String recommendRequestTag = "matchRecommendRequest";

    private String liveRequestTag = "matchLiveReq";

    /**
     * Names the live countdown when it is started and when its thread is stopped on destroy;
     * onUpdateDownCountTime reacts only to ticks with this tag.
     */
    protected String liveTimeDownTag = "matchLiveTimeDown";

    /**
     * Set while the live countdown runs, so onResume's reloads start no second one; LiveTimeHandler
     * clears it when the countdown ends and reloads, which starts the next one while the match runs.
     */
    boolean isCountingDown = false;

    /**
     * Makes showTeamInfo fill the title, logos, names, ranks and group only for the first live
     * response; later responses update only score and time.
     */
    private boolean isTitleSet = false;

    /**
     * Overwritten in readIntentExtras; getStringExtra returns null when an extra is absent, so
     * these empty defaults become null in that case.
     */
    private String eventId = "";

    private String lottId = "";

    @Override
    protected int getContentView() {
        return R.layout.ai_match_recommend_detail_layout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //注册服务
        registerServices();

        // Must run before initViews, because setupMatchLayout passes eventId on to the recommend
        // layout.
        readIntentExtras();

        initViews();

        bindClickListeners();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        eventId = intent.getStringExtra("event");
        lottId = intent.getStringExtra("lottId");
    }

    private void bindClickListeners() {
        commonBackBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Both loads run on every resume, not only on create, so coming back from another screen,
        // such as the login page opened by errorCode_ERROR, fetches both again.
        super.onResume();
        //获取推荐展示信息
        refreshRecommend();
        loadLiveData();
        EventTracker.onPageStart(AIMatchRecommend.this, "sjjdxq");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.onPageEnd(AIMatchRecommend.this, "sjjdxq");
    }

    // UI样式及交互
    private void initViews() {
        commonBackBtn.setVisibility(View.VISIBLE);
        // 页面刷新样式及逻辑
        setupRefreshLayout();

        // 布局样式加载及交互
        setupMatchLayout();
    }

    /**
     * 注册服务回调--从这里返回
     */
    private void registerServices() {
        // The countdown ticks come from timeService, the service that runs the live countdown; it
        // reports only the end (-1) of each countdown.
        matchRecommendService.addItem(this);
        // Every registration made here is undone in releaseServices, which clears these same three
        // services on destroy.
        matchRecommendService.setErrorCallback(this);
        toBuyService.addItem(this);
        toBuyService.setErrorCallback(this);
        timeService.addItem(this);
        timeService.setAutoUpdate(false);
    }

    /**
     * 上拉下拉刷新设置及动画效果及逻辑
     */
    private void setupRefreshLayout() {
        // Only pull-down refresh is enabled; load-more and over-scroll are switched off.
        mRefreshLayout.setDisableRefresh(false);
        mRefreshLayout.setDisableLoadMore(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableKeepRefreshView(true);
        QmcRefreshHeader header = new QmcRefreshHeader(this);
        // dip2px converts 4dp to pixels for the device density, giving the header equal top and
        // bottom padding.
        header.setPadding(0, DensityUtils.dip2px(4f, this), 0, DensityUtils.dip2px(4f, this));
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setDisableWhenAnotherDirectionMove(true);
        // Closing the header is left to refreshRecommend when nobody is logged in and to
        // handleRecommendResult on a successful response.
        mRefreshLayout.setOnRefreshListener(new RecommendRefreshListener(this));
    }

    /**
     * 推荐样式设置
     */
    private void setupMatchLayout() {
        //父布局--解决弹窗相关问题
        matchRecommendLayout.setParentLayout(parentLayout, commonPopWindow);
        //支付UI
        matchRecommendLayout.setPayLayout(bottomLayout);
        //用户信息
        matchRecommendLayout.setUserInfo(userUtils);
        //购买
        matchRecommendLayout.setToBuyService(toBuyService);

        matchRecommendLayout.setEventValue(eventId);

        // 限免开关
        String limitFreeSwitch = sharedPreferences.getString("userSwitchRw", SwitchSettings.limitFreeSwitchKey, "0");
        // The switch defaults to "0" when nothing is stored; errorCode_ERROR reads the same key to
        // decide whether to open the login page.
        matchRecommendLayout.setLimitFreeSwitch(limitFreeSwitch);
    }

    /**
     * 已登录时获取推荐信息
     */
    protected void refreshRecommend() {
        // A non-empty stored user number counts as logged in; with none, no request is sent, so
        // the refresh header is closed here because no response will arrive to close it.
        String userNo = sharedPreferences.getString("userInfo", "userno", "");
        if (!TextUtils.isEmpty(userNo)) {
            // Kept in progressDialog so handleRecommendResult can dismiss it and errorCallBack can
            // pass it to the error handler.
            progressDialog = AppUtils.showLoadingDialog(context, true);
            matchRecommendService.loadAnalysisAsync(recommendRequestTag, eventId);
            matchRecommendLayout.CheckLoginView(false);
        } else {
            mRefreshLayout.refreshComplete();
            matchRecommendLayout.CheckLoginView(true);
        }
    }

    /**
     * 获取比赛信息
     */
    protected void loadLiveData() {
        // Sent on each resume whether or not a user is logged in; the response comes back under
        // liveRequestTag.
        matchRecommendService.loadLiveData(liveRequestTag, lottId, eventId);
    }

    @Override
    public void onUpdateZqAnalysisData(ReturnBean bean, String tag) {
        // Analysis and live responses share this dispatcher; only the tag they carry tells them
        // apart later.
        resultDispatcher.sendSingle(bean, tag, "single");
    }

    @Override
    public void onUpdateZqLiveData(ReturnBean bean, String tag) {
        resultDispatcher.sendSingle(bean, tag, "single");
    }

    /**
     * Left empty: this screen shows no base analysis, ranking or odds data.
     */
    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnObj, LinearLayout lsSp, ImageView pan, String tag) {
    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean result, String tag) {
    }

    @Override
    public void onUpdateOddsDetail(ReturnBean returnObj, String tag, int oddsPosition) {
    }

    /**
     * 回调购买结果
     */
    @Override
    public void onUpdateBuyState(BaseBean baseBean, String tag) {
        // Purchase results go through the same dispatcher as the data loads.
        resultDispatcher.sendSingle(baseBean, tag, "single");
    }

    @Override
    public void onUpdateDownCountTime(long seconds, String tag) {
        // The seconds value is ignored; only a callback tagged liveTimeDownTag posts an empty
        // message to handler, and a null or empty tag is dropped.
        if (!TextUtils.isEmpty(tag)) {
            if (liveTimeDownTag.equals(tag)) {
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Initialised with the instance, before onCreate runs, so it exists whenever a countdown
     * callback arrives.
     */
    private Handler handler = new LiveTimeHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseServices();
    }

    private void releaseServices() {
        // Clearing the registered items stops the services from calling back into the finished
        // activity; the countdown thread is stopped by the same tag it was started with.
        matchRecommendService.clearItems();
        matchRecommendService.stopAll();

        toBuyService.clearItems();
        toBuyService.stopAll();

        timeService.clearItems();
        timeService.stopThread(liveTimeDownTag);
    }

    @Override
    public void errorCallBack(String type, String code, String msg, String requestTag) {
        // progressDialog is null if no recommend request has been made, as for a logged-out user;
        // the handler also gets this activity as context and as listener.
        qmcErrorHandler.setProgressDialog(this.progressDialog);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(type, code, msg, requestTag);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
        // Exceptions from the cast or from view updates are printed and swallowed, so they do not
        // propagate to the caller.
        try {
            handleRecommendResult((ReturnBean) baseBean, requestTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestTag) {

    }

    private void handleRecommendResult(ReturnBean baseBean, String requestTag) {
        ReturnBean returnBean = baseBean;
        // The refresh header and loading dialog are closed for every successful tag, before the
        // tag is checked.
        mRefreshLayout.refreshComplete();
        AppUtils.dismissDialog(progressDialog);
        if (liveRequestTag.equals(requestTag)) {
            // showLiveData skips a null parse result, so an empty live response leaves the header
            // unchanged.
            showLiveData(JsonUtils.fromJson(returnBean.getResult(), ZqLiveBean.class));
        } else if (recommendRequestTag.equals(requestTag)) {
            AnalysisRecommendBean shortRecommentBean = JsonUtils.fromJson(returnBean.getResult(), AnalysisRecommendBean.class);
            matchRecommendLayout.setRecommendData(shortRecommentBean);
        } else if ("to_pay_request".equals(requestTag)) {
            // A successful purchase reloads the recommendation, which shows the loading dialog
            // again and requests fresh data.
            refreshRecommend();
        }
    }

    @Override
    public void errorCode_ERROR(String type, String code, String msg, String requestTag) {
        try {
            // Only the purchase request's code "1002" is acted on; every other tag or code is
            // ignored here.
            if ("to_pay_request".equals(requestTag)) {
                if ("1002".equals(code)) {
                    // The login page opens unless the limit-free switch is "1"; with the default
                    // "0" it opens.
                    if (!"1".equals(sharedPreferences.getString("userSwitchRw", SwitchSettings.limitFreeSwitchKey, "0"))) {
                        Intent intent = new Intent();
                        intent.setClass(AIMatchRecommend.this, UserLoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return AIMatchRecommend.this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonBackBtn:
                AIMatchRecommend.this.finish();
                break;
            default:
                break;
        }
    }

    private void showLiveData(ZqLiveBean bean) {
        if (bean != null) {
            showTeamInfo(bean);
            showScoreAndTime(bean);
        }
    }

    private void showScoreAndTime(ZqLiveBean bean) {
        try {
            // substring(5, 16) takes the 11 characters from index 5; the length > 15 check keeps
            // index 16 in range, and shorter times leave the view unchanged.
            if (ModuleCodes.tabType17.equals(bean.getState())) {//未开赛
                vsText.setText("VS");
                if (!TextUtils.isEmpty(bean.getMatchTime()) && bean.getMatchTime().length() > 15) {
                    gameTime.setText(bean.getMatchTime().substring(5, 16));
                }
            } else if (ModuleCodes.tabType4.equals(bean.getState()) || ModuleCodes.tabType10.equals(bean.getState())) {//已完赛
                // tabType4 and tabType10 both count as finished: the score replaces "VS" and the
                // time shows a fixed label.
                vsText.setText(bean.getScore());
                gameTime.setText("已完赛");
            } else {//比赛中
                // Any other state is treated as in play.
                vsText.setText(bean.getScore());
                if (!TextUtils.isEmpty(bean.getProgressedTime())) {
                    // A purely numeric elapsed time gets a minute mark, so "45" shows as "45'";
                    // other text is shown as is, and an empty value leaves the time unchanged.
                    if (TextUtil.isNumeric(bean.getProgressedTime())) {
                        gameTime.setText(bean.getProgressedTime() + "'");
                    } else {
                        gameTime.setText(bean.getProgressedTime());
                    }
                }
            }
            //未完赛开启倒计时
            if (!ModuleCodes.tabType4.equals(bean.getState()) && !ModuleCodes.tabType10.equals(bean.getState())) {
                // Not-started and in-play matches both start a 60-second countdown, but only when
                // none is running, because this runs on every live response, including each
                // resume.
                if (!isCountingDown) {
                    isCountingDown = true;
                    timeService.startCountDown(60L, liveTimeDownTag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示球队基本信息
     */
    private void showTeamInfo(ZqLiveBean bean) {
        // The flag flips before any drawing, so each activity instance draws team info at most
        // once, whatever happens in the try block.
        if (!isTitleSet) {
            isTitleSet = true;
//            联赛name
            centerTopTitle.setText(bean.getLeagueName());
            try {
                // An empty logo URL loads the default drawable directly; a URL uses that drawable
                // as placeholder while loading and when loading fails.
                if (!TextUtils.isEmpty(bean.getHomeLogo())) {
                    Picasso.with(context).load(bean.getHomeLogo()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(homeTeamIcon);
                } else {
                    Picasso.with(context).load(R.drawable.live_team_deafult_icon).into(homeTeamIcon);
                }
                if (!TextUtils.isEmpty(bean.getAwayLogo())) {
                    Picasso.with(context).load(bean.getAwayLogo()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(guestTeamIcon);
                } else {
                    Picasso.with(context).load(R.drawable.live_team_deafult_icon).into(guestTeamIcon);
                }

                homeTeam.setText(bean.getHomeName());
                guestTeam.setText(bean.getAwayName());

                // The rank line is hidden, keeping its space, only when both ranks are empty; one
                // missing rank shows as "-", so a home rank of 3 with no home-ground rank reads "总
                // 3 主 -".
                if (TextUtils.isEmpty(bean.getHomeRank()) && TextUtils.isEmpty(bean.getHomeHomeRank())) {
                    homeRanking.setVisibility(View.INVISIBLE);
                } else {
                    homeRanking.setVisibility(View.VISIBLE);
                    homeRanking.setText("总 " + (TextUtils.isEmpty(bean.getHomeRank()) ? "-" : bean.getHomeRank()) + " 主 " + (TextUtils.isEmpty(bean.getHomeHomeRank()) ? "-" : bean.getHomeHomeRank()));
                }

                // Same rule for the guest side, using the away and away-ground ranks.
                if (TextUtils.isEmpty(bean.getAwayRank()) && TextUtils.isEmpty(bean.getAwayAwayRank())) {
                    guestRanking.setVisibility(View.INVISIBLE);
                } else {
                    guestRanking.setVisibility(View.VISIBLE);
                    guestRanking.setText("总 " + (TextUtils.isEmpty(bean.getAwayRank()) ? "-" : bean.getAwayRank()) + " 客 " + (TextUtils.isEmpty(bean.getAwayAwayRank()) ? "-" : bean.getAwayAwayRank()));
                }

                //                分组
                if (TextUtils.isEmpty(bean.getGroup())) {
                    // Without a group the line shows season and round; with one it shows round and
                    // group.
                    gameGroup.setText(bean.getSeason() + "赛季 " + bean.getRound());
                } else {
                    gameGroup.setText(bean.getRound() + " " + bean.getGroup() + "组 ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
