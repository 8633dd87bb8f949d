/*
 * Shows one company's odds detail for a football match in one of three layouts, chosen by the
 * intent's dataType. European odds (standardDetail) and Asian handicap (letGoalDetail) each get a
 * two-tab TabHost with a detail list, a same-odds change list and comparison cells. Over/under
 * (sxPanDetail) gets a single flat list. onCreate registers the activity with the analysis data
 * service, reads the intent, builds the views for the mode, then requests the starting company's
 * detail. Responses arrive through onUpdateOddsDetail, which appends the company index to the key
 * and passes it through a ResultHandler; errorCode_SUCCESS hands results to handleDetailResult,
 * which parses the JSON and fills views only when the key ends in currentPosition.
 */
package com.renlavel.intelligence.activity.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback.ErrorCallback;
import app.listener.AnalysisViewCallback;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.adapter.analysis.OddsDetailAdapter2;
import com.renlavel.intelligence.adapter.analysis.HandicapDetailAdapter;
import com.renlavel.intelligence.adapter.analysis.OddsDetailAdapter;
import com.renlavel.intelligence.adapter.analysis.HandicapChangeAdapter;
import com.renlavel.intelligence.adapter.analysis.OddsCompanyAdapter;
import com.renlavel.intelligence.adapter.analysis.SameOddsChangeAdapter;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.AnalysisDataService;
import com.renlavel.intelligence.manager.AppManager;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.analysis.ColdHotExponent;
import com.renlavel.intelligence.model.analysis.OddsDetailBean;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligence.model.analysis.OuYaDetailBean;
import com.renlavel.intelligence.model.analysis.SameOddsBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 足球-分析-赔率-赔率详情
 *
 */
public class AnalysisZqOddsDetailActivity extends QmBaseActivity implements View.OnClickListener,ResultCallback, ErrorCallback, AnalysisViewCallback {

