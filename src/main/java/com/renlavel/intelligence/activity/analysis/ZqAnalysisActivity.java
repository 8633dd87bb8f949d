/*
 * Football analysis screen that builds seven swipeable pages under tab titles, loads their data
 * and renders each response into charts and lists. onCreate inflates and wires the pages and hands
 * them to mSlidingView, then either calls initLiaoLiveWeb or requests live score data, depending
 * on defaultIndex. Every successful response enters errorCode_SUCCESS, which passes it to
 * initData. initData picks a parser and renderer by request name, clears Isfirst for the current
 * tab so TabClickHandler stops re-requesting, and dismisses the loading dialog. Live data for an
 * unfinished match also starts a countdown request, at most once per screen.
 */
package com.renlavel.intelligence.activity.analysis;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.SwitchSettings;

import com.renlavel.intelligence.component.analysis.AnalysisAgainstContentLayout;
import com.renlavel.intelligence.component.analysis.AnalysisChartArrowLayout;
import com.renlavel.intelligence.component.analysis.AnalysisChartBrokenLineLayout;
import com.renlavel.intelligence.component.analysis.AnalysisChartCircleLayout;
import com.renlavel.intelligence.component.analysis.AnalysisChartColumnLayout;
import com.renlavel.intelligence.component.analysis.AnalysisChartTransverseLayout;
import com.renlavel.intelligence.component.analysis.AnalysisMatchContentLayout;
import com.renlavel.intelligence.component.analysis.AnalysisOuPeiContentLayout;
import com.renlavel.intelligence.component.analysis.AnalysisProfitAndLossLayout;
import com.renlavel.intelligence.component.analysis.AnalysisRecommendLayout;
import com.renlavel.intelligence.component.analysis.AnalysisWebLiveLayout;
import com.renlavel.intelligence.component.analysis.AnalysisYaPanContentLayout;
import com.renlavel.intelligence.component.analysis.BaseAnalysisLayout;
import com.renlavel.intelligence.contansts.ModuleCodes;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.analysis.AgainstDataBean;
import com.renlavel.intelligence.model.analysis.AnalysisRecommendBean;
import com.renlavel.intelligence.model.analysis.MatchDataBean;
import com.renlavel.intelligence.model.analysis.OuPeiData;
import com.renlavel.intelligence.model.analysis.ProfitLossBean;
import com.renlavel.intelligence.model.analysis.YaPanData;
import com.renlavel.intelligence.model.analysis.ZqLiveBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球分析页面
 */
public class ZqAnalysisActivity extends ZqAnalysisBaseActivity{

    /**
     * Tab titles are read by position: entry i labels the i-th view added to the page list in
     * initViewPage, so both orders must change together.
     */
    private String[] tabNames;
    /**
     * Created as a field initializer, before onCreate runs, so it already exists when the init
     * methods hand it to the four content layouts, which all share this one handler.
     */
    private BaseAnalysisLayout.OnTabClickListener onTabClickListener = new TabClickHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewPage();
        // Index 0 is the live web page, the first entry in the page list, so it only needs the web
        // view loaded; any other starting page begins by requesting live score data instead.
        if(defaultIndex == 0){
            initLiaoLiveWeb();
        }else {
            requestScoreLiveData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        addListener();
    }

    private void addListener(){
        backFinishBtn.setOnClickListener(this);

    }

