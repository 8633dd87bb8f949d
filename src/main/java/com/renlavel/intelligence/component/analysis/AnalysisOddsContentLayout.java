/*
 * Shows the odds section of a match analysis screen as a list with a tab header above it and a
 * profit-loss footer below it. The header reports tab clicks back through onTabClicked. That
 * method picks one of three odds adapters and fills it from the handicap or European odds data
 * kept by setData. It then rebuilds the header's chart gallery, sets the tip text and installs the
 * adapter into the shared header-footer adapter. The chosen tab is kept in currentAction so that a
 * later setData redraws the same tab, and the lottId/eventId/eventKey setters should run before
 * data arrives because charts and the footer read those fields while a tab is drawn.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import storage.AppPreferences;
import utils.NetworkUtils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.analysis.AnalysisOuPeiCompanyActivity;
import com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity;
import com.renlavel.intelligence.adapter.analysis.BaseOddsAdapter;
import com.renlavel.intelligence.adapter.analysis.OuPeiOddsAdapter;
import com.renlavel.intelligence.adapter.analysis.YaPanBigSmallAdapter;
import com.renlavel.intelligence.adapter.analysis.YaPanHandicapAdapter;
import com.renlavel.intelligence.component.ToastUtils;
import com.renlavel.intelligence.model.analysis.AnalysisOddsBean;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligence.model.analysis.OuPeiData;
import com.renlavel.intelligence.model.analysis.ProfitLossBean;
import com.renlavel.intelligence.model.analysis.YaPanData;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球分析赔率内容布局
 */
  public  class  AnalysisOddsContentLayout  extends BaseAnalysisListLayout<AnalysisOddsBean> implements BaseAnalysisLayout.OnTabClickListener{
    /**
     * Action strings shared with the header, which sends exactly these values; onTabClicked
     * switches on them.
     */
    public static final String CLICK_ACTION_HANDICAP = "action_odds_handicap";
    public static final String CLICK_ACTION_OUPEI = "action_odds_ouPei";
    public static final String CLICK_ACTION_BIGSMALL = "action_odds_bigsmall";
    public static final String CLICK_ACTION_PROFIT_LOSS = "action_odds_profitLoss";
    public static final String CLICK_COMPANY_FILTER = "action_company_filter";
    //欧赔adapeter
    private BaseOddsAdapter ouPeiOddsAdapter;
    //亚盘adapeter
    private BaseOddsAdapter yaPanhandicapAdapter;
    //大小球adapeter
    private BaseOddsAdapter yaPanBigSmallAdapter;
    //当前action  默认欧赔
    private String currentAction = CLICK_ACTION_OUPEI;
    //亚盘数据
    YaPanData mYaPanData;
    //欧赔数据
    OuPeiData mOuPeiData;
    //共用
    AppPreferences shellRw;
    //盈亏数据 footer
    private ProfitLossBean profitLossBean;
   /**
    * eventId and lottId are passed to the chart views and the footer; lottId "6" is the only value
    * that adds the trading volume chart on the European odds tab.
    */
   String  eventId = "";
   String lottId = "";
    /**
     * Built by setEventKey as lottId and eventId joined by a comma, e.g. "6" and "123" give
     * "6,123"; it is handed to the header's gallery and is never split back into the two fields.
     */
    private String eventKey="";

    public AnalysisOddsContentLayout(Context context) {
        super(context);
    }

    public AnalysisOddsContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisOddsContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_ou_pei_content_layout;
    }

    //赋值保存的用的
    public void setShellRw(AppPreferences shellRw) {
        this.shellRw = shellRw;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each adapter is created once and reused across tab switches; the European odds adapter
        // starts as current to match the default currentAction.
        ouPeiOddsAdapter = new OuPeiOddsAdapter(mContext);
        yaPanhandicapAdapter = new YaPanHandicapAdapter(mContext);
        yaPanBigSmallAdapter = new YaPanBigSmallAdapter(mContext);
        mCurrentAdapter = ouPeiOddsAdapter;
        setAdapter();
        // Must run after the adapters exist, since it sets their item click listeners.
        addlistener();
    }

    @Override
    protected void initHeaderView() {
        // The header reports its clicks back to this layout's onTabClicked.
        mHeaderView = AnalysisOddsHeader.inflater(mContext);
        ((AnalysisOddsHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
        mFooterView = AnalysisOddsFooter.inflater(mContext);
    }
    /**
     * Only builds eventKey; the eventId and lottId fields used by charts and the footer are not
     * touched.
     */
    public void setEventKey(String lottId ,String eventId) {
        this.eventKey = lottId+","+eventId;
    }
    /**
     * The key is set before the views because the header's setData passes eventKey into the
     * gallery it builds.
     */
    @Override
    public void setHeaderData(List<View> list) {
        ((AnalysisOddsHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisOddsHeader) mHeaderView).setData(list);
    }

    /**
     * A null bean shows the no-data text and empties all three adapters; otherwise the stored data
     * is drawn by replaying the last chosen tab, which also notifies tabClickListener.
     */
    @Override
    public void setData(AnalysisOddsBean analysisOddsBean) {
        mYaPanData = analysisOddsBean == null ? null : analysisOddsBean.getJsonHandicap();
        mOuPeiData = analysisOddsBean == null ? null : analysisOddsBean.getJsonOdds();
        profitLossBean = analysisOddsBean == null ? null : analysisOddsBean.getJsonBetfair();
        if (analysisOddsBean == null) {
            ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.VISIBLE);
            yaPanhandicapAdapter.setData((List<Comparable>) null);
            ouPeiOddsAdapter.setData((List<Comparable>) null);
            yaPanBigSmallAdapter.setData((List<Comparable>) null);
        } else {
            onTabClicked(currentAction);
        }}
     /**
      * Only updates lottId; it takes effect the next time a tab is drawn.
      */
     public  void setLottId(String lottId){
        this.lottId= lottId;
     }
    /**
     * The ids are stored before setData so the charts and footer built during the replayed tab
     * click see the new values.
     */
    public void setData(AnalysisOddsBean analysisOddsBean ,String eventId,String lottId) {
        this.eventId= eventId;
        this.lottId= lottId;
        setData(analysisOddsBean);
    }

    /**
     * Forwards the action to any outer listener first, then makes the footer visible only on the
     * profit-loss tab.
     */
    @Override
    public void onTabClicked(String clickAction) {
        if (tabClickListener != null) {
            tabClickListener.onTabClicked(clickAction);
        }
        if (CLICK_ACTION_PROFIT_LOSS.equals(clickAction)) {
            ((AnalysisOddsFooter) mFooterView).setFooterVisible(View.VISIBLE);
        } else {
            ((AnalysisOddsFooter) mFooterView).setFooterVisible(View.GONE);
        }

        // Without handicap data nothing is redrawn, and currentAction and mCurrentAdapter stay as
        // they were; only the no-data text is toggled, and it is hidden on the profit-loss tab,
        // where the footer holds the content.
        if (mYaPanData == null ) {
            if(CLICK_ACTION_PROFIT_LOSS.equals(clickAction)){
                ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.GONE);
            }else {
                ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.VISIBLE);
            }
        } else {
            switch (clickAction) {
                case CLICK_ACTION_OUPEI:
                    //欧赔
                    currentAction = CLICK_ACTION_OUPEI;
                    // A missing or empty company list shows the no-data text and empties the
                    // adapter; otherwise the rows pass through the saved company filter before
                    // display.
                    if (mOuPeiData.getOddsKellys() == null || mOuPeiData.getOddsKellys().size() == 0) {
                        ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        ouPeiOddsAdapter.setData((List<Comparable>) null);
                        tipView.setVisibility(View.GONE);
                    } else {
                        ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.GONE);
                        reFreshOuPeiAdapter();
                        setOuPeiGallery();
                        // The tip on the European tab follows the handicap data's isPlayTxt flag.
                        if(mYaPanData.isPlayTxt()){
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText("注: 标红公司提供最及时的赔率变化");
                        }else {
                            tipView.setVisibility(View.GONE);
                        }
                    }
                    mCurrentAdapter = ouPeiOddsAdapter;
                    break;
                case CLICK_ACTION_HANDICAP:
                    currentAction = CLICK_ACTION_HANDICAP;
                    if (mYaPanData.getHandicapOdds() == null || mYaPanData.getHandicapOdds().size() == 0) {
                        ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        yaPanhandicapAdapter.setData((List<Comparable>) null);
                        tipView.setVisibility(View.GONE);
                    } else {
                        ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.GONE);
                        yaPanhandicapAdapter.setData(mYaPanData.getHandicapOdds());
                        setYaPanGallery();
                        if(mYaPanData.isPlayTxt()){
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText("注: 标红公司提供最及时的赔率变化");
                        }else {
                            tipView.setVisibility(View.GONE);
                        }
                    }
                    mCurrentAdapter = yaPanhandicapAdapter;
                    break;
                case CLICK_ACTION_BIGSMALL:
                    currentAction = CLICK_ACTION_BIGSMALL;
                    if (mYaPanData.getSizeHandicap() == null || mYaPanData.getSizeHandicap().size() == 0) {
                        ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        yaPanBigSmallAdapter.setData((List<Comparable>) null);
                        tipView.setVisibility(View.GONE);
                    } else {
                        ((AnalysisOddsHeader) mHeaderView).setDefaultView(View.GONE);
                        yaPanBigSmallAdapter.setData(mYaPanData.getSizeHandicap());
                        setBigSmallGallery();
                        // The big-small tab reads its own flag, isPlayTxtSize, unlike the other
                        // two tabs.
                        if(mYaPanData.isPlayTxtSize()){
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText("注: 标红公司提供最及时的赔率变化");
                        }else {
                            tipView.setVisibility(View.GONE);
                        }
                    }
                    mCurrentAdapter = yaPanBigSmallAdapter;
                    break;
                case CLICK_ACTION_PROFIT_LOSS:
                    currentAction = CLICK_ACTION_PROFIT_LOSS;
                    // Empties whichever adapter was last current, so the list shows no rows and
                    // only the footer content remains; mCurrentAdapter itself is not switched.
                    mCurrentAdapter.setData((List<Comparable>) null);
                    ((AnalysisOddsFooter) mFooterView).setEvent(lottId,eventId);
                    ((AnalysisOddsFooter) mFooterView).setData(profitLossBean);
                     // Fixed note shown only for the profit-loss view.
                     tipView.setVisibility(View.VISIBLE);
                    tipView.setText("注: 此功能暂只支持胜平负玩法,盘口赔率为去抽水后赔率");
                    break;
                // The company filter leaves currentAction and mCurrentAdapter unchanged and only
                // opens the selection screen.
                case CLICK_COMPANY_FILTER:
                    selectOddsCompany();
                    break;
            }
            // Runs after every case, the filter case included, and installs the current adapter
            // into the list's wrapping adapter.
            mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        }
    }
    /**
     * Bound by AnalysisOddsContentLayout_ViewBinding.
     */
    @BindView(R.id.oddsTips)
    protected TextView  tipView;
    //筛公司
    private void selectOddsCompany() {
        // With no European odds rows the filter screen is not opened; instead a toast says whether
        // the network is down or there are simply no records.
        if (mOuPeiData == null || mOuPeiData.getOddsKellys() == null || mOuPeiData.getOddsKellys().size() == 0) {
            if (!NetworkUtils.isConnected(mContext)) {
                ToastUtils.showToast(mContext, "网络未连接",Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(mContext, "无记录",Toast.LENGTH_SHORT);
            }
        } else {
            Intent intent = new Intent(mContext, AnalysisOuPeiCompanyActivity.class);
            // The cast needs getOddsKellys to hold an ArrayList, and the context must be a
            // ZqAnalysisBaseActivity, which receives the result under request code 101.
            intent.putParcelableArrayListExtra("oddsData", (ArrayList<? extends Parcelable>) mOuPeiData.getOddsKellys());
            ((ZqAnalysisBaseActivity) mContext).startActivityForResult(intent, 101);
        }
    }
    //显示筛选后的欧赔数据
    public void reFreshOuPeiAdapter() {
        // Called when the European tab is drawn, so a changed saved filter shows on the next
        // redraw.
        List<OddsKellyBean> list = getFilterList();
        ouPeiOddsAdapter.setData(list);
    }
    // 筛过公司的欧赔数据
    List<OddsKellyBean> getFilterList() {
        List<OddsKellyBean> list1 = mOuPeiData.getOddsKellys();
        List<OddsKellyBean> list = new ArrayList<>();
        try {
            // The saved choice comes from group "companyFilter", key "oddsCompany"; the default
            // "-1" means all companies. An empty value keeps only rows whose selected is "1".
            // Otherwise the ";"-separated bsort values add matching rows to those, e.g. filter
            // "3;7" with rows bsort 3, 5 (selected "1"), 7 and 9 gives 3, 5, 7 in the original
            // order.
            String filter = shellRw.getString("companyFilter", "oddsCompany", "-1");
            //如果筛选结果是全部 则显示全部公司
            if(!"-1".equals(filter)){
                if (TextUtils.isEmpty(filter)) {
                    //筛选结果为空时只保留默认选中的公司
                    for (OddsKellyBean bean : list1) {
                        if ("1".equals(bean.getSelected())) {
                            //添加默认选中的公司
                            list.add(bean);
                        }
                    }
                } else {
                    //按筛选结果匹配公司
                    String[] ss = filter.split(";");
                    for (OddsKellyBean bean : list1) {
                        if ("1".equals(bean.getSelected())) {
                            //添加默认选中的公司
                            list.add(bean);
                        } else {
                            //添加筛选出的公司
                            for (int i = 0; i < ss.length; i++) {
                                if (ss[i].equals(bean.getBsort())) {
                                    list.add(bean);
                                }
                            }
                        }
                    }
                }
                // The full list is replaced only after filtering completes, so any exception, such
                // as a null shellRw, returns the unfiltered list.
                list1 = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list1;
    }

    /**
     * Each listener is given this layout.
     */
    private void addlistener() {
        yaPanhandicapAdapter.setOnItemClickListener(new YaPanHandicapListener(this));
        yaPanBigSmallAdapter.setOnItemClickListener(new YaPanBigSmallListener(this));
        ouPeiOddsAdapter.setOnItemClickListener(new OuPeiOddsListener(this));
    }

    //欧赔
    private void setOuPeiGallery() {
        // Charts are added in order: volume (lottId "6" only), probability arrow, odds change.
        // Missing parts are skipped, and an empty list makes the header show its no-gallery text.
        List<View> list = new ArrayList<>();
        //交易量
        if(mOuPeiData.getOddVolume() != null && "6".equals(lottId)){
            AnalysisChartBrokenLineLayout oddVolumeLayout = new AnalysisChartBrokenLineLayout(mContext);
            oddVolumeLayout.setTitle(mOuPeiData.getOddVolume().getTitle());
            oddVolumeLayout.setVolumeData(mOuPeiData.getOddVolume(),"ouPeiType");
            list.add(oddVolumeLayout);
        }
        if (mOuPeiData.getProbability() != null) {
            AnalysisChartArrowLayout arrowLayout = new AnalysisChartArrowLayout(mContext);
            arrowLayout.setEventKey(lottId, eventId);
            arrowLayout.setContentData(mOuPeiData.getProbability());
            list.add(arrowLayout);
        }
        if (mOuPeiData.getOddsChange() != null) {
            AnalysisChartColumnLayout columnLayout = new AnalysisChartColumnLayout(mContext);
            columnLayout.setEventKey(lottId, eventId);
            columnLayout.setContentData(mOuPeiData.getOddsChange());
            list.add(columnLayout);
        }
        setHeaderData(list);
    }

    //亚盘
    private void setYaPanGallery() {

        List<View> list = new ArrayList<>();
        if (mYaPanData.getWinHandicap() != null) {
            AnalysisChartCircleLayout circleLayout = new AnalysisChartCircleLayout(mContext);
            circleLayout.setEventKey(lottId, eventId);
            circleLayout.setContentData(mYaPanData.getWinHandicap());
            list.add(circleLayout);
        }
        // This column chart gets no event key, unlike the circle chart above it.
        if(mYaPanData.getMaxWin() != null){
            AnalysisChartColumnLayout  columnLayout  = new AnalysisChartColumnLayout(mContext );
            columnLayout.setContentData(mYaPanData.getMaxWin());
            list.add(columnLayout);
        }
        setHeaderData(list);
    }

    //大小球
    private void setBigSmallGallery() {
        // The big-small gallery holds at most one circle chart.
        List<View> list = new ArrayList<>();
        if (mYaPanData.getBigball() != null) {
            AnalysisChartCircleLayout circleSmallLayout = new AnalysisChartCircleLayout(mContext);
            circleSmallLayout.setEventKey(lottId, eventId);
            circleSmallLayout.setContentData(mYaPanData.getBigball());
            list.add(circleSmallLayout);
        }
        setHeaderData(list);
    }
}
