/*
 * Shows the league-information section of the analysis page as a header with integral tabs, a list
 * fed by one of two adapters, and a footer, all held by the base list layout. setData reads the
 * bean's kind and picks a mode: kind "2" hides the tabs and hands the bean to the footer, kind "3"
 * switches the list to the FIFA ranking adapter, and any other kind shows the tabs and fills the
 * integral adapter from the list chosen by currentAction. Tab clicks from the header come back
 * through onTabClicked, which records the action and refills the integral list from the last bean.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renlavel.intelligence.adapter.analysis.MatchFIFARankAdapter;
import com.renlavel.intelligence.adapter.analysis.MatchIntegralAdapter;
import com.renlavel.intelligence.model.analysis.MatchDataBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * 类描述：联赛信息模块
 */
public class AnalysisMatchContentLayout extends BaseAnalysisListLayout<MatchDataBean>
        implements BaseAnalysisLayout.OnTabClickListener {

    /**
     * Each action string selects one list of the bean in initLeagueMatchData; the header reports
     * these same values through onTabClicked.
     */
    public static final String CLICK_ACTION_ALL_INTEGRAL = "action_match_all_integral";
    public static final String CLICK_ACTION_HOME_INTEGRAL = "action_match_home_integral";
    public static final String CLICK_ACTION_GUEST_INTEGRAL = "action_match_guest_integral";
    public static final String CLICK_ACTION_SIX_INTEGRAL = "action_match_six_integral";

    private MatchIntegralAdapter matchadapter;
    private MatchFIFARankAdapter fifaAdapter;

    /**
     * It is not reset when setData receives null, so the branch of the previous kind runs again
     * with a null bean.
     */
    private String matchKind = ""; // 2:杯赛 3:FIFA 其他:联赛
    /**
     * Built by setEventKey and handed to the header in setHeaderData, so setEventKey has to be
     * called first for the header to see it.
     */
    private String eventKey = "";

    /**
     * Starts at the all-integral tab and survives later setData calls, so a new bean opens on the
     * last selected tab.
     */
    private String currentAction;
    private MatchDataBean matchDataBean;

    public AnalysisMatchContentLayout(Context context) {
        super(context);
    }

    public AnalysisMatchContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisMatchContentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_match_content_layout;
    }

    @Override
    protected void initView() {
        // Both adapters are created once and reused for every bean; the integral adapter is the
        // one shown first.
        super.initView();
        matchadapter = new MatchIntegralAdapter(mContext);
        fifaAdapter = new MatchFIFARankAdapter(mContext);
        currentAction = CLICK_ACTION_ALL_INTEGRAL;
        mCurrentAdapter = matchadapter;
        setAdapter();
    }

    public void setEventKey(String leagueKey, String frontLeagueKey) {
        // The two keys are joined with a comma, e.g. "A" and "B" give "A,B".
        eventKey = leagueKey + "," + frontLeagueKey;
    }

    @Override
    public void setHeaderData(List<View> views) {
        ((AnalysisMatchHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisMatchHeader) mHeaderView).setData(views);
    }

    @Override
    protected void initHeaderView() {
        // Registering this layout as the header's tab listener is what routes tab clicks to
        // onTabClicked.
        mHeaderView = AnalysisMatchHeader.inflater(mContext);
        ((AnalysisMatchHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
        mFooterView = AnalysisMatchFooter.inflater(mContext);
    }

    @Override
    public void setData(MatchDataBean data) {
        matchDataBean = data;
        if (matchDataBean != null) {
            matchKind = matchDataBean.getKind();
        }
        // The cup branch neither swaps the adapter nor changes its items, so the list keeps
        // whatever it last showed; notifyDataSetChanged redraws the header with its tabs hidden.
        if ("2".equals(matchKind)) { // 杯赛
            if (mHeaderView != null) {
                ((AnalysisMatchHeader) mHeaderView).setTabsVisiable(View.GONE);
                mHeaderFooterAdapter.notifyDataSetChanged();
            }
            ((AnalysisMatchFooter) mFooterView).setData(matchDataBean);
        } else if ("3".equals(matchKind)) { //FIFA 世界排名
            if (mHeaderView != null) {
                ((AnalysisMatchHeader) mHeaderView).setTabsVisiable(View.GONE);
                ((AnalysisMatchHeader) mHeaderView).showFIFATitle();
            }
            // The wrapping adapter must be pointed at the FIFA adapter so the ranking list
            // replaces the integral list.
            mCurrentAdapter = fifaAdapter;
            mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
            initFIFAData();
            ((AnalysisMatchFooter) mFooterView).setLeagueMemo(matchDataBean, matchKind);
        } else { //联赛
            if (mHeaderView != null) {
                ((AnalysisMatchHeader) mHeaderView).setTabsVisiable(View.VISIBLE);
            }
            // Restores the integral adapter in case an earlier FIFA bean swapped it out.
            mCurrentAdapter = matchadapter;
            mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
            initLeagueMatchData();
            ((AnalysisMatchFooter) mFooterView).setLeagueMemo(matchDataBean, matchKind);
        }
    }

    @Override
    public void onTabClicked(String action) {
        // The outer listener is told about the tab before the list is reloaded.
        if (tabClickListener != null) {
            tabClickListener.onTabClicked(action);
        }
        currentAction = action;
        initLeagueMatchData();
    }

    private void initFIFAData() {
        // A null bean, or a missing or empty ranking list, shows the default view and clears the
        // list.
        if (matchDataBean == null) {
            ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
            fifaAdapter.setItems(null);
        } else {
            ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.GONE);
            if (matchDataBean.getLeagueFIFARank() == null || matchDataBean.getLeagueFIFARank().size() == 0) {
                ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                fifaAdapter.setItems(null);
            } else {
                fifaAdapter.setItems(matchDataBean.getLeagueFIFARank());
            }
        }
    }

    private void initLeagueMatchData() {
        if (matchDataBean == null) {
            ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
            matchadapter.setItems(null);
        } else {
            ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.GONE);
            // Each action reads one list; a missing or empty list shows the default view and
            // clears the items, while an unknown action leaves the items unchanged with the
            // default view hidden.
            switch (currentAction) {
                case CLICK_ACTION_ALL_INTEGRAL:
                    if (matchDataBean.getScoreBoard() == null || matchDataBean.getScoreBoard().size() == 0) {
                        ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        matchadapter.setItems(null);
                    } else {
                        matchadapter.setItems(matchDataBean.getScoreBoard());
                    }
                    break;
                case CLICK_ACTION_HOME_INTEGRAL:
                    if (matchDataBean.getHomeScoreBoard() == null || matchDataBean.getHomeScoreBoard().size() == 0) {
                        ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        matchadapter.setItems(null);
                    } else {
                        matchadapter.setItems(matchDataBean.getHomeScoreBoard());
                    }
                    break;
                case CLICK_ACTION_GUEST_INTEGRAL:
                    if (matchDataBean.getAwayScoreBoard() == null || matchDataBean.getAwayScoreBoard().size() == 0) {
                        ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        matchadapter.setItems(null);
                    } else {
                        matchadapter.setItems(matchDataBean.getAwayScoreBoard());
                    }
                    break;
                case CLICK_ACTION_SIX_INTEGRAL:
                    if (matchDataBean.getRecentMatch() == null || matchDataBean.getRecentMatch().size() == 0) {
                        ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        matchadapter.setItems(null);
                    } else {
                        matchadapter.setItems(matchDataBean.getRecentMatch());
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
