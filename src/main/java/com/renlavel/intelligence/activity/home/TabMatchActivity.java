/*
 * Shows the match list as date groups above a list of the followed matches, both rebuilt from one
 * parsed list. initView sets up the two adapters, the pull-to-refresh layout and the service, then
 * sends the first list request. The service reply reaches onSubmitted, which passes it through
 * presenter to errorCode_SUCCESS. That method parses and groups the list, stores it in matches,
 * expands every group and calls onRefresh, which filters the same matches into the followed list.
 * Every result or error ends with refreshComplete, so a pull's animation always stops; failures
 * are handed to qmcErrorHandler with this activity as listener.
 */
package com.renlavel.intelligence.activity.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.RefreshCallback;
import app.listener.WinningCallback;
import app.storage.ShellPreferences;
import app.util.DensityUtils;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.adapter.MatchLiveExpandableAdapter;
import com.renlavel.intelligence.adapter.MatchLiveRecyclerAdapter;
import com.renlavel.intelligence.component.refreshlayout.RefreshListener;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.BannerService;
import com.renlavel.intelligence.manager.CareMatchUtil;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab 1 of the main screen: the followed matches over the match list grouped by date. A star in
 * the list follows or unfollows a match (kept in careMatchInfo/zqCareEvents), a star in the
 * followed list unfollows it; pull to refresh loads the list again.
 */
public class TabMatchActivity extends QmBaseFragmentActivity implements ResultCallback, ErrorCallback,
        WinningCallback, RefreshCallback {

    /**
     * Request code sent with every list load. errorCode_SUCCESS parses only replies that carry it.
     */
    static final String MATCH_LIST_REQ = "matchListReq";
    /**
     * Preferences key handed to CareMatchUtil.containsCareMatch when onRefresh checks whether a
     * match's event is followed.
     */
    static final String CARE_KEY = "zqCareEvents";

    @Inject
    private BannerService matchLiveService;
    @Inject
    private ShellPreferences shellRw;
    @Inject
    private DialogHandler qmcErrorHandler;

    SmoothRefreshLayout smoothRefreshLayout;
    private ExpandableListView matchListView;
    private View followedTitle;
    private MatchLiveExpandableAdapter matchAdapter;
    private MatchLiveRecyclerAdapter followedAdapter;
    /**
     * The last parsed list, read by onRefresh. It is never null, because errorCode_SUCCESS swaps a
     * null parse for an empty list.
     */
    private List<MatchLiveData> matches = new ArrayList<>();
    /**
     * Built with this activity, so replies forwarded in onSubmitted come back to this activity's
     * errorCode_SUCCESS or errorCode_ERROR methods.
     */
    private ResultHandler presenter = new ResultHandler(this);

    @Override
    protected int getContentView() {
        return R.layout.activity_match_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.centerTopTitle)).setText(TabHelper.TAB_TITLES[1]);
        smoothRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.smoothRefreshLayout);
        matchListView = (ExpandableListView) findViewById(R.id.matchListView);
        followedTitle = findViewById(R.id.followedTitle);

        matchAdapter = new MatchLiveExpandableAdapter(this, shellRw);
        matchAdapter.setCallback(this);
        matchListView.setAdapter(matchAdapter);
        // The followed adapter starts empty and gets its rows only from onRefresh.
        followedAdapter = new MatchLiveRecyclerAdapter(this, shellRw, new ArrayList<MatchLiveData>());
        followedAdapter.setCallback(this);
        RecyclerView followedView = (RecyclerView) findViewById(R.id.followedRecyclerView);
        followedView.setLayoutManager(new LinearLayoutManager(this));
        followedView.setAdapter(followedAdapter);

        // Pull-down refresh is on and load-more is off, because the whole list comes in one
        // request.
        smoothRefreshLayout.setDisableRefresh(false);
        smoothRefreshLayout.setDisableLoadMore(true);
        QmcRefreshHeader refreshHeader = new QmcRefreshHeader(this);
        refreshHeader.setPadding(0, DensityUtils.dip2px(4f, this), 0, DensityUtils.dip2px(4f, this));
        smoothRefreshLayout.setHeaderView(refreshHeader);
        smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
        smoothRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // A pull only sends a new request; the animation stops when errorCode_SUCCESS or
                // errorCode_ERROR calls refreshComplete.
                loadMatches();
            }
        });

        // The activity is given to the service before the first loadMatches call is sent.
        matchLiveService.addItem(this);
        matchLiveService.register(this);
        loadMatches();
    }

    void loadMatches() {
        matchLiveService.loadBannersByParam(MATCH_LIST_REQ, AppConfig.matchListUrl);
    }

    @Override
    public void onSubmitted(ReturnBean result, String requestCode) {
        // Replies are not handled here; they go through presenter tagged "single", keeping the
        // original requestCode.
        presenter.sendSingle(result, requestCode, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        if (MATCH_LIST_REQ.equals(requestCode)) {
            // The cast assumes every single-bean reply is a ReturnBean; its result string is
            // parsed as a list of MatchLiveData.
            List<MatchLiveData> list = JsonUtils.parseList(((ReturnBean) baseBean).getResult(), MatchLiveData.class);
            matches = list == null ? new ArrayList<MatchLiveData>() : list;
            // One group per date, in the order the server sends the matches.
            Map<String, List<MatchLiveData>> byDate = new LinkedHashMap<>();
            for (MatchLiveData match : matches) {
                // Matches with the same date join the first group made for that date. For example,
                // dates A, A, B, A give two groups, A with three matches then B with one, because
                // a LinkedHashMap keeps first-insertion order.
                if (!byDate.containsKey(match.getDate())) {
                    byDate.put(match.getDate(), new ArrayList<MatchLiveData>());
                }
                byDate.get(match.getDate()).add(match);
            }
            matchAdapter.setGroups(new ArrayList<>(byDate.values()));
            // Every group is expanded after each load, so a refresh never leaves a date collapsed.
            for (int i = 0; i < matchAdapter.getGroupCount(); i++) {
                matchListView.expandGroup(i);
            }
            // The followed list is rebuilt from the new matches, so it never shows matches dropped
            // from the list.
            onRefresh();
        }
        // This runs for every request code, so the pull animation ends even when the reply belongs
        // to another request.
        smoothRefreshLayout.refreshComplete();
    }

    /** Shows the matches of the list that careMatchInfo keeps as followed, and redraws the stars. */
    @Override
    public void onRefresh() {
        // Only matches in the current list can appear. A followed event missing from the last
        // reply is not shown.
        List<MatchLiveData> followed = new ArrayList<>();
        for (MatchLiveData match : matches) {
            if (CareMatchUtil.containsCareMatch(shellRw, match.getEvent(), CARE_KEY)) {
                followed.add(match);
            }
        }
        // The header above the followed list is shown only when at least one match is followed.
        followedTitle.setVisibility(followed.isEmpty() ? View.GONE : View.VISIBLE);
        followedAdapter.setItems(followed);
        matchAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String requestCode) {
    }

    @Override
    public void errorCode_ERROR(String command, String errorCode, String message, String requestCode) {
        // On failure only the animation stops. matches and both adapters keep the previous load.
        smoothRefreshLayout.refreshComplete();
    }

    @Override
    public void errorCallBack(String command, String errorCode, String message, String requestCode) {
        // The context and listener are set again on each error, before sendError is called.
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(command, errorCode, message, requestCode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered and released only after super.onDestroy, so no further replies are routed
        // to this activity.
        matchLiveService.unregister(this);
        matchLiveService.release();
    }
}
