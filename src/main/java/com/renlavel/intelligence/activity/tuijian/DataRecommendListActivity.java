/*
 * Shows one recommendation channel, taken from the launching Intent, as a header with hit
 * statistics above a two-tab pager: tab 0 lists the current recommended matches and tab 1 a paged
 * history. Each onResume asks MatchRecommendService for both lists and tags each request with one
 * of the request-code strings. errorCode_SUCCESS and errorCode_ERROR route each outcome by that
 * tag to the matching show or error method. Paging on tab 1 shares pageIndex, totalPage and
 * loadingMore between loadMore, showRecommendList, showHistory and the error path. The subscribe
 * button sends a subscription call, then re-reads the user's account so isSubscribed can redraw it
 * from the stored follow data.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.adapter.DataRecommendAdapter;
import com.renlavel.intelligence.adapter.HitRateAdapter;

import app.storage.ShellPreferences;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;

import app.listener.ProfileCallback;
import app.listener.RecommendListener;
import app.listener.ResultListener;

import butterknife.BindView;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.CommonDefaultPageLayout;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligence.component.SlidingView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.footer.QmcRefreshFooter;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.MatchRecommendService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.home.HomeDataRecommendBean;
import com.renlavel.intelligence.model.tuijian.DataRecommendBean;
import com.renlavel.intelligence.model.tuijian.DataRecommendDetailBean;
import com.renlavel.intelligence.model.tuijian.HitRateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能推荐
 */