    /**
     * Closes the screen through onClick; its listener is attached in initByDataType.
     */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topTitleShow)
    private TextView topTitleText;
    /**
     * Visible only for standardDetail and letGoalDetail; its two tabs show the layouts listed in
     * tabContentIds.
     */
    @InjectView(R.id.ouPeiOddsContent)
    private TabHost tabHost;
    /**
     * Shown instead of the TabHost for every other dataType, including sxPanDetail.
     */
    @InjectView(R.id.yaPaOddContentLayout)
    private LinearLayout contentLayout;
    /**
     * Looked up in bindViews rather than injected, so it stays null in the flat-list mode.
     * showOddsDetail and showHandicapDetail both fill it, each with its own adapter.
     */
    ListView handicapDetailListView;
    /**
     * Same-odds change list: it gets SameOddsChangeAdapter for European odds and
     * HandicapChangeAdapter for the handicap, and noListDataText replaces it when there are no
     * changes.
     */
    private QmListView oddsChangeListView;
    private TextView noListDataText;
    /**
     * Over/under detail list inside contentLayout, filled only by showOddsDetailList.
     */
    @InjectView(R.id.oddsDetailListView)
    ListView oddsDetailListView;
    /**
     * Company list built from the oddsData extra; a row's index is the index later passed to
     * loadOddsDetail.
     */
    @InjectView(R.id.companyNameListView)
    ListView companyListView;
    /**
     * Empty-state view shared by the detail lists: it is shown when whichever detail list applies
     * has nothing to show.
     */
    @InjectView(R.id.noDataView)
    private TextView noDataText;
    @InjectView(R.id.noOuDataView)
    private TextView noOuDataText;
    @InjectView(R.id.oddsHeaderLayout)
    private LinearLayout oddsHeaderLayout;
    /**
     * Shown only when the isTips extra is true and the screen is in flat-list mode; ouTipsText
     * below plays the same role for the two tab modes.
     */
    @InjectView(R.id.tipsText)
    private TextView tipsText;
    @InjectView(R.id.ouTipsText)
    private TextView ouTipsText;

    /**
     * Cold/hot exponent block, visible only for European odds as decided at the end of bindViews.
     */
    private LinearLayout coldHotLayout;

    /**
     * These help views open help pages through onClick and exist only after bindViews has run.
     */
    private TextView initialHelpText;
    private TextView oddsChangeHelpText;
    /**
     * Interpretation text built from the current-odds judgements in showCompareData, or reset by
     * clearDetailViews.
     */
    private TextView describeText;

    //胜
    private TextView tabTextOne;
    //平
    private TextView tabTextTwo;
    //负
    private TextView tabTextThree;
    //主要标题（初）
    private TextView firstMainTitle;
    //主要标题（当）
    private TextView secondMainTitle;

    //副标题1
    private TextView initTitleOne;
    private TextView initTitleTwo;
    private TextView initTitleThree;
    /**
     * Comparison cells fed from the first-odds SameOddsBean: the First cells hold odds text or
     * match counts and the Second cells the matching percentage, each falling back to "--" when
     * its value is empty.
     */
    private TextView originInitWinFirst;
    private TextView originInitLevelFirst;
    private TextView originInitFailFirst;
    private TextView originInitWinSecond;
    private TextView originInitLevelSecond;
    private TextView originInitFailSecond;
    //全部
    private TextView allWinFirst;
    private TextView allLevelFirst;
    private TextView allFailFirst;
    private TextView allWinSecond;
    private TextView allLevelSecond;
    private TextView allFailSecond;
    //全部(当前)
    private TextView allWinFirstNow;
    private TextView allLevelFirstNow;
    private TextView allFailFirstNow;
    private TextView allWinSecondNow;
    private TextView allLevelSecondNow;
    private TextView allFailSecondNow;
    //当前
    private TextView currentWinFirst;
    private TextView currentLevelFirst;
    private TextView currentFailFirst;
    private TextView currentWinSecond;
    private TextView currentLevelSecond;
    private TextView currentFailSecond;
    //当前标题
    private TextView currentTitleOne;
    private TextView currentTitleTwo;
    private TextView currentTitleThree;
    //与当前结合（初）
    private TextView originInitWinFirstNow;
    private TextView originInitLevelFirstNow;
    private TextView originInitFailFirstNow;
    private TextView originInitWinSecondNow;
    private TextView originInitLevelSecondNow;
    private TextView originInitFailSecondNow;
    //与当前结合（当）
    private TextView currentWinFirstNow;
    private TextView currentLevelFirstNow;
    private TextView currentFailFirstNow;
    private TextView currentWinSecondNow;
    private TextView currentLevelSecondNow;
    private TextView currentFailSecondNow;

    /**
     * Filled from the first-odds heat object in showCompareData; unlike the same-odds cells, they
     * receive the getter value directly, with no "--" substitution for empty strings.
     */
    private TextView coldExponentAllWinText;
    private TextView coldExponentAllLevelText;
    private TextView coldExponentAllLossText;
    private TextView coldExponentNowWinText;
    private TextView coldExponentNowLevelText;
    private TextView coldExponentNowLossText;

    /**
     * Filled from the current-odds heat object, whose judgement strings also build
     * exponentDescribeText.
     */
    private TextView hotExponentAllWinText;
    private TextView hotExponentAllLevelText;
    private TextView hotExponentAllLossText;
    private TextView hotExponentNowWinText;
    private TextView hotExponentNowLevelText;
    private TextView hotExponentNowLossText;
    private TextView exponentDescribeText;
    private TextView exponentHelpText;


    /**
     * Loading dialog opened by loadOddsDetail and dismissed in handleDetailResult; errorCallBack
     * hands it to the error handler.
     */
    private ProgressDialog progressDialog;
    OddsCompanyAdapter companyNameAdapter;
    HandicapDetailAdapter handicapDetailAdapter;
    /**
     * OddsDetailAdapter serves the over/under list and OddsDetailAdapter2 the European detail
     * list; each detail adapter is created on the first data and reused through setItems
     * afterwards.
     */
    OddsDetailAdapter oddsDetailListAdapter;
    OddsDetailAdapter2 oddsDetailAdapter;
    private SameOddsChangeAdapter oddsChangeAdapter;
    private HandicapChangeAdapter handicapChangeAdapter;
    /**
     * Companies from the oddsData extra; it may be null, in which case loadOddsDetail sends no
     * request.
     */
    ArrayList<OddsKellyBean> oddsDataList;
    private LayoutInflater inflater;
    /**
     * Mode selector read once from the intent; a value other than the three handled ones gets the
     * flat-list layout with no title change.
     */
    String dataType;
    private String eventId;
    /**
     * Starting company index from the intent, -1 when the extra is missing.
     */
    private int position;
    private int savedPosition;
    /**
     * Index whose responses handleDetailResult accepts. It starts equal to position and, being
     * package-private, is reachable from classes in the same package.
     */
    int currentPosition;
    @Inject
    private AppHelper publicMethod;
    @Inject
    private AppManager qmcActivityManager;
    @Inject
    protected DialogHandler qmcErrorHandler;

    @Inject
    private AnalysisDataService zqAnalysisDataService;

    /**
     * Created with this activity as its ResultCallback; onUpdateOddsDetail passes every detail
     * response through it.
     */
    private ResultHandler oddsDetailRequester = new ResultHandler(this);


    Context activityContext = this;
    /**
     * Tab content layouts in tab order. initTabs pairs them by index with its two titles, so both
     * arrays must keep the same length and order.
     */
    protected int[] tabContentIds = { R.id.oddsDetailLayout, R.id.compensationAnalysisLayout };
    private Context baseContext = this;
    private String lottId = "";
    /**
     * Lottery id and event id joined by a comma, for example "90" and "1234" give "90,1234".
     */
    private String lottIdAndEventId = "";
    /**
     * Sent to loadBaseAnalysis as the odds kind: "0" for European odds, "1" for the Asian handicap
     * and "2" for over/under, set in initByDataType.
     */
    private String oddsType = "0";
    /**
     * Base key for the request; the response key gets the company index appended, so
     * "standardDetailData" with index 2 becomes "standardDetailData2".
     */
    private String dataKey = "";
    /**
     * Help page URLs chosen per mode in initByDataType and opened from onClick.
     */
    private String firstTabUrl = "";
    private String changeTabUrl = "";
    private String coldHotUrl = "";

    /**
     * Taken from the isTips extra; decides whether a tips view is made visible.
     */
    private boolean showTips = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup steps below run in a fixed order: each one reads fields that the step before
        // it sets.
        super.onCreate(savedInstanceState);
        // Registers with the activity manager and the data service before any request, so response
        // and error callbacks have a receiver; onDestroy undoes all three.
        qmcActivityManager.addActivity(this);
        zqAnalysisDataService.addItem((AnalysisViewCallback) this);
        zqAnalysisDataService.setErrorCallback(this);
        // Intent data must be read first, because initByDataType branches on dataType and
        // showTips, and initCompanyList needs oddsDataList and position.
        loadIntentData();
        initByDataType();
        // Requests the starting company's detail with the dataKey and oddsType that initByDataType
        // has just chosen.
        loadOddsDetail(position);
    }

    @Override
    protected int getContentView() {
        // Screen layout handed to QmBaseActivity; the injected views above refer to ids inside it.
        return R.layout.analysis_zq_odds_detail_layout;
    }

    /**
     * 获取数据
     */
    private void loadIntentData(){
        // Reads every extra the screen depends on; a missing position defaults to -1 and a missing
        // isTips to false.
        dataType = getIntent().getStringExtra("dataType");
        position = getIntent().getIntExtra("position",-1);
        eventId = getIntent().getStringExtra("eventId");
        lottId = getIntent().getStringExtra("lottId");
        showTips = getIntent().getBooleanExtra("isTips",false);
        // A missing lottId or eventId is concatenated as the text null, per Java string
        // concatenation.
        lottIdAndEventId = lottId + "," + eventId;
        oddsDataList = getIntent().getParcelableArrayListExtra("oddsData");
        // The accepted response index starts at the company the screen was opened with.
        currentPosition = position;
    }

    /**
     * Sets up one of three layouts. The two tab modes build the tabs, bind the comparison views,
     * label the columns and pick the request key, odds type and help URLs; the flat-list mode
     * shows contentLayout and, only for sxPanDetail, sets the title and request key.
     */
    private void initByDataType(){
        inflater = LayoutInflater.from(activityContext);
        backButton.setOnClickListener(this);
        // The cold/hot help URL is set for every mode, while the other two help URLs are set only
        // in the tab branches.
        coldHotUrl = AppConfig.jcfxHelpUrl + "coldHotdeg.html?backH5Control=true";
        if ("standardDetail".equals(dataType)) {
            if(showTips){
                ouTipsText.setVisibility(View.VISIBLE);
            }
            contentLayout.setVisibility(View.GONE);
            tabHost.setVisibility(View.VISIBLE);
            topTitleText.setText("欧赔");
            // initTabs must run before the tabTextOne to tabTextThree calls below, because it is
            // where those fields are looked up.
            initTabs();
            // Passing true keeps the cold/hot block visible, which only European odds use.
            bindViews(true);
            // Column headers win, draw and loss for European odds.
            tabTextOne.setText("胜");
            tabTextTwo.setText("平");
            tabTextThree.setText("负");
            oddsType = "0";
            dataKey = "standardDetailData";
            firstTabUrl=AppConfig.jcfxHelpUrl + "historyComp.html?backH5Control=true";
            changeTabUrl=AppConfig.jcfxHelpUrl + "compChange.html?backH5Control=true";
        }else if("letGoalDetail".equals(dataType)){
            if(showTips){
                ouTipsText.setVisibility(View.VISIBLE);
            }
            contentLayout.setVisibility(View.GONE);
            tabHost.setVisibility(View.VISIBLE);
            topTitleText.setText("亚盘");
            initTabs();
            // bindViews must come before the title and label calls below, which write into fields
            // it looks up; false hides the cold/hot block.
            bindViews(false);
            // Headers are water level, handicap and water level, matching how the handicap detail
            // list is laid out.
            tabTextOne.setText("水位");
            tabTextTwo.setText("盘口");
            tabTextThree.setText("水位");
            firstMainTitle.setText("初盘同赔统计");
            secondMainTitle.setText("当前盘口历史同赔");
            // Row headers win, push and lose replace the European labels in both comparison
            // tables.
            initTitleOne.setText("赢");
            initTitleTwo.setText("走");
            initTitleThree.setText("输");
            currentTitleOne.setText("赢");
            currentTitleTwo.setText("走");
            currentTitleThree.setText("输");
            // The handicap branch of showCompareData writes no percentage into these two middle
            // cells, so they are hidden for this mode.
            originInitLevelSecond.setVisibility(View.GONE);
            originInitLevelSecondNow.setVisibility(View.GONE);
            oddsType = "1";
            dataKey = "letGoalDetailData";
            firstTabUrl=AppConfig.jcfxHelpUrl + "yapan.html?backH5Control=true";
            changeTabUrl=AppConfig.jcfxHelpUrl + "ypTrend.html?backH5Control=true";
        }else{
            if(showTips){
                tipsText.setVisibility(View.VISIBLE);
            }
            contentLayout.setVisibility(View.VISIBLE);
            tabHost.setVisibility(View.GONE);
            // Only sxPanDetail gets a title and request key; other values reach here with oddsType
            // and dataKey at their initial values.
            if ("sxPanDetail".equals(dataType)){
                topTitleText.setText("大小球");
                oddsType = "2";
                dataKey = "sxPanDetailData";
            }
        }
        backButton.setOnClickListener(this);
        // The company list is built in every mode, after the layout choice above.
        initCompanyList();
    }
    private void initTabs(){
        // The tab label views are looked up on the TabHost before tabs are added.
        tabTextOne = (TextView) tabHost.findViewById(R.id.text_one);
        tabTextTwo = (TextView) tabHost.findViewById(R.id.text_two);
        tabTextThree = (TextView) tabHost.findViewById(R.id.text_three);
        // TabHost.setup() is required before addTab when the TabHost is not hosted by a
        // TabActivity.
        tabHost.setup();
        String[] tabTitles = { "赔率详情","同赔分析"};
        // The loop bound comes from tabTitles but also indexes tabContentIds, so the two arrays
        // must match.
        for(int i = 0; i < tabTitles.length; i++){
            addTab(i, tabTitles[i], tabContentIds[i]);
        }
    }

    private void addTab(int index,String title,int tabContentId) {
        // Inflates a text view to serve as the tab indicator.
        TextView textView = (TextView) inflater.inflate(R.layout.jc_analysisy_textview,null);
        textView.setText(title);
        // Index 0 gets the left-edge background selector and index 1 the right-edge one; any other
        // index keeps the inflated default.
        if(index == 0) {
            textView.setBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.odds_top_tab_leftbg_selector));
        }else if(index == 1) {
            textView.setBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.odds_top_tab_rightbg_selector));
        }
        // Tab tags are "tab0" and "tab1", and each tab's content is an existing view in the
        // layout, found by id.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tab" + index).setIndicator(textView)
                .setContent(tabContentId);
        tabHost.addTab(tabSpec);
    }

    /**
     * 绑定控件
     */
    private void bindViews(boolean standard){
        // Looks up every comparison, list and help view by id. It runs only in the two tab modes,
        // so in flat-list mode these fields stay null and only code on the tab paths may use them.
        handicapDetailListView = (ListView) findViewById(R.id.ouPeiOddsDetailList);
        oddsChangeListView = (QmListView) findViewById(R.id.oddsChangeList);
        noListDataText= (TextView) findViewById(R.id.noListDataView);
        initialHelpText= (TextView) findViewById(R.id.initialHelp);
        oddsChangeHelpText= (TextView) findViewById(R.id.oddsChangeHelp);
        describeText= (TextView) findViewById(R.id.describeText);
        firstMainTitle= (TextView) findViewById(R.id.firstMainTitle);
        secondMainTitle= (TextView) findViewById(R.id.secondMainTitle);
        initTitleOne= (TextView) findViewById(R.id.initTitleOne);
        initTitleTwo= (TextView) findViewById(R.id.initTitleTwo);
        initTitleThree= (TextView) findViewById(R.id.initTitleThree);

        currentTitleOne= (TextView) findViewById(R.id.CurrentTitleOne);
        currentTitleTwo= (TextView) findViewById(R.id.CurrentTitleTwo);
        currentTitleThree= (TextView) findViewById(R.id.CurrentTitleThree);

        originInitWinFirst= (TextView) findViewById(R.id.originInitWinFirst);
        originInitLevelFirst= (TextView) findViewById(R.id.originInitLevelFirst);
        originInitFailFirst= (TextView) findViewById(R.id.originInitFailFirst);
        originInitWinSecond= (TextView) findViewById(R.id.originInitWinSecond);
        originInitLevelSecond= (TextView) findViewById(R.id.originInitLevelSecond);
        originInitFailSecond= (TextView) findViewById(R.id.originInitFailSecond);

        allWinFirst= (TextView) findViewById(R.id.allWinFirst);
        allLevelFirst= (TextView) findViewById(R.id.allLevelFirst);
        allFailFirst= (TextView) findViewById(R.id.allFailFirst);
        allWinSecond= (TextView) findViewById(R.id.allWinSecond);
        allLevelSecond= (TextView) findViewById(R.id.allLevelSecond);
        allFailSecond= (TextView) findViewById(R.id.allFailSecond);

        currentWinFirst= (TextView) findViewById(R.id.currentWinFirst);
        currentLevelFirst= (TextView) findViewById(R.id.currentLevelFirst);
        currentFailFirst= (TextView) findViewById(R.id.currentFailFirst);
        currentWinSecond= (TextView) findViewById(R.id.currentWinSecond);
        currentLevelSecond= (TextView) findViewById(R.id.currentLevelSecond);
        currentFailSecond= (TextView) findViewById(R.id.currentFailSecond);

        originInitWinFirstNow= (TextView) findViewById(R.id.originInitWinFirstNow);
        originInitLevelFirstNow= (TextView) findViewById(R.id.originInitLevelFirstNow);
        originInitFailFirstNow= (TextView) findViewById(R.id.originInitFailFirstNow);
        originInitWinSecondNow= (TextView) findViewById(R.id.originInitWinSecondNow);
        originInitLevelSecondNow= (TextView) findViewById(R.id.originInitLevelSecondNow);
        originInitFailSecondNow= (TextView) findViewById(R.id.originInitFailSecondNow);

        allWinFirstNow= (TextView) findViewById(R.id.allWinFirstNow);
        allLevelFirstNow= (TextView) findViewById(R.id.allLevelFirstNow);
        allFailFirstNow= (TextView) findViewById(R.id.allFailFirstNow);
        allWinSecondNow= (TextView) findViewById(R.id.allWinSecondNow);
        allLevelSecondNow= (TextView) findViewById(R.id.allLevelSecondNow);
        allFailSecondNow= (TextView) findViewById(R.id.allFailSecondNow);

        currentWinFirstNow= (TextView) findViewById(R.id.currentWinFirstNow);
        currentLevelFirstNow= (TextView) findViewById(R.id.currentLevelFirstNow);
        currentFailFirstNow= (TextView) findViewById(R.id.currentFailFirstNow);
        currentWinSecondNow= (TextView) findViewById(R.id.currentWinSecondNow);
        currentLevelSecondNow= (TextView) findViewById(R.id.currentLevelSecondNow);
        currentFailSecondNow= (TextView) findViewById(R.id.currentFailSecondNow);

        coldHotLayout= (LinearLayout) findViewById(R.id.coldHotLayout);

        coldExponentAllWinText= (TextView) findViewById(R.id.coldExponentAllWin);
        coldExponentAllLevelText= (TextView) findViewById(R.id.coldExponentAllLevel);
        coldExponentAllLossText= (TextView) findViewById(R.id.coldExponentAllLoss);
        coldExponentNowWinText= (TextView) findViewById(R.id.coldExponentNowWin);
        coldExponentNowLevelText= (TextView) findViewById(R.id.coldExponentNowLevel);
        coldExponentNowLossText= (TextView) findViewById(R.id.coldExponentNowLoss);

        hotExponentAllWinText= (TextView) findViewById(R.id.hotExponentAllWin);
        hotExponentAllLevelText= (TextView) findViewById(R.id.hotExponentAllLevel);
        hotExponentAllLossText= (TextView) findViewById(R.id.hotExponentAllLoss);
        hotExponentNowWinText= (TextView) findViewById(R.id.hotExponentNowWin);
        hotExponentNowLevelText= (TextView) findViewById(R.id.hotExponentNowLevel);
        hotExponentNowLossText= (TextView) findViewById(R.id.hotExponentNowLoss);

        exponentDescribeText= (TextView) findViewById(R.id.exponentDescribeText);
        exponentHelpText= (TextView) findViewById(R.id.exponentHelp);

        // The three help views route to onClick, which tells them apart by view id.
        initialHelpText.setOnClickListener(this);
        oddsChangeHelpText.setOnClickListener(this);
        exponentHelpText.setOnClickListener(this);

        // The flag passed in comes from initByDataType: true for European odds, false for the
        // handicap.
        if (standard) {
            coldHotLayout.setVisibility(View.VISIBLE);
        } else {
            coldHotLayout.setVisibility(View.GONE);
        }
    }



    private void initCompanyList()
    {
        // The adapter is built from oddsDataList as read from the intent, which may be null.
        companyNameAdapter =new OddsCompanyAdapter(activityContext, oddsDataList);
        companyListView.setAdapter(companyNameAdapter);
        // Marking position as selected and scrolling to it highlights and reveals the company the
        // screen was opened for.
        companyNameAdapter.setSelectedPosition(position);
        companyNameAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);
        // Row taps are handled by ZqOddsDetailItemClickListener, which receives this activity.
        companyListView.setOnItemClickListener(new ZqOddsDetailItemClickListener(AnalysisZqOddsDetailActivity.this));
    }

    /**
     * 请求指定公司的赔率详情
     * @param index
     */
    void loadOddsDetail(int index){
            // Shows the loading dialog, then asks the data service for the company at index,
            // passing that company's type and cid with the request key and odds type. Any
            // exception is caught and printed, not rethrown.
            try {
                // With no company list, no dialog is shown and no request is sent.
                if(oddsDataList!=null){
                    progressDialog= AppUtils.showLoadingDialog(activityContext,true);
                    zqAnalysisDataService.loadBaseAnalysis(index,dataKey,lottId,eventId,oddsDataList.get(index).getType(),oddsDataList.get(index).getCid(),oddsType);
                }
            }catch(Exception e){
                e.printStackTrace();
            }


    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate, so this activity is not called back after it
        // is destroyed.
        super.onDestroy();
        zqAnalysisDataService.removeItem(this);
        zqAnalysisDataService.clearCallback();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; each help case opens a help page with a URL chosen in
        // initByDataType and a title from string resources.
        switch (v.getId()){
            case R.id.backFinishBtn:
                this.finish();
                break;
            case R.id.initialHelp:
                openActionDetail(firstTabUrl,activityContext.getResources().getString(R.string.history_same));
                break;
            case R.id.exponentHelp:
                openActionDetail(coldHotUrl,activityContext.getResources().getString(R.string.lr_exponent));
                break;
            case R.id.oddsChangeHelp:
                openActionDetail(changeTabUrl,activityContext.getResources().getString(R.string.same_change));
                break;
            default:
                break;
        }
    }

    /**
     * Opens ActionDetailActivity, passing the page URL as linkUrl and the page title as titleName.
     */
    private void openActionDetail(String linkUrl,String actionTitle){
        Intent intent = new Intent(activityContext,ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("titleName",actionTitle);
        activityContext.startActivity(intent);
    }



    private void handleDetailResult(ReturnBean returnBean,String dataKey){

        // The dialog is dismissed first, so it closes even when the key matches none of the
        // branches below, such as a response for a company other than currentPosition.
        AppUtils.dismissDialog(progressDialog);
        // Keys carry the company index: with currentPosition 3 only "standardDetailData3" reaches
        // showOddsDetail, and a later "standardDetailData1" is ignored.
        if (("standardDetailData"+currentPosition).equals(dataKey)) {
            OuYaDetailBean bean = JsonUtils.parseObject(returnBean.getResult(), OuYaDetailBean.class);
            showOddsDetail(bean);
        } else if (("letGoalDetailData"+currentPosition).equals(dataKey)) {
            OuYaDetailBean bean = JsonUtils.parseObject(returnBean.getResult(), OuYaDetailBean.class);
            showHandicapDetail(bean);
        } else if (("sxPanDetailData"+currentPosition).equals(dataKey)) {
            OuYaDetailBean bean = JsonUtils.parseObject(returnBean.getResult(), OuYaDetailBean.class);
            showOddsDetailList(bean == null ? null : bean.getSizeHandicapDetails());
        }
    }

    /**
     * 展示大小球赔率详情
     * @param detailBeans
     */
    private void showOddsDetailList(List<OddsDetailBean> detailBeans) {
        // A null or empty list shows noDataText; otherwise the adapter is created on the first
        // data and later calls swap items into it.
        if (detailBeans != null && detailBeans.size() != 0) {
            noDataText.setVisibility(View.GONE);
            oddsDetailListView.setVisibility(View.VISIBLE);
            if (oddsDetailListAdapter == null) {
                oddsDetailListAdapter = new OddsDetailAdapter(activityContext, detailBeans);
                oddsDetailListView.setAdapter(oddsDetailListAdapter);
            } else {
                oddsDetailListAdapter.setItems(detailBeans);
            }
        } else {
            noDataText.setVisibility(View.VISIBLE);
            oddsDetailListView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示亚盘赔率详情
     * @param ouYaDetailBean
     */
    private void showHandicapDetail(OuYaDetailBean ouYaDetailBean) {
        // For the detail list only null is checked, so an empty list still shows the list view
        // with no rows; the change list below also requires at least one entry.
        if (ouYaDetailBean != null&&ouYaDetailBean.getHandicapDetails()!=null) {
            noDataText.setVisibility(View.GONE);
            handicapDetailListView.setVisibility(View.VISIBLE);
            if (handicapDetailAdapter == null) {
                handicapDetailAdapter = new HandicapDetailAdapter(activityContext,ouYaDetailBean.getHandicapDetails());
                handicapDetailListView.setAdapter(handicapDetailAdapter);
            } else {
                handicapDetailAdapter.setItems(ouYaDetailBean.getHandicapDetails());
            }
        } else {
            noDataText.setVisibility(View.VISIBLE);
            handicapDetailListView.setVisibility(View.GONE);
        }
        // The change list is shown only when it has entries; otherwise noListDataText takes its
        // place.
        if(ouYaDetailBean != null && ouYaDetailBean.getChanges() != null && ouYaDetailBean.getChanges().size() != 0){
            noListDataText.setVisibility(View.GONE);
            oddsChangeListView.setVisibility(View.VISIBLE);
            if (handicapChangeAdapter == null) {
                handicapChangeAdapter = new HandicapChangeAdapter(activityContext, ouYaDetailBean.getChanges());
                oddsChangeListView.setAdapter(handicapChangeAdapter);
            } else {
                handicapChangeAdapter.setItems(ouYaDetailBean.getChanges());
            }
        }else{
            noListDataText.setVisibility(View.VISIBLE);
            oddsChangeListView.setVisibility(View.GONE);
        }
        // Runs even for a null bean, which turns every comparison cell into "--" and the
        // interpretation into 暂无解读.
        showCompareData(ouYaDetailBean);

    }
    /**
     * 展示欧赔赔率
     * @param ouYaDetailBean
     */
    private void showOddsDetail(OuYaDetailBean ouYaDetailBean){
        // Same flow as showHandicapDetail, but with OddsDetailAdapter2 and SameOddsChangeAdapter
        // on the same two list views.
        if (ouYaDetailBean != null&&ouYaDetailBean.getOddsDetails()!=null) {
            noDataText.setVisibility(View.GONE);
            handicapDetailListView.setVisibility(View.VISIBLE);
            if (oddsDetailAdapter == null) {
                oddsDetailAdapter = new OddsDetailAdapter2(activityContext,ouYaDetailBean.getOddsDetails());
                handicapDetailListView.setAdapter(oddsDetailAdapter);
            } else {
                oddsDetailAdapter.setItems(ouYaDetailBean.getOddsDetails());
            }
        } else {
            noDataText.setVisibility(View.VISIBLE);
            handicapDetailListView.setVisibility(View.GONE);
        }
        if(ouYaDetailBean != null && ouYaDetailBean.getChanges() != null&&ouYaDetailBean.getChanges().size()!=0){
            noListDataText.setVisibility(View.GONE);
            oddsChangeListView.setVisibility(View.VISIBLE);
            if (oddsChangeAdapter == null) {
                oddsChangeAdapter = new SameOddsChangeAdapter(activityContext, ouYaDetailBean.getChanges());
                oddsChangeListView.setAdapter(oddsChangeAdapter);
            } else {
                oddsChangeAdapter.setItems(ouYaDetailBean.getChanges());
            }
        }else{
            noListDataText.setVisibility(View.VISIBLE);
            oddsChangeListView.setVisibility(View.GONE);
        }
        showCompareData(ouYaDetailBean);
    }

    /**
     * A null bean shows every comparison cell as having no data.
     */
    private void showCompareData(OuYaDetailBean bean) {
        // A non-null bean's two SameOddsBean values fill the same-odds tables, and its first and
        // current heat objects fill the cold and hot rows.
        if (bean == null) {
            showCompareData(null, null, null, null);
        } else {
            showCompareData(bean.getFirstSameOdds(), bean.getSameOdds(), bean.getFirstOddsHeat(), bean.getNowOddsHeat());
        }
    }

    /**
     * 展示数据到对应的控件
     * @param odds
     */
    private void showCompareData(SameOddsBean odds,SameOddsBean nowOdds,ColdHotExponent exponent,ColdHotExponent hotExponent){
            // Each first-odds cell shows its value, or "--" when it is null or empty; count cells
            // get the 场 suffix, so a win total of "12" displays as "12场".
            if(odds!=null) {
                // 初盘与当前比较-（赢、走、输
                originInitWinFirst.setText(TextUtils.isEmpty(odds.getWin()) ? "--" : odds.getWin());
                originInitWinSecond.setText(TextUtils.isEmpty(odds.getWinPer()) ? "--" : odds.getWinPer());
                allWinFirst.setText(TextUtils.isEmpty(odds.getWinAllCount()) ? "--" : odds.getWinAllCount() + "场");
                allWinSecond.setText(TextUtils.isEmpty(odds.getWinAllCountPer()) ? "--" : odds.getWinAllCountPer());
                currentWinFirst.setText(TextUtils.isEmpty(odds.getWinCount()) ? "--" : odds.getWinCount() + "场");
                currentWinSecond.setText(TextUtils.isEmpty(odds.getWinCountPer()) ? "--" : odds.getWinCountPer());
                // European odds fill the middle cells from the draw getters; the handicap mode
                // puts handicap text and push counts in the same cells and leaves the first row's
                // middle percentage cell unwritten.
                if("standardDetail".equals(dataType)){
                    originInitLevelFirst.setText(TextUtils.isEmpty(odds.getDraw()) ? "--" : odds.getDraw());
                    originInitLevelSecond.setText(TextUtils.isEmpty(odds.getDrawPer()) ? "--" : odds.getDrawPer());
                    allLevelFirst.setText(TextUtils.isEmpty(odds.getDrawAllCount()) ? "--" : odds.getDrawAllCount() + "场");
                    allLevelSecond.setText(TextUtils.isEmpty(odds.getDrawAllCountPer()) ? "--" : odds.getDrawAllCountPer());
                    currentLevelFirst.setText(TextUtils.isEmpty(odds.getDrawCount()) ? "--" : odds.getDrawCount() + "场");
                    currentLevelSecond.setText(TextUtils.isEmpty(odds.getDrawCountPer()) ? "--" : odds.getDrawCountPer());
                }else {
                    originInitLevelFirst.setText(TextUtils.isEmpty(odds.getHc()) ? "--" : odds.getHc());
                    allLevelFirst.setText(TextUtils.isEmpty(odds.getThronghputAllCount()) ? "--" : odds.getThronghputAllCount() + "场");
                    allLevelSecond.setText(TextUtils.isEmpty(odds.getThronghputAllPer()) ? "--" : odds.getThronghputAllPer());
                    currentLevelFirst.setText(TextUtils.isEmpty(odds.getThronghputCount()) ? "--" : odds.getThronghputCount() + "场");
                    currentLevelSecond.setText(TextUtils.isEmpty(odds.getThronghputPer()) ? "--" : odds.getThronghputPer());
                }
                originInitFailFirst.setText(TextUtils.isEmpty(odds.getLoss()) ? "--" : odds.getLoss());
                originInitFailSecond.setText(TextUtils.isEmpty(odds.getLossPer()) ? "--" : odds.getLossPer());
                allFailFirst.setText(TextUtils.isEmpty(odds.getLossAllCount()) ? "--" : odds.getLossAllCount() + "场");
                allFailSecond.setText(TextUtils.isEmpty(odds.getLossAllCountPer()) ? "--" : odds.getLossAllCountPer());
                currentFailFirst.setText(TextUtils.isEmpty(odds.getLossCount()) ? "--" : odds.getLossCount() + "场");
                currentFailSecond.setText(TextUtils.isEmpty(odds.getLossCountPer()) ? "--" : odds.getLossCountPer());
            }else{
                originInitWinFirst.setText("--");
                originInitWinSecond.setText("--");
                allWinFirst.setText("--");
                allWinSecond.setText("--");
                currentWinFirst.setText("--");
                currentWinSecond.setText("--");

                originInitLevelFirst.setText("--");
                originInitLevelSecond.setText("--");
                allLevelFirst.setText("--");
                allLevelSecond.setText("--");
                currentLevelFirst.setText("--");
                currentLevelSecond.setText("--");

                originInitFailFirst.setText("--");
                originInitFailSecond.setText("--");
                allFailFirst.setText("--");
                allFailSecond.setText("--");
                currentFailFirst.setText("--");
                currentFailSecond.setText("--");
            }
            // The same mapping, repeated for the current-odds statistics into the Now cells.
            if(nowOdds!=null) {
                // 初盘与当前比较-（赢、走、输
                originInitWinFirstNow.setText(TextUtils.isEmpty(nowOdds.getWin()) ? "--" : nowOdds.getWin());
                originInitWinSecondNow.setText(TextUtils.isEmpty(nowOdds.getWinPer()) ? "--" : nowOdds.getWinPer());
                allWinFirstNow.setText(TextUtils.isEmpty(nowOdds.getWinAllCount()) ? "--" : nowOdds.getWinAllCount() + "场");
                allWinSecondNow.setText(TextUtils.isEmpty(nowOdds.getWinAllCountPer()) ? "--" : nowOdds.getWinAllCountPer());
                currentWinFirstNow.setText(TextUtils.isEmpty(nowOdds.getWinCount()) ? "--" : nowOdds.getWinCount() + "场");
                currentWinSecondNow.setText(TextUtils.isEmpty(nowOdds.getWinCountPer()) ? "--" : nowOdds.getWinCountPer());

                if("standardDetail".equals(dataType)){
                    originInitLevelFirstNow.setText(TextUtils.isEmpty(nowOdds.getDraw()) ? "--" : nowOdds.getDraw());
                    originInitLevelSecondNow.setText(TextUtils.isEmpty(nowOdds.getDrawPer()) ? "--" : nowOdds.getDrawPer());
                    allLevelFirstNow.setText(TextUtils.isEmpty(nowOdds.getDrawAllCount()) ? "--" : nowOdds.getDrawAllCount() + "场");
                    allLevelSecondNow.setText(TextUtils.isEmpty(nowOdds.getDrawAllCountPer()) ? "--" : nowOdds.getDrawAllCountPer());
                    currentLevelFirstNow.setText(TextUtils.isEmpty(nowOdds.getDrawCount()) ? "--" : nowOdds.getDrawCount() + "场");
                    currentLevelSecondNow.setText(TextUtils.isEmpty(nowOdds.getDrawCountPer()) ? "--" : nowOdds.getDrawCountPer());
                }else {
                    originInitLevelFirstNow.setText(TextUtils.isEmpty(nowOdds.getHc()) ? "--" : nowOdds.getHc());
                    allLevelFirstNow.setText(TextUtils.isEmpty(nowOdds.getThronghputAllCount()) ? "--" : nowOdds.getThronghputAllCount() + "场");
                    allLevelSecondNow.setText(TextUtils.isEmpty(nowOdds.getThronghputAllPer()) ? "--" : nowOdds.getThronghputAllPer());
                    currentLevelFirstNow.setText(TextUtils.isEmpty(nowOdds.getThronghputCount()) ? "--" : nowOdds.getThronghputCount() + "场");
                    currentLevelSecondNow.setText(TextUtils.isEmpty(nowOdds.getThronghputPer()) ? "--" : nowOdds.getThronghputPer());
                }
                originInitFailFirstNow.setText(TextUtils.isEmpty(nowOdds.getLoss()) ? "--" : nowOdds.getLoss());
                originInitFailSecondNow.setText(TextUtils.isEmpty(nowOdds.getLossPer()) ? "--" : nowOdds.getLossPer());
                allFailFirstNow.setText(TextUtils.isEmpty(nowOdds.getLossAllCount()) ? "--" : nowOdds.getLossAllCount() + "场");
                allFailSecondNow.setText(TextUtils.isEmpty(nowOdds.getLossAllCountPer()) ? "--" : nowOdds.getLossAllCountPer());
                currentFailFirstNow.setText(TextUtils.isEmpty(nowOdds.getLossCount()) ? "--" : nowOdds.getLossCount() + "场");
                currentFailSecondNow.setText(TextUtils.isEmpty(nowOdds.getLossCountPer()) ? "--" : nowOdds.getLossCountPer());
            }else{
                originInitWinFirstNow.setText("--");
                originInitWinSecondNow.setText("--");
                allWinFirstNow.setText("--");
                allWinSecondNow.setText("--");
                currentWinFirstNow.setText("--");
                currentWinSecondNow.setText("--");

                originInitLevelFirstNow.setText("--");
                originInitLevelSecondNow.setText("--");
                allLevelFirstNow.setText("--");
                allLevelSecondNow.setText("--");
                currentLevelFirstNow.setText("--");
                currentLevelSecondNow.setText("--");

                originInitFailFirstNow.setText("--");
                originInitFailSecondNow.setText("--");
                allFailFirstNow.setText("--");
                allFailSecondNow.setText("--");
                currentFailFirstNow.setText("--");
                currentFailSecondNow.setText("--");
            }
            // When both judgements exist they are numbered on two lines, for example "1.A\n2.B";
            // one alone is shown without a number; none, or a null bean, gives 暂无解读.
            if(nowOdds != null
                    &&
                    !TextUtils.isEmpty(nowOdds.getAllJudgement())
                    &&
                    !TextUtils.isEmpty(nowOdds.getJudgement())){
                describeText.setText("1."+nowOdds.getAllJudgement()+"\n"+"2."+nowOdds.getJudgement());
            }else if(nowOdds != null && !TextUtils.isEmpty(nowOdds.getAllJudgement())){
                describeText.setText(nowOdds.getAllJudgement());
            }else if(nowOdds != null && !TextUtils.isEmpty(nowOdds.getJudgement())){
                describeText.setText(nowOdds.getJudgement());
            }else
                describeText.setText("暂无解读");
            // The cold row takes the first-odds heat values.
            if(exponent!=null){
                coldExponentAllWinText.setText(exponent.getWinAllHeat());
                coldExponentAllLevelText.setText(exponent.getDrawAllHeat());
                coldExponentAllLossText.setText(exponent.getLossAllHeat());
                coldExponentNowWinText.setText(exponent.getWinHeat());
                coldExponentNowLevelText.setText(exponent.getDrawHeat());
                coldExponentNowLossText.setText(exponent.getLossHeat());
            }else{
                coldExponentAllWinText.setText("--");
                coldExponentAllLevelText.setText("--");
                coldExponentAllLossText.setText("--");
                coldExponentNowWinText.setText("--");
                coldExponentNowLevelText.setText("--");
                coldExponentNowLossText.setText("--");
            }
            // The hot row takes the current-odds heat values and also builds the exponent
            // interpretation.
            if(hotExponent!= null){
                hotExponentAllWinText.setText(hotExponent.getWinAllHeat());
                hotExponentAllLevelText.setText(hotExponent.getDrawAllHeat());
                hotExponentAllLossText.setText(hotExponent.getLossAllHeat());
                hotExponentNowWinText.setText(hotExponent.getWinHeat());
                hotExponentNowLevelText.setText(hotExponent.getDrawHeat());
                hotExponentNowLossText.setText(hotExponent.getLossHeat());

                //分析冷热（判读条件）
                String addStr;
                // Same numbering rule as describeText: both judgements give "1.…\n2.…", one alone
                // is shown as is, and none gives 暂无解读.
                if(!TextUtils.isEmpty(hotExponent.getAllHotJudgement())
                        &&
                        !TextUtils.isEmpty(hotExponent.getHotJudgement())){
                    addStr="1."+hotExponent.getAllHotJudgement()+"\n"+"2."+hotExponent.getHotJudgement();
                }else if(!TextUtils.isEmpty(hotExponent.getAllHotJudgement())){
                    addStr=hotExponent.getAllHotJudgement();
                }else if(!TextUtils.isEmpty(hotExponent.getHotJudgement())){
                    addStr=hotExponent.getHotJudgement();
                }else
                    addStr="暂无解读";

                exponentDescribeText.setText(addStr);
            }else{
                // With no current-odds heat, the hot row and its interpretation are reset
                // together.
                hotExponentAllWinText.setText("--");
                hotExponentAllLevelText.setText("--");
                hotExponentAllLossText.setText("--");
                hotExponentNowWinText.setText("--");
                hotExponentNowLevelText.setText("--");
                hotExponentNowLossText.setText("--");
                exponentDescribeText.setText("暂无解读");
            }
    }

    /**
     * 清空赔率详情所有view
     */
    void clearDetailViews(){
        // Resets the same-odds cells to "--" and the interpretation to 暂无解读, then empties the
        // change list. It uses views bound in bindViews, so it belongs to the tab modes; the
        // cold/hot cells and detail list are left as they are.
        originInitWinFirst.setText("--");
        originInitWinSecond.setText("--");
        allWinFirst.setText("--");
        allWinSecond.setText("--");
        currentWinFirst.setText("--");
        currentWinSecond.setText("--");

        originInitLevelFirst.setText("--");
        originInitLevelSecond.setText("--");
        allLevelFirst.setText("--");
        allLevelSecond.setText("--");
        currentLevelFirst.setText("--");
        currentLevelSecond.setText("--");

        originInitFailFirst.setText("--");
        originInitFailSecond.setText("--");
        allFailFirst.setText("--");
        allFailSecond.setText("--");
        currentFailFirst.setText("--");
        currentFailSecond.setText("--");

        // 初盘与当前比较-（赢、走、输
        originInitWinFirstNow.setText("--");
        originInitWinSecondNow.setText("--");
        allWinFirstNow.setText("--");
        allWinSecondNow.setText("--");
        currentWinFirstNow.setText("--");
        currentWinSecondNow.setText("--");

        originInitLevelFirstNow.setText("--");
        originInitLevelSecondNow.setText("--");
        allLevelFirstNow.setText("--");
        allLevelSecondNow.setText("--");
        currentLevelFirstNow.setText("--");
        currentLevelSecondNow.setText("--");

        originInitFailFirstNow.setText("--");
        originInitFailSecondNow.setText("--");
        allFailFirstNow.setText("--");
        allFailSecondNow.setText("--");
        currentFailFirstNow.setText("--");
        currentFailSecondNow.setText("--");

        describeText.setText("暂无解读");
        //赔率走向
        if(oddsChangeAdapter==null) {
            // In both branches the change list ends up with a SameOddsChangeAdapter holding null
            // items.
            oddsChangeAdapter = new SameOddsChangeAdapter(activityContext,null);
            oddsChangeListView.setAdapter(oddsChangeAdapter);
        }
        else {
            oddsChangeAdapter.setItems(null);
        }
    }

    @Override
    public void errorCallBack(String oldStr, String newStr, String failCode,
                              String dataKey) {
        // The handler is given this screen's dialog, listener and context before sendError runs,
        // so the error is reported with this screen's state.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(oldStr, newStr, failCode, dataKey);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String dataKey) {
        // The cast assumes success results here are ReturnBean; a failed cast, or any error while
        // parsing or filling views, is caught and printed.
        try{
            handleDetailResult((ReturnBean) bean,dataKey);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * List results are not used on this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String dataKey) {

    }

    @Override
    public void errorCode_ERROR(String oldStr, String newStr, String failCode, String dataKey) {
        // Only the exact key standardDetailData clears the views; any other key, including ones
        // carrying an index suffix, changes nothing.
        if("standardDetailData".equals(dataKey)){
            clearDetailViews();
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for callers of AnalysisViewCallback.
        return this;
    }

    /**
     * This screen uses only onUpdateOddsDetail from AnalysisViewCallback, so this and the other
     * empty callbacks below do nothing.
     */
    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String dataKey) {

    }

    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String dataKey,int position) {
        // Appends position to the key so handleDetailResult can match it against currentPosition;
        // "letGoalDetailData" with position 0 becomes "letGoalDetailData0".
        oddsDetailRequester.sendSingle(returnBean, dataKey+position, "single");
    }

    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String dataKey) {

    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean info, ReturnBean nationalInfo, LinearLayout baseAnalysisLayout, ImageView likeClueImage, String dataKey) {

    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean returnBean, String dataKey) {

    }
}
