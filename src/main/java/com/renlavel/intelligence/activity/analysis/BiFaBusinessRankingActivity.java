/*
 * Shows three leaderboards (trading volume, profit and loss) that all come from one response
 * fetched through AnalysisDataService. onCreate registers the activity with the service, reads the
 * intent extras, sets up pull-to-refresh and three adapters, then sends the request.
 * onUpdateBiFaRanking passes on only results whose tag matches rankingReqTag, handing them to
 * rankingDataHandler. errorCode_SUCCESS then parses them into ProfitLossRankBean, and
 * handleRankingResult fills the adapters but attaches only the one for currentTab. The refresh,
 * scroll and tab listeners each receive this activity, and the package-visible fields such as
 * currentTab, selectedPosition and the adapters are reachable from them.
 */
package com.renlavel.intelligence.activity.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.AnalysisViewCallback;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.adapter.analysis.DealRankAdapter;
import com.renlavel.intelligence.adapter.analysis.ProfitRankAdapter;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.AnalysisDataService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.analysis.ProfitLossRankBean;
import com.renlavel.intelligence.model.analysis.RankingBean;
import com.renlavel.intelligencea.R;

import java.util.List;

import roboguice.inject.InjectView;

public class BiFaBusinessRankingActivity extends QmBaseActivity implements View.OnClickListener, ResultCallback, ErrorCallback,
        AnalysisViewCallback{

    private Context context = this;

    @InjectView(R.id.backFinishBtn)
    private TextView backButton;

    @InjectView(R.id.tabs)
    private RadioGroup tabGroup;

    @InjectView(R.id.dealRankingHeader)
    LinearLayout dealRankingHeader;
    @InjectView(R.id.profitRankingHeader)
    LinearLayout profitRankingHeader;
    @InjectView(R.id.lossRankingHeader)
    LinearLayout lossRankingHeader;

    @InjectView(R.id.businessRankingList)
    ListView rankingList;

    @InjectView(R.id.titleDesLayout)
    private LinearLayout titleDesLayout;

    @InjectView(R.id.rankText)
    TextView rankText;

    @InjectView(R.id.currentRank)
    TextView currentRankView;

    @InjectView(R.id.noDataView)
    TextView noDataView;

    @InjectView(R.id.refresh_layout)
    SmoothRefreshLayout refreshLayout;

    @InjectView(R.id.topTitleShow)
    private TextView topTitleView;

    /**
     * Built with this activity as its callback; onUpdateBiFaRanking forwards matching results
     * through it.
     */
    private ResultHandler rankingDataHandler = new ResultHandler(this);

    BaseAdapter currentAdapter;

    /**
     * Description shown in currentRankView for the active tab. It stays "--" until a response
     * arrives and is rendered with Html.fromHtml, so it may carry markup.
     */
    String depictText = "--";

    /**
     * Sent with the request and compared in onUpdateBiFaRanking, so results of other requests
     * reaching this service listener are ignored.
     */
    private String rankingReqTag = "BiFaRankingReq";

    /**
     * Overwritten in readIntentExtras; getStringExtra returns null for an absent extra, so these
     * can be null when passed to the service.
     */
    private String lottId = "";
    private String eventId = "";
    /**
     * Decides the title text, hides titleDesLayout, skips the rank description, and is passed
     * inverted to loadAnalysisInThread.
     */
    boolean isFromIndex = false;

    /**
     * 进度条
     */
    private ProgressDialog progressDialog;

    @Inject
    private AppHelper publicMethod;

    @Inject
    protected DialogHandler qmcErrorHandler;

    /**
     * Last parsed response; set to null when there is no network connection or parsing yields
     * nothing.
     */
    ProfitLossRankBean profitLossRank;

    DealRankAdapter transRankingAdapter;

    ProfitRankAdapter profitRankingAdapter;

    /**
     * A separate ProfitRankAdapter instance, so the loss tab keeps its own items and selected rank
     * apart from the profit tab.
     */
    ProfitRankAdapter deficitRankingAdapter;

    /**
     * Rank descriptions per tab, cached from the last response alongside the adapters.
     */
    String transDepict = "";
    String profitDepict = "";
    String deficitDepict = "";

    //当前排名定位的item位置
    int selectedPosition = 0;

    //亏损排名
    String deficitIndex = "";

    //成交量排名
    String transIndex = "";

    //盈利排名
    String profitIndex = "";


    //当前选中的标签页
    int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the service listener is registered before loadData sends the request, and
        // initData reads the extras that loadData passes on.
        bindListeners();

        initData();
        loadData();

    }


    /**
     * Without a connection no request is sent: the empty view replaces the list, the cached
     * response is dropped, and a running pull-to-refresh is ended so its header does not keep
     * spinning.
     */
    final void loadData() {

        if(NetworkUtils.isNetworkConnected(context)){
            progressDialog = AppUtils.showLoadingDialog(context, true);
            if(isFromIndex) {
                // The first argument is the inverse of isFromIndex: false when opened from the
                // index, true otherwise.
                zqAnalysisDataService.loadAnalysisInThread(false, rankingReqTag, lottId, eventId);
            }else{
                zqAnalysisDataService.loadAnalysisInThread(true, rankingReqTag, lottId, eventId);
            }
        }else{
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
            profitLossRank = null;
            refreshLayout.refreshComplete();
        }

    }

    /**
     * readIntentExtras must run before updateTitleVisibility, which depends on isFromIndex. The
     * adapters start empty and are attached to the list only when a response arrives.
     */
    private void initData() {


        initRefresh();
        readIntentExtras();

        updateTitleVisibility();

        transRankingAdapter = new DealRankAdapter(context);
        profitRankingAdapter = new ProfitRankAdapter(context);
        deficitRankingAdapter = new ProfitRankAdapter(context);
    }

    private void updateTitleVisibility(){
        if(isFromIndex) {
            titleDesLayout.setVisibility(View.GONE);
        }else{
            titleDesLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRefresh() {

        refreshLayout.setDisableRefresh(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setEnableKeepRefreshView(true);
        QmcRefreshHeader header = new QmcRefreshHeader(this);
        // Adds 5dp of vertical padding, converted to pixels for the screen density; for example,
        // 10px at density 2.
        header.setPadding(0, DensityUtils.dip2px(5.0F, this), 0, DensityUtils.dip2px(5.0F, this));
        refreshLayout.setHeaderView(header);
        refreshLayout.setOnRefreshListener(new BiFaBusinessRankingRefreshListener(this));

    }

    private void readIntentExtras() {

        lottId = getIntent().getStringExtra("lottId");
        eventId = getIntent().getStringExtra("eventId");
        isFromIndex = getIntent().getBooleanExtra("isFromIndex",false);

        if(isFromIndex){
            // 盈亏排行
            topTitleView.setText("盈亏排行");

        }else{
            // 必发交易量
            topTitleView.setText("必发交易量");
        }
    }

    @Inject
    private AnalysisDataService zqAnalysisDataService;

    private void bindListeners() {

        // Registers this activity for results and errors, so onUpdateBiFaRanking and errorCallBack
        // receive the outcome of loadData.
        zqAnalysisDataService.addItem(this);
        zqAnalysisDataService.setErrorCallback(this);

        backButton.setOnClickListener(this);
        currentRankView.setOnClickListener(this);

        rankingList.setOnScrollListener(new BiFaBusinessRankingScrollListener(this));

        tabGroup.setOnCheckedChangeListener(new BiFaBusinessRankingTabChangeListener(this));


    }


    /**
     * Converts a 1-based rank string into a 0-based ListView position: "5" gives 4, and null or
     * empty gives 0. Text that Integer.valueOf cannot parse throws; the exception is caught and
     * the result is also 0.
     */
    int parseRankIndex(String idx){
        int result = 0;
        try {
            if (!TextUtils.isEmpty(idx))
                result = Integer.valueOf(idx) - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * A null or empty list shows noDataView in place of the list; otherwise the list is shown and
     * noDataView is hidden.
     */
    void updateEmptyState(List<RankingBean> list){

        if(list==null||list.size()==0){
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.GONE);
            rankingList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backFinishBtn:
                finish();
                break;
            // selectedPosition is set by handleRankingResult for the current tab; before any
            // result it is 0, so a tap scrolls to the top.
            case R.id.currentRank:

                //定位到自己的排名
                rankingList.setSelection(selectedPosition);

                break;
            default:
        }
    }


    /**
     * Parses the response, caches the rank indexes and descriptions of all three rankings, and
     * shows only the ranking for currentTab.
     */
    private void handleRankingResult(ReturnBean returnBean,String tag){
        profitLossRank = JsonUtils.parseObject(returnBean.getResult(), ProfitLossRankBean.class);

        // A null parse result shows the empty view and leaves the adapters and cached indexes as
        // they were.
        if(profitLossRank==null){
            noDataView.setVisibility(View.VISIBLE);
            rankingList.setVisibility(View.GONE);
        }else{

            transIndex = profitLossRank.getTransIndex();
            profitIndex = profitLossRank.getProfitIndex();
            deficitIndex = profitLossRank.getDeficitIndex();


            // Each adapter receives its items and highlighted rank only when its list is non-null
            // and non-empty.
            if(profitLossRank.getTransRanking()!=null&&
                    profitLossRank.getTransRanking().size()!=0){
                transRankingAdapter.setSelectedRank(profitLossRank.getTransIndex());
                transRankingAdapter.setItems(profitLossRank.getTransRanking());
            }
            if(profitLossRank.getProfitRanking()!=null&&
                    profitLossRank.getProfitRanking().size()!=0){
                profitRankingAdapter.setSelectedRank(profitLossRank.getProfitIndex());
                profitRankingAdapter.setItems(profitLossRank.getProfitRanking());
            }
            if(profitLossRank.getDeficitRanking()!=null&&
                    profitLossRank.getDeficitRanking().size()!=0){
                deficitRankingAdapter.setSelectedRank(profitLossRank.getDeficitIndex());
                deficitRankingAdapter.setItems(profitLossRank.getDeficitRanking());
            }

            transDepict = profitLossRank.getTransDepict();
            profitDepict = profitLossRank.getProfitDepict();
            deficitDepict = profitLossRank.getDeficitDepict();

            //初始化默认显示
            if(currentTab==0){
                selectedPosition = parseRankIndex(transIndex);
                rankingList.setAdapter(transRankingAdapter);
                depictText = transDepict;
                updateEmptyState(profitLossRank.getTransRanking());
            }else if(currentTab==1){
                selectedPosition = parseRankIndex(profitIndex);
                rankingList.setAdapter(profitRankingAdapter);
                depictText = profitDepict;
                updateEmptyState(profitLossRank.getProfitRanking());
            }else if(currentTab==2){
                selectedPosition = parseRankIndex(deficitIndex);
                rankingList.setAdapter(deficitRankingAdapter);
                depictText = deficitDepict;
                updateEmptyState(profitLossRank.getDeficitRanking());
            }

            // The description is set only when not opened from the index, matching the hidden
            // titleDesLayout in that case.
            if(!isFromIndex){
                currentRankView.setText(Html.fromHtml(depictText));
            }


        }


    }


    @Override
    protected int getContentView() {
        return R.layout.analysis_bi_fa_business_ranking_layout;
    }

    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String tag) {


    }

    /**
     * Passes errors to the injected DialogHandler, giving it the loading dialog, this activity as
     * listener and the context before sendError.
     */
    @Override
    public void errorCallBack(String event, String code, String msg, String obj) {
        qmcErrorHandler.setProgressDialog(this.progressDialog);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(event, code, msg, obj);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean returnBean, String tag) {
        try {
            // The refresh is ended and the dialog dismissed before parsing, so they are closed
            // even if parsing fails; exceptions from the cast or parsing are caught and logged,
            // and the previous list stays shown.
            refreshLayout.refreshComplete();
            AppUtils.dismissDialog(progressDialog);
            handleRankingResult((ReturnBean) returnBean, tag);

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * The list form of the success callback does nothing here.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String s) {

    }

    @Override
    public void errorCode_ERROR(String errCode, String errMsg, String reqTag, String s3) {
        // Only ends pull-to-refresh.
        refreshLayout.refreshComplete();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String tag, int oddsType) {

    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnBean, LinearLayout teamInfoView, ImageView isFollowView, String tag) {

    }

    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean returnBean, String tag) {
        // Results with any other tag reaching this listener are dropped.
        if(rankingReqTag.equals(tag)){
            // Passes the response to rankingDataHandler, which was created with this activity as
            // its callback.
            rankingDataHandler.sendSingle(returnBean,tag,"single");
        }

    }


 }