public class DataRecommendListActivity extends QmBaseActivity implements View.OnClickListener, ErrorCallback, ResultCallback, RecommendListener, ResultListener, ProfileCallback {

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.recommendListMainLayout)
    LinearLayout recommendListMainLayout;
    @BindView(R.id.recommendChannelIconView)
    ImageView recommendChannelIconView;
    @BindView(R.id.recommendChannelView)
    TextView recommendChannelView;
    /**
     * A grid whose column count is set to the number of recent results, so all results sit in one
     * row.
     */
    @BindView(R.id.hitRateRecycleView)
    QmGridView hitRateRecycleView;//命中率
    @BindView(R.id.channelDescribeView)
    TextView channelDescribeView;
    @BindView(R.id.hitRightView)
    TextView hitRightView;
    @BindView(R.id.hitTotalView)
    TextView hitTotalView;
    @BindView(R.id.maximumReddishView)
    TextView maximumReddishView;
    @BindView(R.id.hitRateView)
    TextView hitRateView;
    @BindView(R.id.recentAchievementsView)
    TextView recentAchievementsView;
    @BindView(R.id.hitParameterDetailLayout)
    LinearLayout hitParameterDetailLayout;
    @BindView(R.id.subscribeLayout)
    LinearLayout subscribeLayout;//订阅
    @BindView(R.id.subcribeBtn)
    TextView subcribeBtn;
    /**
     * Holds only the latest loading dialog; each request method dismisses the old one before
     * showing a new one, and the success and error handlers dismiss whatever this holds.
     */
    private ProgressDialog progressDialog;
    private Context context = this;
    private HitRateAdapter hitRateAdapter;
    /**
     * Built when the activity is constructed; it gets its tabs and pages only in initSlidingView.
     */
    private SlidingView slidingView = new SlidingView(this);
    private HomeDataRecommendBean homeDataRecommendBean;
    private String[] tabTitles = {"当前赛事", "历史推荐"};
    private List<View> pageViews = new ArrayList<>();//盛储2个页面
    /**
     * Each of these four arrays is indexed by tab, 0 for current matches and 1 for history, and
     * all are filled in initPages.
     */
    SmoothRefreshLayout[] refreshLayouts = new SmoothRefreshLayout[2];
    private RecyclerView[] recyclerViews = new RecyclerView[2];
    private CommonDefaultPageLayout[] defaultPageLayouts = new CommonDefaultPageLayout[2];
    private DataRecommendAdapter[] listAdapters = new DataRecommendAdapter[2];
    int currentTab = 0; //当前页面： 0=当前赛事 1=历史推荐
    /**
     * The request-code strings are passed with each service call and compared against the tag of
     * each outcome to tell the responses apart.
     */
    private String detailRequestCode = "requestRecommendDetailRequestCode";
    private String historyRequestCode = "requestRecommendHistoryCode";
    private String subscribeRequestCode = "requestSubscribeInfoCode";
    /**
     * Read in loadIntentData and again in requestUserSubscribeInfo; isSubscribed checks this
     * cached copy, not the login state.
     */
    private UserBean userBean;
    private ResultHandler resultHandler = new ResultHandler(this);
    /**
     * Row index from the last detail response; it is 0 when the response has no position.
     */
    private int scrollPosition = 0;
    /**
     * History page to request next, starting at 1; loadMore raises it, and a failed load-more
     * lowers it again.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more request is pending; it makes showRecommendList append instead of
     * replace and blocks a second loadMore.
     */
    private boolean loadingMore = false;
    /**
     * Page count from the latest history response; it is 0 until the first response, so loadMore
     * shows the last-page toast until then.
     */
    private int totalPage;

    @Inject
    protected DialogHandler qmcErrorHandler;
    @Inject
    private ShellPreferences shellRw;
    @Inject
    private SimpleQueryService userCenterService;
    @Inject
    private MatchRecommendService aiMatchRecommendService;
    @Inject
    private UserInfoManager userUtils;
    private String userInfoRequestCode = "DataRecommendListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is caught and printed, and the activity stays open with
        // whatever steps had already completed.
        try {
            super.onCreate(savedInstanceState);
            // Must run before initViews, because bindChannelInfo and refreshSubscribeButton read
            // homeDataRecommendBean and userBean.
            loadIntentData();
            registerServices();
            initViews();
            // pageViews must be filled before initSlidingView passes it to setTabs.
            initPages();
            initSlidingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both tabs reload every time the screen comes back, including the first open. The history
        // request restarts from page 1.
        requestRecommendDetail();
        pageIndex = 1;
        requestRecommendHistory();
        // Paired with onPageEnd under the same page key in onPause.
        EventTracker.onPageStart(this, "zntj");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.onPageEnd(this, "zntj");
    }

    @Override
    protected int getContentView() {
        return R.layout.data_recommend_list_activity_layout;
    }

    //加载intent数据
    private void loadIntentData() {
        userBean = userUtils.getUserInfo();
        Intent intent = getIntent();
        // Every later request, the header and the subscription check dereference this bean.
        homeDataRecommendBean = intent.getParcelableExtra("HomeDataRecommendBean");
    }

    //绑定渠道信息
    private void bindChannelInfo() {
        // Types "1", "2" and "3" each pick an icon; any other value leaves the icon's background
        // unchanged.
        if ("1".equals(homeDataRecommendBean.getType())) {
            recommendChannelIconView.setBackgroundResource(R.drawable.data_recommend_ou_icon);
        } else if ("2".equals(homeDataRecommendBean.getType())) {
            recommendChannelIconView.setBackgroundResource(R.drawable.data_recommend_us_icon);
        } else if ("3".equals(homeDataRecommendBean.getType())) {
            recommendChannelIconView.setBackgroundResource(R.drawable.data_recommend_ya_icon);
        }
        recommendChannelView.setText(homeDataRecommendBean.getTitle());
    }

    //服务注册
    private void registerServices() {
        // Both services get this activity; only aiMatchRecommendService also gets the error
        // callback, and only it is unregistered in onDestroy.
        aiMatchRecommendService.addItem(this);
        aiMatchRecommendService.setErrorCallback(this);
        userCenterService.addItem(this);
    }

    //请求当前推荐赛事
    private void requestRecommendDetail() {
        AppUtils.dismissDialog(progressDialog);
        progressDialog = AppUtils.showLoadingDialog(this, true);
        aiMatchRecommendService.getRecommendDetail(detailRequestCode, homeDataRecommendBean.getType());
    }

    //请求历史推荐数据
    private void requestRecommendHistory() {
        AppUtils.dismissDialog(progressDialog);
        progressDialog = AppUtils.showLoadingDialog(this, true);
        // The page number is sent as a string; callers set pageIndex first, 1 for a refresh or the
        // next page for load more.
        aiMatchRecommendService.getRecommendHistory(historyRequestCode, homeDataRecommendBean.getType(), pageIndex + "");
    }

    //界面初始化
    private void initViews() {
        commonBackBtn.setVisibility(View.VISIBLE);
        commonBackBtn.setOnClickListener(this);
        hitParameterDetailLayout.setOnClickListener(this);
        subscribeLayout.setOnClickListener(this);
        centerTopTitle.setText("智能推荐");
        bindChannelInfo();
        refreshSubscribeButton();
    }

    //初始化 slidingview
    private void initSlidingView() {
        slidingView.setTabs(tabTitles, pageViews, recommendListMainLayout, 15, getResources().getColor(R.color.slidingView_title_color));
        slidingView.setCurrentItem(currentTab);
        // Keeps currentTab in step with the pager, because refreshData, loadMore and
        // errorCode_ERROR act on the visible tab.
        slidingView.setPageChangeListener(new SlidingView.PageChangeListener() {
            @Override
            public void SlidingViewPageChange(int position) {
                currentTab = position;
            }
        });
    }

    //初始化页面
    private void initPages() {
        // Two pages, in the same order as tabTitles.
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.recommend_channel_data_layout, null);
            refreshLayouts[i] = (SmoothRefreshLayout) view.findViewById(R.id.smoothRefreshLayout);
            recyclerViews[i] = (RecyclerView) view.findViewById(R.id.dataListView);
            defaultPageLayouts[i] = (CommonDefaultPageLayout) view.findViewById(R.id.defaultPage);

            //设置默认页面的背景和显示文字
            if (i == 0) {
                defaultPageLayouts[i].setNoBetDataLayoutShow(R.drawable.common_no_data_bg, "当前暂无推荐比赛\n每日下午16点推荐比赛");
            } else {
                defaultPageLayouts[i].setNoBetDataLayoutShow(R.drawable.common_no_data_bg, "近期暂无推荐比赛\n更多推荐点击上方战绩查看");
            }

            initRefreshLayout(i);
            listAdapters[i] = new DataRecommendAdapter(this);
            listAdapters[i].setListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViews[i].setLayoutManager(linearLayoutManager);
            recyclerViews[i].setAdapter(listAdapters[i]);
            pageViews.add(view);

        }
    }

    /**
     * Sets up pull-to-refresh for the page at the given tab index and attaches a listener that
     * knows that index.
     */
    private void initRefreshLayout(final int current) {
        refreshLayouts[current].setDisableRefresh(false);
        refreshLayouts[current].setDisableLoadMore(false);
        refreshLayouts[current].setEnableOverScroll(false);
        refreshLayouts[current].setEnableKeepRefreshView(true);
        QmcRefreshHeader refreshHeader = new QmcRefreshHeader(this);
        refreshHeader.setPadding(0, DensityUtils.dip2px(4.0F, this), 0, DensityUtils.dip2px(4.0F, this));
        refreshLayouts[current].setHeaderView(refreshHeader);
        refreshLayouts[current].setDisableWhenAnotherDirectionMove(true);
        // Tab 0 is one unpaged list, so load-more is switched back off there; only tab 1 gets a
        // footer.
        if(current==0){
            refreshLayouts[current].setDisableLoadMore(true);
        }else{
            refreshLayouts[current].setDisableLoadMore(false);
            QmcRefreshFooter refreshFooter = new QmcRefreshFooter(this);
            refreshLayouts[current].setFooterView(refreshFooter);
        }
        // refreshData and loadMore below are package-private, so a listener in this package can
        // reach them.
        refreshLayouts[current].setOnRefreshListener(new DataRecommendRefreshListener(this, current));
    }

    //显示命中率信息 eg：10011100111
    private void showHitRate(String tenDetail) {
        int hitTimes = 0;
        // A null or empty string changes only the label; the grid keeps its previous results.
        if (TextUtils.isEmpty(tenDetail)) {
            recentAchievementsView.setText("近-中-");
        } else {
            // split("") breaks the string into single characters, and any empty piece is skipped
            // by the check below. Example: "10110" gives five beans, three of them "1", so the
            // label reads 近5中3.
            String[] temp = tenDetail.split("");
            List<HitRateBean> list = new ArrayList<>();
            for (int i = 0; i < temp.length; i++) {
                if (!TextUtils.isEmpty(temp[i])) {
                    HitRateBean hitRateBean = new HitRateBean();
                    hitRateBean.setStatus(temp[i]);
                    if ("1".equals(temp[i])) {
                        hitTimes++;
                    }
                    list.add(hitRateBean);
                }
            }
            recentAchievementsView.setText("近" + list.size() + "中" + hitTimes);
            // The adapter is created on the first call and reused afterwards; the column count is
            // reset each time to match the new list size.
            if (hitRateAdapter == null) {
                hitRateAdapter = new HitRateAdapter(this);
                hitRateAdapter.setData(list);
                hitRateRecycleView.setNumColumns(list.size());
                hitRateRecycleView.setAdapter(hitRateAdapter);
            } else {
                hitRateAdapter.setData(list);
                hitRateRecycleView.setNumColumns(list.size());
                hitRateAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads only the visible tab; history restarts at page 1, and the list is replaced because
     * loadingMore is false.
     */
    final void refreshData() {
        if (currentTab == 0) {
            requestRecommendDetail();
        } else {
            pageIndex = 1;
            requestRecommendHistory();
        }
    }

    /**
     * Example: with totalPage 3 and pageIndex 2, the call moves to page 3 and requests it; a
     * further call then finds 3 < 3 false, resets the flag and shows the last-page toast.
     */
    final void loadMore() {
        if (!loadingMore) {
            loadingMore = true;
            if (pageIndex < totalPage) {
                pageIndex++;
                requestRecommendHistory();
            } else {
                loadingMore = false;
                refreshLayouts[currentTab].refreshComplete();
                ToastUtil.showToast(this, "已至尾页");
            }
        }
    }

    //显示推荐比赛列表
    private void showRecommendList(List<DataRecommendBean> list, int position) {
        // A refresh replaces the list and a load-more appends to it; showHistory must call this
        // before it clears loadingMore.
        if (!loadingMore) {
            listAdapters[position].getData().clear();
        }
        listAdapters[position].addData(list);
    }

    //打开命中率详解说明界面
    private void openActionDetail() {
        Intent intent = new Intent();
        intent.setClass(this, ActionDetailActivity.class);
        // The channel type is appended to the fixed URL as a query parameter.
        intent.putExtra("linkUrl", AppConfig.HIT_RATE_DETAIL_URL + "&type=" + homeDataRecommendBean.getType());
        startActivity(intent);
    }

    //订阅、取消订阅
    private void subscribe() {
        // A logged-out user goes to login with request code 1000; after a successful login only
        // the account is re-read, and the subscription itself is not sent.
        if (!userUtils.isLoggedIn()) {
            Intent intent = new Intent(this, UserLoginActivity.class);
            startActivityForResult(intent, 1000);
        } else {
            // Sends "1" when the channel is already subscribed and "0" otherwise; on success the
            // account is re-read to redraw the button.
            aiMatchRecommendService.subscribeExpert(subscribeRequestCode,homeDataRecommendBean.getExpertId(), isSubscribed() ? "1" : "0");
        }
    }

    //当前赛事是否被当前用户订阅
    private boolean isSubscribed() {
        if (userBean != null) {//用户已经登录
            UserAccountBean userAccountBean = userBean.getUserAccountBean();
            if (userAccountBean != null) {
                String followMatch = userAccountBean.getFollowMatch();
                // A substring match: a followMatch of "13" counts as subscribed for type "1" and
                // for type "3".
                if (!TextUtils.isEmpty(followMatch) && followMatch.contains(homeDataRecommendBean.getType())) {//已订阅
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.commonBackBtn:
                    finishActivity();
                    break;
                case R.id.subscribeLayout:
                    subscribe();
                    break;
                case R.id.hitParameterDetailLayout:
                    openActionDetail();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求用户订阅信息
    private void requestUserSubscribeInfo() {
        // Re-reads the stored user so that a login that just happened is seen; if no user is
        // stored, nothing is requested.
        userBean = userUtils.getUserInfo();
        if(userBean!=null){
            progressDialog = AppUtils.showLoadingDialog(this, true);
            // The response carries userInfoRequestCode as its tag and is handled by
            // updateUserAccount.
            userCenterService.loadSimpleQuery(userBean.getUserNo(), userInfoRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled login, does nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (1000 == requestCode) {
                    try {
                        requestUserSubscribeInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    //关闭当前界面
    private void finishActivity() {
        this.finish();
    }

    @Override
    public void onEmptyCallback() {
    }

    @Override
    public void onResult(ReturnBean returnBean, String tag) {
        // onResult and onProfile both hand the bean and its tag to resultHandler, which was built
        // with this activity.
        resultHandler.sendSingle(returnBean, tag, "single");
    }

    @Override
    public void onEmptyReturn(ReturnBean returnBean, String tag) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aiMatchRecommendService.unregister(this);
    }

    //显示当前赛事列表
    private void showDetail(ReturnBean returnBean) {
        // The header fields come from the "recommend" object inside the result.
        DataRecommendDetailBean detailBean = JsonUtils.parseObject(JsonUtils.getField("recommend", returnBean.getResult()), DataRecommendDetailBean.class);
        channelDescribeView.setText(DialogUtils.formatText(detailBean.getTitle()));
        hitRightView.setText(DialogUtils.formatText(detailBean.getRight()));
        hitTotalView.setText("/" + DialogUtils.formatText(detailBean.getTotal()));
        maximumReddishView.setText(DialogUtils.formatText(detailBean.getRed()));
        // The percent sign is stripped, so "62.5%" is shown as "62.5".
        hitRateView.setText(DialogUtils.formatText(detailBean.getRightRate().replace("%","")));
        showHitRate(detailBean.getTenDetail());

        String position = JsonUtils.getField("position", returnBean.getResult());
        // An empty or missing position gives 0; a non-numeric one throws, and the catch in
        // errorCode_SUCCESS swallows it before the list is updated.
        scrollPosition = Integer.valueOf(TextUtils.isEmpty(position) ? "0" : position);
        List<DataRecommendBean> dataRecommendBeen = JsonUtils.parseList(JsonUtils.getField("list", returnBean.getResult()), DataRecommendBean.class);
        //让recycleView滚动到上次浏览的位置
        recyclerViews[0].scrollToPosition(scrollPosition);
        // Tab 0 has no paging, so its list is always replaced.
        listAdapters[0].getData().clear();
        listAdapters[0].addData(dataRecommendBeen);
        // Shown again here because showDetailError may have hidden it.
        refreshLayouts[0].setVisibility(View.VISIBLE);
        // A null or empty list shows the default "no data" page instead of the list.
        if (dataRecommendBeen != null && dataRecommendBeen.size() != 0) {
            recyclerViews[0].setVisibility(View.VISIBLE);
            defaultPageLayouts[0].setVisibility(View.GONE);
        } else {
            recyclerViews[0].setVisibility(View.GONE);
            defaultPageLayouts[0].setVisibility(View.VISIBLE);
        }
    }

    //显示历史推荐列表
    private void showHistory(ReturnBean returnBean) {
        // Read from every history response; a non-numeric value throws before the list is touched,
        // and the caller's catch swallows it.
        totalPage = Integer.valueOf(JsonUtils.getField("totalPage", returnBean.getResult()));
        List<DataRecommendBean> dataRecommendBeen = JsonUtils.parseList(JsonUtils.getField("list", returnBean.getResult()), DataRecommendBean.class);

        // Runs while loadingMore is still set, so a load-more page is appended rather than
        // replacing the list.
        showRecommendList(dataRecommendBeen, 1);
        refreshLayouts[1].setVisibility(View.VISIBLE);
        if (loadingMore) {
            loadingMore = false;
        }

        if (dataRecommendBeen != null && dataRecommendBeen.size() != 0) {
            recyclerViews[1].setVisibility(View.VISIBLE);
            defaultPageLayouts[1].setVisibility(View.GONE);
        } else {
            recyclerViews[1].setVisibility(View.GONE);
            defaultPageLayouts[1].setVisibility(View.VISIBLE);
        }
    }

    //显示当前赛事异常页面
    private void showDetailError() {
        // Stays hidden until the next successful detail response makes it visible again.
        refreshLayouts[0].setVisibility(View.GONE);
        defaultPageLayouts[0].setVisibility(View.VISIBLE);
    }

    //显示历史推荐异常页面
    private void showHistoryError() {
        refreshLayouts[1].setVisibility(View.GONE);
        defaultPageLayouts[1].setVisibility(View.VISIBLE);
    }

    //更新用户的订阅信息
    private void updateUserAccount(ReturnBean returnBean) {
        // The whole result is parsed as the account and saved, so later getUserInfo calls see the
        // new follow data.
        UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
        // userBean is non-null here, because requestUserSubscribeInfo sends nothing without a
        // user.
        userBean.setUserAccountBean(userAccountBean);
        userUtils.saveUserInfo(userBean);
        refreshSubscribeButton();
    }

    //刷新订阅按钮的显示状态
    private void refreshSubscribeButton() {
        if (isSubscribed()) {//已经订阅
            subcribeBtn.setText("已订阅");
            subcribeBtn.setTextColor(context.getResources().getColor(R.color.commnon_btn_default_storke_shape_color));
            subcribeBtn.setBackgroundResource(R.drawable.common_btn_default_stroke_chape);
        } else {
            subcribeBtn.setText("订阅");
            subcribeBtn.setTextColor(context.getResources().getColor(R.color.commnon_btn_storke_shape_color));
            subcribeBtn.setBackgroundResource(R.drawable.common_btn_stroke_chape);
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
        try {
            // Dismissed for every tag, including the user-info and subscription responses.
            AppUtils.dismissDialog(progressDialog);
            if (detailRequestCode.equals(tag)) {//当前赛事
                // refreshComplete runs before parsing, so the pull indicator stops even if
                // showDetail throws.
                refreshLayouts[0].refreshComplete();
                showDetail((ReturnBean) baseBean);
            } else if (historyRequestCode.equals(tag)) {//历史推荐
                refreshLayouts[1].refreshComplete();
                showHistory((ReturnBean) baseBean);
            } else if (userInfoRequestCode.equals(tag)) {//请求用户最新的订阅信息
                updateUserAccount((ReturnBean) baseBean);
            } else if (subscribeRequestCode.equals(tag)) {
                // After a successful subscription call, the account is re-read so the button shows
                // the follow state the server now holds.
                requestUserSubscribeInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> return2, String tag) {

    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMsg, String tag, String tag2) {
        try {
            // Completes the visible tab's layout, whichever request failed; user-info and
            // subscription failures only dismiss the dialog.
            this.refreshLayouts[currentTab].refreshComplete();
            AppUtils.dismissDialog(progressDialog);
            if (detailRequestCode.equals(tag2)) {//当前赛事
                showDetailError();
            } else if (historyRequestCode.equals(tag2)) {//历史推荐
                // Undoes the page increment, so the next loadMore asks for the same page again;
                // for example, a failed request for page 3 puts pageIndex back to 2.
                if (loadingMore) {
                    loadingMore = false;
                    pageIndex--;
                }
                showHistoryError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCallBack(String s, String s1, String s2, String s3) {
        // The handler gets the current dialog, this activity as its context, and this activity as
        // its listener.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(s, s1, s2, s3);
    }

    @Override
    public void onProfile(ReturnBean returnBean, String tag) {
        resultHandler.sendSingle(returnBean, tag, "single");
    }
}
