/*
 * Shows the match-up analysis as one RecyclerView whose body is either a record adapter or a
 * lineup adapter, chosen by the header's tabs through onTabClicked. initView must run first: it
 * creates the filter dialog and both adapters, which setRwSharePreference, setAgainstData and
 * changeAdapterData then use. setAgainstData fills five record sections with filtered match lists
 * and win/draw/loss tallies built by getFilterData, and five lineup sections with the whole bean.
 * Filter choices come back through changeAdapterData, which rebuilds one record section, while
 * expand and collapse events from the adapters and the sticky-header helper go through
 * onSectionStateChanged.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renlavel.intelligence.adapter.analysis.AnalysisLineupExpandListAdapter;
import com.renlavel.intelligence.adapter.analysis.AnalysisRecordExpandListAdapter;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisExpandableRecyclerViewAdapter;
import com.renlavel.intelligence.adapter.analysis.ExpandableSectionAdapter;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.analysis.AgainstDataBean;
import com.renlavel.intelligence.model.analysis.AgainstHandleData;
import com.renlavel.intelligence.model.analysis.FormationBean;
import com.renlavel.intelligence.model.analysis.MatchRecordBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

import app.storage.ShellPreferences;

public class AnalysisAgainstContentLayout extends BaseAnalysisListLayout<Object> implements ExpandableSectionAdapter.SectionStateListener,
        BaseAnalysisLayout.OnTabClickListener {

    /**
     * Tab action keys sent by the header; onTabClicked swaps adapters only for the record and
     * lineup keys, and onSectionStateChanged compares mAction against the record and live keys.
     */
    public static final String CLICK_ACTION_RECORD = "action_against_record";
    public static final String CLICK_ACTION_LIVE = "action_against_live";
    public static final String CLICK_ACTION_LINEUP = "action_against_lineup";
    public static final String CLICK_ACTION_REFERENCE = "action_against_reference";


    /**
     * Container handed with the list to AnalysisStickyHeaderHelper in initView, set up for the
     * group title item layout.
     */
    @BindView(R.id.rl_content)
    protected RelativeLayout stickyHeader;

    /**
     * Both adapters live as long as the view; switching tabs only changes which one
     * mCurrentAdapter points to and mHeaderFooterAdapter wraps.
     */
    private BaseAnalysisExpandableRecyclerViewAdapter mRecordAdapter;
    private BaseAnalysisExpandableRecyclerViewAdapter mLineupAdapter;

    /**
     * Last tab action received; it starts on the record key to match initView making the record
     * adapter current.
     */
    private String mAction = CLICK_ACTION_RECORD;
    /**
     * Filter flags for record sections 0 to 2 as read by setRecordData: isFilterMatch[i] is passed
     * as getFilterData's isHome and isFilterTeam[i] as its isHost, so all false keeps every record
     * up to the section's limit.
     */
    boolean[] isFilterMatch = {false, false, false};
    boolean[] isFilterTeam = {false, false, false};

    private AgainstDataBean againstDataBean;
    //筛选弹窗
    private FilterDialog filterPopWindow;
    /**
     * Built by setEventKey as the lottery id and event id joined by a comma, and handed to the
     * header before its gallery is set up.
     */
    private String eventKey = "";
    private String lottId = "";
    ShellPreferences sharedPreferences;

    public AnalysisAgainstContentLayout(@NonNull Context context) {
        super(context);
    }

    public AnalysisAgainstContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisAgainstContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_against_content_layout;
    }

    /**
     * The filter dialog and both adapters must exist before setAdapter and before the
     * sticky-header and scroll helpers are wired to the list; the record adapter is made current
     * so its sections show until a tab click changes it.
     */
    @Override
    protected void initView() {
        super.initView();
        filterPopWindow = new FilterDialog(mContext);
        initRecord();
        initLineup();
        mCurrentAdapter = mRecordAdapter;
        setAdapter();

        // The helper reports section state changes to this class the same way the adapters do, and
        // its filter events go to an AgainstContentFilterListener built around this layout.
        AnalysisStickyHeaderHelper headerHelper = new AnalysisStickyHeaderHelper(mRecyclerView, stickyHeader);
        headerHelper.setStickyType(R.layout.analysis_expand_view_group_title_item);
        headerHelper.setSectionStateListener(this);
        headerHelper.setFilterListener(new AgainstContentFilterListener(this));
        // Scroll events reach the sticky-header helper through RecyclerScrollListener, which also
        // holds this layout.
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this, headerHelper));
    }

    @Override
    protected void initHeaderView() {
        // The header's tab clicks come back to onTabClicked on this layout.
        mHeaderView = AnalysisAgainstHeader.inflater(mContext);
        ((AnalysisAgainstHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
    }

    /**
     * The event key is set first because the header's setData hands it to the gallery it builds.
     */
    @Override
    public void setHeaderData(List<View> views) {
        ((AnalysisAgainstHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisAgainstHeader) mHeaderView).setData(views);
    }


    /**
     * Does nothing; content arrives through setAgainstData instead.
     */
    @Override
    public void setData(Object data) {
    }


    /**
     * Must be called after initView, since filterPopWindow is created there; the same preferences
     * are passed on to the filter dialog.
     */
    public void setRwSharePreference(ShellPreferences preferences) {
        this.sharedPreferences = preferences;
        filterPopWindow.setSettings(preferences);
    }

    /**
     * Whatever isDefault holds, reattaches the current adapter to the wrapper and refreshes the
     * whole list.
     */
    public void setDefaultTab(boolean isDefault) {
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        mHeaderFooterAdapter.notifyDataSetChanged();
    }

    /**
     * For example lotlId "2" and eventId "881" give lottId "2" and eventKey "2,881"; lottId alone
     * later goes to the record adapter's setMatchIds.
     */
    public void setEventKey(String lotlId, String eventId) {
        this.lottId = lotlId;
        this.eventKey = lotlId + "," + eventId;
    }

    public void setAgainstData(AgainstDataBean bean) {
        // The bean is kept so later filter changes can recompute sections from it without a new
        // load.
        this.againstDataBean=bean;
        if(bean==null){
            // With no data, all ten sections of both adapters are given the same one-element list
            // holding null, so each section still has one child entry, and both adapters are
            // rebuilt.
            List<Object>dataList=new ArrayList<>();
            dataList.add(null);
            mRecordAdapter.updateSection(0,"",dataList);
            mRecordAdapter.updateSection(1,"",dataList);
            mRecordAdapter.updateSection(2,"",dataList);
            mRecordAdapter.updateSection(3,"",dataList);
            mRecordAdapter.updateSection(4,"",dataList);
            mRecordAdapter.rebuildItems();
            mLineupAdapter.updateSection(0,"",dataList);
            mLineupAdapter.updateSection(1,"",dataList);
            mLineupAdapter.updateSection(2,"",dataList);
            mLineupAdapter.updateSection(3,"",dataList);
            mLineupAdapter.updateSection(4,"",dataList);
            mLineupAdapter.rebuildItems();
        }else {
            // Record data is built before lineup data; an exception while building records is
            // caught inside setRecordData, so lineup data is still set.
            setRecordData(bean);
            setLineupData(bean);
        }
    }

    /**
     * Each record section gets a single AgainstHandleData child holding up to 6 head-to-head
     * records, 10 recent records per team or 5 upcoming fixtures per team; away-team lists use
     * isAway true and isMainbase false, and only the first three sections apply the stored filter
     * flags.
     */
    private void setRecordData(AgainstDataBean bean) {
        try {
            String homeName = bean.getHomeName();
            String awayName = bean.getAwayName();
            //历史交锋项
            List<Object> hisClashList = new ArrayList<>();
            AgainstHandleData hisData = getFilterData(bean.getHisClash(), false,
                    isFilterMatch[0], isFilterTeam[0], true, 6);
            hisClashList.add(hisData);
            //主队近期
            List<Object> homeRecentList = new ArrayList<>();
            AgainstHandleData homeData = getFilterData(bean.getHomeRecent(), false,
                    isFilterMatch[1], isFilterTeam[1], true, 10);
            homeRecentList.add(homeData);
            //客队近期
            List<Object> awayRecentList = new ArrayList<>();
            AgainstHandleData awayData = getFilterData(bean.getAwayRecent(), true,
                    isFilterMatch[2], isFilterTeam[2], false, 10);
            awayRecentList.add(awayData);
            //主队未来赛程
            List<Object> homeFuturehList = new ArrayList<>();
            // Upcoming fixtures are always unfiltered here, while changeAdapterData passes its
            // flags for them.
            AgainstHandleData homeFutureData = getFilterData(bean.getHomeFuture(), false, false, false, true, 5);
            homeFuturehList.add(homeFutureData);
            //客队未来赛程
            List<Object> awayFuturehList = new ArrayList<>();
            AgainstHandleData awayFutureData = getFilterData(bean.getAwayFuture(), true, false, false, false, 5);
            awayFuturehList.add(awayFutureData);
            ((AnalysisRecordExpandListAdapter) mRecordAdapter).setMatchIds(bean.getHomeId(),bean.getAwayId(),lottId);
            mRecordAdapter.updateSection(0, "", hisClashList);
            mRecordAdapter.updateSection(1, "近期：" + homeName, homeRecentList);
            mRecordAdapter.updateSection(2, "近期：" + awayName, awayRecentList);
            mRecordAdapter.updateSection(3, "未来赛程：" + homeName, homeFuturehList);
            mRecordAdapter.updateSection(4, "未来赛程：" + awayName, awayFuturehList);
            mRecordAdapter.rebuildItems();
        } catch (Exception e) {
            // The failure is only logged; sections updated before it keep their new content and
            // the rest keep the old.
            e.printStackTrace();
        }
    }

    /**
     * Every lineup section's single child is the whole bean, each section in its own list.
     */
    private void setLineupData(AgainstDataBean bean) {
        List<Object> msgList = new ArrayList<>();
        msgList.add(bean);
        List<Object> ageList = new ArrayList<>();
        ageList.add(bean);
        List<Object> lineupList = new ArrayList<>();
        lineupList.add(bean);
        List<Object> sureList = new ArrayList<>();
        sureList.add(bean);
        List<Object> hangOnList = new ArrayList<>();
        hangOnList.add(bean);

        mLineupAdapter.updateSection(0, "", lineupList);
        mLineupAdapter.updateSection(1, "", sureList);

        FormationBean formationBean = bean.getFormationMessage();
        // The formation section is shown only when the formation message exists, its isOrNot is
        // not "0", and at least one of the home or away formation flags is not "0"; for example
        // isOrNot "1" with flags "0" and "1" shows it, while flags "0" and "0" hide it.
        if (formationBean != null && !"0".equals(formationBean.getIsOrNot())) {
            boolean homeF = !"0".equals(formationBean.gethFormationFlag());
            boolean awayF = !"0".equals(formationBean.getvFormationFlag());
            if (homeF | awayF) {
                mLineupAdapter.updateSectionVisibility(2, "", hangOnList, true);
            } else {
                mLineupAdapter.updateSectionVisibility(2, "", hangOnList, false);
            }
        } else {
            mLineupAdapter.updateSectionVisibility(2, "", hangOnList, false);
        }
        //状态为17时显示预测首发
        if ("17".equals(bean.getState())) {
            mLineupAdapter.updateSection(3, "两队预测首发", msgList);
        } else {
            mLineupAdapter.updateSection(3, "两队正式首发", msgList);
        }

        mLineupAdapter.updateSection(4, "", ageList);
        mLineupAdapter.rebuildItems();
    }

    /**
     * Sections 0 to 2 are added through addSectionExpanded with true and sections 3 and 4 through
     * plain addSection; the titles of sections 1 to 4 are passed again with team names by
     * setRecordData.
     */
    private void initRecord() {
        mRecordAdapter = new AnalysisRecordExpandListAdapter(mContext);
        mRecordAdapter.setSectionStateListener(this);
        mRecordAdapter.addSectionExpanded(0, "历史交锋", null, true);
        mRecordAdapter.addSectionExpanded(1, "近期：", null, true);
        mRecordAdapter.addSectionExpanded(2, "近期：", null, true);
        mRecordAdapter.addSection(3, "未来赛程：", null);
        mRecordAdapter.addSection(4, "未来赛程：", null);
        mRecordAdapter.rebuildItems();
        // Child clicks in record sections go to an ActionSectionFilterListener wrapping this
        // layout.
        mRecordAdapter.setChildClickListener(new ActionSectionFilterListener(this));
    }

    /**
     * The formation section 2 is added hidden; only setLineupData shows it, when the formation
     * data allows.
     */
    private void initLineup() {
        mLineupAdapter = new AnalysisLineupExpandListAdapter(mContext);
        mLineupAdapter.setSectionStateListener(this);
        mLineupAdapter.addSection(0, "阵容概览", null);
        mLineupAdapter.addSection(1, "平均年龄身价(首发)", null);
        mLineupAdapter.addSectionWithVisibility(2, "首发阵型", null, false, false);
        mLineupAdapter.addSection(3, "两队预测首发", null);
        mLineupAdapter.addSection(4, "两队伤停", null);
        mLineupAdapter.rebuildItems();
    }

    /**
     * Builds the footer URL by prefixing AppConfig.neiCanUrl to the given path; type is not read,
     * and mFooterView must be an AnalysisReferenceFooter for the cast to succeed.
     */
    public void setMFData(String type, String url) {
        String nurl = AppConfig.neiCanUrl + url;
        ((AnalysisReferenceFooter) mFooterView).setUrl(nurl);
    }

    /**
     * Only the record and lineup actions change the adapter; any other action is still stored in
     * mAction, refreshes the current adapter and is forwarded to the outer tabClickListener.
     */
    @Override
    public void onTabClicked(String action) {
        mAction = action;
        switch (action) {
            case CLICK_ACTION_RECORD:
                mCurrentAdapter = mRecordAdapter;
                break;
            case CLICK_ACTION_LINEUP:
                mCurrentAdapter = mLineupAdapter;
                break;
        }
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        mHeaderFooterAdapter.notifyDataSetChanged();
        if (tabClickListener != null) {
            tabClickListener.onTabClicked(action);
        }
    }

    /**
     * Skipped while the RecyclerView is computing layout, because RecyclerView rejects change
     * notifications during layout; otherwise the section's flag is set, the current adapter
     * rebuilds its items and the wrapper refreshes. The rebuild runs on the current adapter, which
     * need not be the one that raised the event.
     */
    @Override
    public void onSectionStateChanged(ExpandableSectionAdapter.Section section, boolean expand) {
        if (!mRecyclerView.isComputingLayout()) {
            if (mCurrentAdapter instanceof ExpandableSectionAdapter) {
                section.expandable = expand;
                ((ExpandableSectionAdapter) mCurrentAdapter).rebuildItems();
                mHeaderFooterAdapter.notifyDataSetChanged(); //调用刷新
                if (mAction.equals(CLICK_ACTION_RECORD)) {
                    switch (section.getId()) {
                        case 0:
                            break;

                    }
                } else if (mAction.equals(CLICK_ACTION_LIVE)) { //即时

                    switch (section.getId()) {

                    }
                }
            }
        }
    }

    /**
     * Sets the dialog type before showing it, then attaches a FilterChangeAdapterListener carrying
     * the same type; mode is not read.
     */
    final void filterListener(int type, int mode) {
        filterPopWindow.setType(type);
        filterPopWindow.show();
        filterPopWindow.setListener(new FilterChangeAdapterListener(this, type));
    }

    /**
     * Recomputes one record section from the stored bean with the given flags: position 0 to 4 is
     * the section index and picks the same list, limit and away settings as setRecordData. Nothing
     * happens before setAgainstData has stored a bean or for any other position, and the record
     * adapter is notified directly rather than through the wrapper.
     */
    final void changeAdapterData(int position, boolean mode, boolean mode2) {
        if (againstDataBean != null) {
            List<Object> dataList = new ArrayList<>();
            switch (position) {
                case 0://历史交锋
                    AgainstHandleData hisData = getFilterData(againstDataBean.getHisClash(), false, mode, mode2, true, 6);
                    dataList.add(hisData);
                    mRecordAdapter.updateSection(0, "", dataList);
                    mRecordAdapter.rebuildItems();
                    mRecordAdapter.notifyDataSetChanged(); //调用刷新
                    break;
                case 1://主队近期
                    AgainstHandleData homeData = getFilterData(againstDataBean.getHomeRecent(), false, mode, mode2, true, 10);
                    dataList.add(homeData);
                    mRecordAdapter.updateSection(1, "", dataList);
                    mRecordAdapter.rebuildItems();
                    mRecordAdapter.notifyDataSetChanged(); //调用刷新
                    break;
                case 2://客队近期
                    AgainstHandleData awayData = getFilterData(againstDataBean.getAwayRecent(), true, mode, mode2, false, 10);
                    dataList.add(awayData);
                    mRecordAdapter.updateSection(2, "", dataList);
                    mRecordAdapter.rebuildItems();
                    mRecordAdapter.notifyDataSetChanged(); //调用刷新
                    break;
                case 3://主队未来
                    AgainstHandleData homeFutureData =getFilterData(againstDataBean.getHomeFuture(), false, mode, mode2, true, 5);
                    dataList.add(homeFutureData);
                    mRecordAdapter.updateSection(3, "", dataList);
                    mRecordAdapter.rebuildItems();
                    mRecordAdapter.notifyDataSetChanged(); //调用刷新
                    break;
                case 4://客队未来
                    AgainstHandleData awayFutureData =getFilterData(againstDataBean.getAwayFuture(), true, mode, mode2, false, 5);
                    dataList.add(awayFutureData);
                    mRecordAdapter.updateSection(4, "", dataList);
                    mRecordAdapter.rebuildItems();
                    mRecordAdapter.notifyDataSetChanged(); //调用刷新
                    break;
            }
        }
    }


    /**
     * Walks the records in order and keeps at most dataNum that pass the filter, tallying each
     * kept one with filterSPF. isHome requires isCurrLeague "1"; isHost requires the side to match
     * isMainbase (isHome "1" when isMainbase is true, anything else when false); with both, a
     * record must pass both; with neither, every record is kept. Returns null for a null list or
     * any exception, otherwise the kept list with both tallies.
     */
    private static AgainstHandleData getFilterData(List<MatchRecordBean> dataList, boolean isAway, boolean isHome, boolean isHost,
                                                   boolean isMainbase, int dataNum) {
        AgainstHandleData mData = null;
        if (dataList != null) {
            try {
                // Three slots filled by filterSPF: counter over every kept record, subTe over only
                // the records on the side chosen by isAway.
                int[] counter = {0, 0, 0};
                int[] subTe = {0, 0, 0};
                mData = new AgainstHandleData();
                List<MatchRecordBean> datas = new ArrayList<>();
                int dataCounter = 0;
                // For example, with only isHost and isMainbase true, dataNum 10 and isHome values
                // "1", "0", "1", the first and third records are kept and dataCounter ends at 2;
                // once dataNum records are kept the loop stops.
                for (MatchRecordBean data : dataList) {
                    if (dataCounter >= dataNum) {
                        break;
                    }
                    if (isHome && isHost) {
                        if (isMainbase) {
                            if ("1".equals(data.getIsHome()) && "1".equals(data.getIsCurrLeague())) {
                                datas.add(data);
                                filterSPF(data, isAway, counter, subTe);
                                dataCounter++;
                            }
                        } else {
                            if (!"1".equals(data.getIsHome()) && "1".equals(data.getIsCurrLeague())) {
                                datas.add(data);
                                filterSPF(data, isAway, counter, subTe);
                                dataCounter++;
                            }
                        }
                    } else if (isHost) {
                        if (isMainbase) {
                            if ("1".equals(data.getIsHome())) {
                                datas.add(data);
                                filterSPF(data, isAway, counter, subTe);
                                dataCounter++;
                            }
                        } else {
                            if (!"1".equals(data.getIsHome())) {
                                datas.add(data);
                                filterSPF(data, isAway, counter, subTe);
                                dataCounter++;
                            }
                        }
                    } else if (isHome) {
                        if ("1".equals(data.getIsCurrLeague())) {
                            datas.add(data);
                            filterSPF(data, isAway, counter, subTe);
                            dataCounter++;
                        }
                    } else if (!isHome && !isHost) {
                        datas.add(data);
                        filterSPF(data, isAway, counter, subTe);
                        dataCounter++;
                    }
                }
                mData.setMatchRecordList(datas);
                mData.setMatchResult(counter);
                mData.setTeamMatchResult(subTe);
            } catch (Exception e) {
                e.printStackTrace();
                mData = null;
            }
        }
        return mData;
    }

    /**
     * Result codes 0, 1, 2 fill slots 0, 1, 2 for records with isHome "1"; for any other isHome
     * they are mirrored, 0 into slot 2 and 2 into slot 0, with draws in slot 1. counter takes
     * every record; subTe takes only records with isHome "1" when isAway is false, and only the
     * others when isAway is true. Example: isAway false, isHome "0", result "0" adds to counter[2]
     * and leaves subTe unchanged; unknown result codes count nowhere.
     */
    private static void filterSPF(MatchRecordBean data, boolean isAway, int[] counter, int[] subTe) {
        if (!isAway) {
            if ("1".equals(data.getIsHome())) { //主队

                if ("0".equals(data.getResult())) {//胜:0 平：1 负：2
                    counter[0]++;
                    subTe[0]++;
                } else if ("1".equals(data.getResult())) {
                    counter[1]++;
                    subTe[1]++;
                } else if ("2".equals(data.getResult())) {
                    counter[2]++;
                    subTe[2]++;
                }
            } else {//客队
                if ("0".equals(data.getResult())) {//胜:0 平：1 负：2
                    counter[2]++;
                } else if ("1".equals(data.getResult())) {
                    counter[1]++;
                } else if ("2".equals(data.getResult())) {
                    counter[0]++;
                }
            }
        } else {
            if ("1".equals(data.getIsHome())) { //主队

                if ("0".equals(data.getResult())) {//胜:0 平：1 负：2
                    counter[0]++;
                } else if ("1".equals(data.getResult())) {
                    counter[1]++;
                } else if ("2".equals(data.getResult())) {
                    counter[2]++;
                }
            } else {//客队
                if ("0".equals(data.getResult())) {//胜:0 平：1 负：2
                    counter[2]++;
                    subTe[2]++;
                } else if ("1".equals(data.getResult())) {
                    counter[1]++;
                    subTe[1]++;
                } else if ("2".equals(data.getResult())) {
                    counter[0]++;
                    subTe[0]++;
                }
            }

        }
    }

}