    /**
     * 初始化对滑动界面
     */
    private void initViewPage() {
        List<View> list = new ArrayList<View>();
        // Each cast requires the root element of the inflated layout to be that class; otherwise
        // the cast throws a ClassCastException.
        analysisAgainstContentLayout = (AnalysisAgainstContentLayout) layoutInflater.inflate(R.layout.analysis_zq_against_layout, null);
        analysisMatchContentLayout = (AnalysisMatchContentLayout) layoutInflater.inflate(R.layout.analysis_zq_match_layout, null);
        analysisOuPeiContentLayout = (AnalysisOuPeiContentLayout) layoutInflater.inflate(R.layout.analysis_zq_ou_pei_layout, null);
        analysisYaPanContentLayout = (AnalysisYaPanContentLayout) layoutInflater.inflate(R.layout.analysis_zq_ya_pan_layout, null);
        View profitAndLossLayout = layoutInflater.inflate(R.layout.analysis_zq_profit_loss_layout, null);
        View webLiveLayout = layoutInflater.inflate(R.layout.analysis_zq_web_live_layout, null);
        View recommendLayout = layoutInflater.inflate(R.layout.analysis_zq_recommend_layout, null);// 推荐布局

        // These must run after the inflations above because they dereference the fields just
        // assigned; the last three take the inflated views and look up their child layouts by id.
        initAgainstView();
        initMatchLayout();
        initOuPeiView();
        initYaPanView();
        initProfitLossView(profitAndLossLayout);
        initWebLiveView(webLiveLayout);
        initRecommend(recommendLayout);
        // The page order is live, recommend, against, match, ou pei, ya pan, profit/loss, matching
        // tabNames index by index; defaultIndex selects a page in this order.
        list.add(webLiveLayout);
        list.add(recommendLayout);
        list.add(analysisAgainstContentLayout);
        list.add(analysisMatchContentLayout);
        list.add(analysisOuPeiContentLayout);
        list.add(analysisYaPanContentLayout);
        list.add(profitAndLossLayout);

        tabNames = new String[]{"直播", "推荐", "对阵", "赛事", "欧赔", "亚盘", "盈亏"};
        mSlidingView.setTabs(tabNames, list, analysisContentLayout, 15, getResources()
                .getColor(R.color.slidingView_title_color));
        mSlidingView.setTabHeight(40.0F);
        mSlidingView.setBackgroundRes(R.drawable.common_lottery_bg);
        addSlideViewListener();
        // Selects the starting page only after the tabs and the slide listener are in place.
        mSlidingView.setCurrentItem(defaultIndex);
    }

    /**
     * 对阵初始化
     */
    private void initAgainstView(){
        analysisAgainstContentLayout.setRwSharePreference(sharedPreferences);
        analysisAgainstContentLayout.setTabClickListener(onTabClickListener);
        // The against page's default sub-tab is chosen from isFromLottery.
        analysisAgainstContentLayout.setDefaultTab(isFromLottery);
    }

    /**
     * 赛程初始化
     */
    private void initMatchLayout(){
        analysisMatchContentLayout.setTabClickListener(onTabClickListener);
    }

    /**
     * 欧赔初始化
     */
    private void initOuPeiView(){
        analysisOuPeiContentLayout.setRwSharePreference(sharedPreferences);
        analysisOuPeiContentLayout.setTabClickListener(onTabClickListener);
    }

    /**
     * 亚盘初始化
     */
    private void initYaPanView(){
        analysisYaPanContentLayout.setTabClickListener(onTabClickListener);
        analysisYaPanContentLayout.setLottId(lottId);
    }

    /**
     *  盈利初始化
     */
    private void initProfitLossView(View parentView){
        analysisProfitAndLossLayout = (AnalysisProfitAndLossLayout) parentView.findViewById(R.id.jcBiFaLayout);
        profitScrollView = (NestedScrollView) parentView.findViewById(R.id.profitScrollView);
    }

    /**
     * 推荐
     */
    private void initRecommend(View parent) {
        analysisRecommendLayout = (AnalysisRecommendLayout) parent.findViewById(R.id.analysisRecommendLayout);
        analysisRecommendLayout.setParentLayout(parentLayout, commonPopWindow);
        analysisRecommendLayout.setUserInfo(userUtils);
        analysisRecommendLayout.setToBuyService(toBuyService);
        analysisRecommendLayout.setEventValue(event);
        // Reads the limit-free switch from the "userSwitchRw" store under
        // SwitchSettings.limitFreeSwitchKey, falling back to "0" when no value is stored, and
        // hands the string to the recommend page unchanged.
        String limitFreeSwitch = sharedPreferences.getString("userSwitchRw", SwitchSettings.limitFreeSwitchKey, "0");
        analysisRecommendLayout.setLimitFreeSwitch(limitFreeSwitch);
    }

    /**
     * 初始化直播Webview
     */
    private void initWebLiveView(View parentView){
        analysisWebLiveLayout = (AnalysisWebLiveLayout) parentView.findViewById(R.id.analysisWebLiveLayout);
        analysisWebLiveLayout.setRwSharePreference(sharedPreferences);
        analysisWebLiveLayout.setSetPub(publicMethod);
    }

    /**
     * Dispatches a successful response by request name. Each data branch parses
     * returnBean.getResult() into its bean, renders it into the matching page and clears Isfirst
     * for whatever tab is current when the response arrives, which need not be the tab that asked.
     * The pull-to-refresh indicator is completed first and the loading dialog is dismissed last;
     * an unknown name does only those two steps. An exception from parsing or rendering skips the
     * dismiss here, leaving it to errorCode_SUCCESS.
     */
    private void initData(ReturnBean returnBean, String requestName){
        mRefreshLayout.refreshComplete();
        if("againstDataRequest".equals(requestName)){
            againstDataBean = JsonUtils.fromJson(returnBean.getResult(), AgainstDataBean.class);
            initAgainstData(againstDataBean);
            Isfirst[currentTab] = false;
        }else if("liveDataRequest".equals(requestName)){
            ZqLiveBean zqLiveBean = JsonUtils.fromJson(returnBean.getResult(), ZqLiveBean.class);
            initLiveData(zqLiveBean);
            Isfirst[currentTab] = false;
        }else if("matchDataRequest".equals(requestName)){
            MatchDataBean matchDataBean = JsonUtils.fromJson(returnBean.getResult(), MatchDataBean.class);
            initMatchData(matchDataBean);
            Isfirst[currentTab] = false;
        }else if("ouPeiDataRequest".equals(requestName)){
            OuPeiData ouPeiData = JsonUtils.fromJson(returnBean.getResult(), OuPeiData.class);
            initOuPeiData(ouPeiData);
            Isfirst[currentTab] = false;
        }else if("yaPanDataRequest".equals(requestName)){
            YaPanData yaPanData = JsonUtils.fromJson(returnBean.getResult(), YaPanData.class);
            initYaPanData(yaPanData);
            Isfirst[currentTab] = false;
        }else if("profitLossRequest".equals(requestName)){
            ProfitLossBean profitLossBean = JsonUtils.fromJson(returnBean.getResult(), ProfitLossBean.class);// 盈亏
            analysisProfitAndLossLayout.setData(profitLossBean, lottId, event);
            Isfirst[currentTab] = false;
        }else if("analysisRecommendRequest".equals(requestName)){
            AnalysisRecommendBean recommendBean = JsonUtils.fromJson(returnBean.getResult(), AnalysisRecommendBean.class);// 推荐数据
            analysisRecommendLayout.setRecommendData(recommendBean);
            Isfirst[currentTab] = false;
        }else if("to_pay_request".equals(requestName)){
            requestRecommendData();
        }
        // 隐藏加载进度条
        AppUtils.dismissDialog(mProgressDialog);
    }

    /**
     * 初始化对阵界面
     */
    private void initAgainstData(AgainstDataBean data){
        // Fills the match header first, then builds one horizontal chart per section present, in
        // the order home/away, recent results, recent technical stats; absent sections are left
        // out rather than shown empty.
        initTopView(data);
        List<View> analysisLists = new ArrayList<>();
        if(data.getHomeAway() != null){
            AnalysisChartTransverseLayout transverseLayout = new AnalysisChartTransverseLayout(mContext);
            // Only the home/away chart receives the neutrality flag.
            transverseLayout.setNeutralFlag(data.getNeutrality());
            transverseLayout.setContentData(data.getHomeAway());
            analysisLists.add(transverseLayout);
        }

        if(data.getRecentResult() != null){
            AnalysisChartTransverseLayout transverseLayout = new AnalysisChartTransverseLayout(mContext);
            transverseLayout.setContentData(data.getRecentResult());
            analysisLists.add(transverseLayout);
        }

        if(data.getRecentTech() != null){
            AnalysisChartTransverseLayout transverseLayout = new AnalysisChartTransverseLayout(mContext);
            transverseLayout.setContentData(data.getRecentTech());
            analysisLists.add(transverseLayout);
        }
        // The page receives the built charts as header views and the whole bean for its own
        // content.
        analysisAgainstContentLayout.setEventKey(lottId, event);
        analysisAgainstContentLayout.setHeaderData(analysisLists);
        analysisAgainstContentLayout.setAgainstData(data);
    }

    /**
     * 根据赛事状态显示比分和时间，未完赛时开启定时请求
     */
    private void initLiveData(ZqLiveBean zqLiveBean){
        try {
            // Not-started matches show VS and, when the match time has at least 16 characters,
            // characters 5 to 15 of it. For a value in yyyy-MM-dd HH:mm:ss form that keeps MM-dd
            // HH:mm; shorter values leave gameTime as it was.
            if(ModuleCodes.tabType17.equals(zqLiveBean.getState())){// 未开赛
                vsText.setText("VS");
                if(!TextUtils.isEmpty(zqLiveBean.getMatchTime()) &&
                        zqLiveBean.getMatchTime().length() > 15){
                    gameTime.setText(zqLiveBean.getMatchTime().substring(5, 16));
                }
            }else if(ModuleCodes.tabType4.equals(zqLiveBean.getState()) ||
                    ModuleCodes.tabType10.equals(zqLiveBean.getState())){
                vsText.setText(zqLiveBean.getScore());
                gameTime.setText("已完赛");
            }else {
                // Any other state is treated as in play: the score is shown, and the elapsed time
                // gets a minute mark when it contains a digit, so "67" becomes 67' while a
                // text-only value is shown as is; an empty value leaves gameTime unchanged.
                vsText.setText(zqLiveBean.getScore());
                if(!TextUtils.isEmpty(zqLiveBean.getProgressedTime())){
                    if(AppHelper.containsDigit(zqLiveBean.getProgressedTime())){
                        gameTime.setText(zqLiveBean.getProgressedTime() + "'");
                    }else {
                        gameTime.setText(zqLiveBean.getProgressedTime());
                    }
                }
            }
            // Unless the match is finished, the periodic request starts once, and isTimerStart
            // keeps later live responses from starting a second countdown; not-started matches
            // also start it.
            if(!ModuleCodes.tabType4.equals(zqLiveBean.getState()) &&
                    !ModuleCodes.tabType10.equals(zqLiveBean.getState()) &&
                    !isTimerStart){
                // 比赛未结束时做定时请求
                isTimerStart = true;
                jcAnalysisLiveService.startCountDown(60L, countTimeRequestNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the score and elapsed time with the same rules as the in-play branch of
     * initLiveData, without state checks and without starting the timer.
     */
    private void changeMatchState(ZqLiveBean bean) {
        vsText.setText(bean.getScore());
        if(!TextUtils.isEmpty(bean.getProgressedTime())){
            if(AppHelper.containsDigit(bean.getProgressedTime())){
                gameTime.setText(bean.getProgressedTime() + "'");
            }else {
                gameTime.setText(bean.getProgressedTime());
            }
        }
    }

    /**
     * 初始化赛程界面
     */
    private void initMatchData(MatchDataBean data){
        // Builds up to three charts, one per section present. Each title is the league name plus a
        // fixed suffix and is written into the section bean itself before the bean is handed to
        // its chart.
        List<View> analysisLists = new ArrayList<>();

        if(data.getSpf() != null){
            AnalysisChartColumnLayout columnLayout = new AnalysisChartColumnLayout(mContext);
            data.getSpf().setChartTitle(data.getLeagueName() + "胜、平、负");
            columnLayout.setContentData(data.getSpf());
            analysisLists.add(columnLayout);
        }

        if(data.getGoal() != null){
            AnalysisChartColumnLayout columnLayout = new AnalysisChartColumnLayout(mContext);
            data.getGoal().setChartTitle(data.getLeagueName() + "场均进球数");
            columnLayout.setContentData(data.getGoal());
            analysisLists.add(columnLayout);
        }

        if(data.getOther() != null){
            AnalysisChartTransverseLayout transverseLayout = new AnalysisChartTransverseLayout(mContext);
            data.getOther().setChartTitle(data.getLeagueName() + "最常见赛果");
            transverseLayout.setContentData(data.getOther());
            analysisLists.add(transverseLayout);
        }
        analysisMatchContentLayout.setEventKey(lottId, event);
        analysisMatchContentLayout.setHeaderData(analysisLists);
        analysisMatchContentLayout.setData(data);
    }

    /**
     * 数据处理欧赔界面
     */
    private void initOuPeiData(OuPeiData data){
        List<View> analysisLists = new ArrayList<>();
        // The volume line chart is added only when the section exists and lottId is exactly "6";
        // other lottery ids show just the probability and odds-change charts.
        if(data.getOddVolume() != null && "6".equals(lottId)){
            AnalysisChartBrokenLineLayout brokenLineLayout = new AnalysisChartBrokenLineLayout(mContext);
            brokenLineLayout.setTitle(data.getOddVolume().getTitle());
            brokenLineLayout.setVolumeData(data.getOddVolume(), "ouPeiType");
            analysisLists.add(brokenLineLayout);
        }
        if(data.getProbability() != null){
            AnalysisChartArrowLayout arrowLayout = new AnalysisChartArrowLayout(mContext);
            arrowLayout.setEventKey(lottId, event);
            arrowLayout.setContentData(data.getProbability());
            analysisLists.add(arrowLayout);
        }

        if(data.getOddsChange() != null){
            AnalysisChartColumnLayout chartColumnLayout = new AnalysisChartColumnLayout(mContext);
            chartColumnLayout.setEventKey(lottId, event);
            chartColumnLayout.setContentData(data.getOddsChange());
            analysisLists.add(chartColumnLayout);
        }
        analysisOuPeiContentLayout.setEventKey(lottId, event);
        analysisOuPeiContentLayout.setHeaderData(analysisLists);
        analysisOuPeiContentLayout.setData(data, event, lottId);
    }

    /**
     * 初始化亚盘界面
     */
    private void initYaPanData(YaPanData data){
        // Two circle charts for the handicap-win and big-ball sections, then a column chart for
        // max win that gets no event keys; as elsewhere, missing sections are skipped.
        List<View> analysisLists = new ArrayList<>();

        if(data.getWinHandicap() != null){
            AnalysisChartCircleLayout circleLayout = new AnalysisChartCircleLayout(mContext);
            circleLayout.setEventKey(lottId, event);
            circleLayout.setContentData(data.getWinHandicap());
            analysisLists.add(circleLayout);
        }

        if(data.getBigball() != null){
            AnalysisChartCircleLayout circleLayout = new AnalysisChartCircleLayout(mContext);
            circleLayout.setEventKey(lottId, event);
            circleLayout.setContentData(data.getBigball());
            analysisLists.add(circleLayout);
        }

        if(data.getMaxWin() != null){
            AnalysisChartColumnLayout chartColumnLayout = new AnalysisChartColumnLayout(mContext);
            chartColumnLayout.setContentData(data.getMaxWin());
            analysisLists.add(chartColumnLayout);
        }
        analysisYaPanContentLayout.setEventKey(lottId, event);
        analysisYaPanContentLayout.setHeaderData(analysisLists);
        analysisYaPanContentLayout.setData(data, event, lottId);
    }

    /**
     * 初始化头部界面
     */
    private void initTopView(AgainstDataBean data){
        // Stores the team ids, then fills the header; a null bean changes nothing.
        if(data!=null){
            homeTeamId = data.getHomeId();
            guestTeamId = data.getAwayId();

            analysisTitle.setText(data.getLeagueName());
            try {
                // An empty logo URL loads the default icon directly; a non-empty one shows the
                // default icon while loading and again if loading fails.
                if(!TextUtils.isEmpty(data.getHomeLogo())){
                    Picasso.with(mContext).load(data.getHomeLogo())
                            .placeholder(R.drawable.live_team_deafult_icon)
                            .error(R.drawable.live_team_deafult_icon)
                            .into(homeTeamIcon);
                } else {
                    Picasso.with(mContext).load(R.drawable.live_team_deafult_icon).into(homeTeamIcon);
                }

                if(!TextUtils.isEmpty(data.getAwayLogo())){
                    Picasso.with(mContext).load(data.getAwayLogo())
                            .placeholder(R.drawable.live_team_deafult_icon)
                            .error(R.drawable.live_team_deafult_icon)
                            .into(guestTeamIcon);
                } else {
                    Picasso.with(mContext).load(R.drawable.live_team_deafult_icon).into(guestTeamIcon);
                }
                homeTeam.setText(data.getHomeName());
                guestTeam.setText(data.getAwayName());

                // The rank text uses "-" for a missing half, e.g. overall "3" with no home rank
                // gives 总 3 主 -. When both are empty the view turns INVISIBLE, which keeps its
                // space in the layout.
                if(TextUtils.isEmpty(data.getHomeRank()) && TextUtils.isEmpty(data.getHomeHomeRank())){
                    homeRanking.setVisibility(View.INVISIBLE);
                }else {
                    homeRanking.setVisibility(View.VISIBLE);
                    homeRanking.setText("总 " + (TextUtils.isEmpty(data.getHomeRank()) ? "-" : data.getHomeRank())
                            + " 主 " + (TextUtils.isEmpty(data.getHomeHomeRank()) ? "-" : data.getHomeHomeRank()));
                }

                if(TextUtils.isEmpty(data.getAwayRank()) && TextUtils.isEmpty(data.getAwayAwayRank())){
                    guestRanking.setVisibility(View.INVISIBLE);
                }else {
                    guestRanking.setVisibility(View.VISIBLE);
                    guestRanking.setText("总 " + (TextUtils.isEmpty(data.getAwayRank()) ? "-" : data.getAwayRank())
                            + " 客 " + (TextUtils.isEmpty(data.getAwayAwayRank()) ? "-" : data.getAwayAwayRank()));
                }

                // Without a group the line reads season + 赛季 + round; with one it reads round,
                // group and 组 instead, dropping the season.
                if(TextUtils.isEmpty(data.getGroup())){
                    gameGroup.setText(data.getSeason() + "赛季 " + data.getRound());
                }else {
                    gameGroup.setText(data.getRound() + " " + data.getGroup() + "组 ");
                }

                // Runs after the header texts and icons are set; an exception anywhere above is
                // logged and also skips this call.
                moveHelper.initialize();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only for the six in-play state codes listed; any other value gives false.
     */
    private boolean isProcessing(String state){
        try {
            if(ModuleCodes.tabType1.equals(state) ||
                    ModuleCodes.tabType3.equals(state) ||
                    ModuleCodes.tabType2.equals(state) ||
                    ModuleCodes.tabType7.equals(state) ||
                    ModuleCodes.tabType8.equals(state) ||
                    ModuleCodes.tabType9.equals(state)){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String requestName) {
        super.errorCode_SUCCESS(result, requestName);
        try {
            // If the result is not a ReturnBean, or rendering throws, the exception is logged
            // and the loading dialog is dismissed.
            ReturnBean returnBean = (ReturnBean) result;
            initData(returnBean, requestName);
        } catch (Exception e) {
            e.printStackTrace();
            // initData dismisses the dialog only at its end, so a failure part-way through would
            // otherwise leave it showing.
            AppUtils.dismissDialog(mProgressDialog);
        }

    }
}
