/*
 * Shows a four-tab expert screen in which each tab gets its own inflated page with a
 * pull-to-refresh layout, a four-column grid list, an adapter, an empty-state page and a list of
 * TabExpertBean rows, all kept at the same index. Loading runs as a chain: the expert list
 * request, then the plan page request, then (on tab 0 only) the recommended-experts request, each
 * started from the success or error callback of the step before. Service results come in through
 * onExportResult, pass through the ResultHandler and return in errorCode_SUCCESS or
 * errorCode_ERROR. Those callbacks match each result by a request code built from a prefix plus
 * the current tab's key. currentTab, pageNo, totalPage and loadingMore are shared by all tabs.
 */
package com.renlavel.intelligence.activity.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.JsonUtils;

import app.storage.ShellPreferences;
import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.ExportCallback;
import com.renlavel.intelligence.adapter.ExpertAdapter;
import app.storage.PreferenceKeys;

import com.google.inject.Inject;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.CommonDefaultPageLayout;
import com.renlavel.intelligence.component.SlidingView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.footer.QmcRefreshFooter;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.ExportDataService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.home.HomeExpertBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;
import com.renlavel.intelligence.model.tuijian.TabExpertBean;

import java.util.ArrayList;
import java.util.List;

public class TabExpertActivity extends QmBaseFragmentActivity implements
        View.OnClickListener, ErrorCallback, ResultCallback, ExportCallback {

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.containMainLayout)
    LinearLayout containMainLayout;
    @BindView(R.id.topRightBtn)
    TextView topRightBtn;

    /**
     * Kept as a field so the layout and dialog helpers can take a Context without repeating this.
     */
    private Context context = this;
    // 滑动布局对象
    private SlidingView slidingView = new SlidingView(TabExpertActivity.this);
    // 滑动布局上面的标题
    private String[] tabTitles = new String[]{"关注", "专家", "盈利", "命中"};
    // 滑动布局页面
    private List<View> pageViews = new ArrayList<View>();

    // 刷新布局
    SmoothRefreshLayout[] refreshLayouts = new SmoothRefreshLayout[4];
    /**
     * One per tab: showEmptyPage makes it visible, and a successful expert list hides it again.
     */
    private CommonDefaultPageLayout[] defaultPages = new CommonDefaultPageLayout[4];
    // 列表
    private RecyclerView[] recyclerViews = new RecyclerView[4];
    // 列表适配器
    private ExpertAdapter[] adapters = new ExpertAdapter[4];

    // 当前选中的tab
    int currentTab = 0;

    private UserBean userBean;

    private ProgressDialog progressDialog;

    private long lastBackPressTime;

    @Inject
    private DialogHandler qmcErrorHandler;

    @Inject
    private UserInfoManager userUtils;

    @Inject
    private ShellPreferences shellRw;

    private ResultHandler responseHandler = new ResultHandler(this);

    /**
     * Same order as tabTitles. Each key is appended to a request prefix, so tab 1's expert request
     * is sent as "requestExportCode" + "expertList" and its result only matches while tab 1 is
     * current.
     */
    private String[] tabKeys = new String[]{"followList", "expertList", "profitList", "recommendList"};

    // 请求专家信息
    private String userNo = "";
    /**
     * Prefix for the expert list request of a tab.
     */
    private String exportCode = "requestExportCode";
    /**
     * Prefix for the paged plan request of a tab.
     */
    private String exportPlanCode = "requestExportPlanCode";
    /**
     * Used without a tab key because only tab 0 sends this request.
     */
    private String recommendExportCode = "requestRecommendExportCode";
    /**
     * The follow request; onExportResult passes an extra true flag for this code alone.
     */
    private String subscribeCode = "requestSubscrobeCode";
    private List<HomeExpertBean> homeExperts;
    private List<HomeExpertBean> recommendExperts;
    public List<ExpertRecommendInfoBean> expertRecommendInfos;

    // 当前页
    int pageNo = 1;
    // 每页大小
    private String pageSize = "10";
    // 是否加载更多
    private boolean loadingMore = false;
    boolean[] tabEnabled = {true, true, true, true};
    /**
     * Read from plan responses on tabs other than 0 and compared with pageNo by loadNextPage.
     */
    private int totalPage;
    @Inject
    private ExportDataService exportDataService;
    /**
     * Row types stored in TabExpertBean so the shared adapter can tell expert cells, plan rows and
     * recommended-expert rows apart.
     */
    public int typeExpert = 1000;
    public int typeRecommend = 1001;
    public int typeHome = 1002;
    /**
     * Marks the first, inner and last row of a plan or recommendation group.
     */
    public String positionTop = "top";
    public String positionMiddle = "middle";
    public String positionBottom = "bottom";
    // 每个tab页的列表数据
    private List<List<TabExpertBean>> tabDataLists = new ArrayList<>();

    /**
     * Order matters: userNo must be set before any request, pageViews must be filled before
     * initSlidingView hands them to setTabs, and this activity must be registered with the service
     * before the first request so its result reaches these callbacks.
     */
    @Override
    protected void initData() {
        loadUserInfo();
        initTitleBar();
        registerServiceCallbacks();
        initTabPages();
        initSlidingView();
        requestExportList(currentTab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_expert_main_layout;
    }

    /**
     * Replaces the right-hand text with a help icon of 19 dp square and a 15 dp right margin; the
     * cast assumes the button sits in a RelativeLayout.
     */
    private void initTitleBar() {
        centerTopTitle.setText("专家");
        topRightBtn.setText("");
        topRightBtn.setBackgroundResource(R.drawable.top_help_icon);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topRightBtn.getLayoutParams();
        params.height = DensityUtils.dip2px(19.0F, context);
        params.width = DensityUtils.dip2px(19.0F, context);
        params.rightMargin = DensityUtils.dip2px(15.0F, context);
        topRightBtn.setLayoutParams(params);
        topRightBtn.setOnClickListener(this);
    }

    /**
     * Re-reads the user on each return, since login state may have changed. On tab 0 the flag is
     * cleared before the reload so that it triggers only one refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadUserInfo();

        if (currentTab == 0 && shellRw.getBoolean("userInfo", PreferenceKeys.EXPERT_REFRESH_FLAG, false)) {
            shellRw.putBoolean("userInfo", PreferenceKeys.EXPERT_REFRESH_FLAG, false);
            requestExportList(currentTab);
        }

    }

    /**
     * An empty userNo means no logged-in user and is sent as-is with every request.
     */
    private void loadUserInfo() {
        userBean = userUtils.getUserInfo();
        if (userBean != null) {
            userNo = userBean.getUserNo();
        } else {
            userNo = "";
        }
    }

    private void registerServiceCallbacks() {
        exportDataService.addItem(this);
        exportDataService.setErrorCallback(this);
    }

    private void initSlidingView() {
        // 添加tabtitle和pager
        slidingView.setTabs(tabTitles, pageViews, containMainLayout, 15, getResources().getColor(R.color.slidingView_title_color));
        // 设置默认显示的条目
        slidingView.setCurrentItem(currentTab);
        // 添加tab监听事件
        slidingView.setPageChangeListener(new ExpertTabChangeListener(this));
    }

    /**
     * Maps the tab index to an analytics event name; any index other than 1 to 3 reports the first
     * tab's event.
     */
    final void trackCurrentTab() {
        String eventType = "zjpdgz";
        if (currentTab == 0) {
            eventType = "zjpdgz";
        } else if (currentTab == 1) {
            eventType = "zjpdzj";
        } else if (currentTab == 2) {
            eventType = "zjpdyl";
        } else if (currentTab == 3) {
            eventType = "zjpdmz";
        }
        EventTracker.onEvent(this, eventType);
    }

    /**
     * The count of 4 must match tabTitles and the four arrays, and a data list is added at each
     * index so tabDataLists.get(i) belongs to page i.
     */
    private void initTabPages() {
        for (int i = 0; i < 4; i++) {
            // 加载专家主界面布局
            View view = LayoutInflater.from(this).inflate(R.layout.expert_center_main_layout, null);
            // 刷新布局
            refreshLayouts[i] = (SmoothRefreshLayout) view.findViewById(R.id.smoothRefreshLayout);
            // 列表控件
            recyclerViews[i] = (RecyclerView) view.findViewById(R.id.expertMainRecycleView);
            // 默认布局
            defaultPages[i] = (CommonDefaultPageLayout) view.findViewById(R.id.defaultPage);
            // 适配器
            adapters[i] = new ExpertAdapter(context, shellRw);
            adapters[i].setTabIndex(i);
            // 设置网格布局
            recyclerViews[i].setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
            recyclerViews[i].setAdapter(adapters[i]);
            setupRefreshLayout(i);
            pageViews.add(view);
            // 每个tab页的数据
            List<TabExpertBean> dataList = new ArrayList<>();
            tabDataLists.add(dataList);
        }
    }

    /**
     * Configures pull-down refresh on every tab; load-more is first disabled and then turned on
     * only for tabs other than 0, which are the only ones with a footer and paged data.
     */
    private void setupRefreshLayout(int index) {
        refreshLayouts[index].setDisableRefresh(false);
        refreshLayouts[index].setDisableLoadMore(true);
        refreshLayouts[index].setEnableOverScroll(false);
        refreshLayouts[index].setEnableKeepRefreshView(true);
        // header
        QmcRefreshHeader header = new QmcRefreshHeader(TabExpertActivity.this);
        header.setPadding(0, DensityUtils.dip2px(4.0F, TabExpertActivity.this), 0,
                DensityUtils.dip2px(4.0F, TabExpertActivity.this));
        // footer

        if (index == 0) {
            refreshLayouts[index].setDisableLoadMore(true);
        } else {
            refreshLayouts[index].setDisableLoadMore(false);
            QmcRefreshFooter footer = new QmcRefreshFooter(
                    TabExpertActivity.this);
            refreshLayouts[index].setFooterView(footer);
        }
        refreshLayouts[index].setHeaderView(header);
        refreshLayouts[index].setDisableWhenAnotherDirectionMove(true);
        // Refresh and load-more gestures are routed to ExpertRefreshListener.
        refreshLayouts[index].setOnRefreshListener(new ExpertRefreshListener(this));
    }

    /**
     * Both the request code and the list key are taken from currentTab, so the result is matched
     * against the tab that is current when it arrives.
     */
    final void requestExportList(int pos) {
        exportDataService.requestExpertList(exportCode + tabKeys[currentTab], userNo, tabKeys[currentTab]);
    }

    /**
     * Sends the current pageNo, so a refresh must reset pageNo before calling this if the first
     * page is wanted.
     */
    private void requestExportPlanPage() {
        exportDataService.requestExpertPlanList(exportPlanCode + tabKeys[currentTab], userNo, tabKeys[currentTab], pageNo + "",
                pageSize);
    }

    /**
     * Recommended experts are only fetched for tab 0, as the last step of its loading chain.
     */
    private void requestRecommendExport() {
        if (currentTab == 0) {
            exportDataService.requestRecommendExperts(recommendExportCode, userNo, "pushList");
        }

    }

    /**
     * loadingMore blocks overlapping requests until handleRecommendResult or cancelLoadMore clears
     * it. With pageNo 2 and totalPage 3, page 3 is requested; with pageNo 3 and totalPage 3, the
     * flag is reset, the footer is closed and an end-of-list toast shows.
     */
    final void loadNextPage() {
        if (!loadingMore) {
            loadingMore = true;
            if (pageNo < totalPage) {
                pageNo++;
                exportDataService.requestExpertPlanList(exportPlanCode + tabKeys[currentTab], userNo, tabKeys[currentTab], pageNo + "",
                        pageSize);
            } else {
                loadingMore = false;
                refreshLayouts[currentTab].refreshComplete();
                ToastUtil.showToast(TabExpertActivity.this, "已至尾页");
            }
        }
    }

    /**
     * 关注专家
     */
    public void subscribeExpert(String expertNo, String ownerNo) {
        // Login is started with request code 1000, which onActivityResult matches. The dialog is
        // kept in progressDialog so the success and error paths can dismiss it.
        if (!userUtils.isLoggedIn()) {
            startActivityForResult(new Intent(TabExpertActivity.this, UserLoginActivity.class), 1000);
        } else {
            progressDialog = AppUtils.showLoadingDialog(context, true);
            exportDataService.followExpert(subscribeCode, expertNo, ownerNo);
        }
    }

    /**
     * Only a successful return from login (request code 1000) triggers a reload; other results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (1000 == requestCode) {
                    //先刷新试试
                    try {
                        // onResume runs after this: the user who just logged in is read first.
                        loadUserInfo();
                        requestExportList(currentTab);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exceptions thrown while handling a click are printed and swallowed instead of being passed
     * on.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                // 说明书
                case R.id.topRightBtn:
                    EventTracker.onEvent(TabExpertActivity.this, "zjpd_zs");
                    openHelpPage();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开帮助说明页
     */
    private void openHelpPage() {
        // ActionDetailActivity receives the help address under the "linkUrl" extra.
        Intent intent = new Intent();
        intent.setClass(TabExpertActivity.this, ActionDetailActivity.class);

        intent.putExtra("linkUrl", AppConfig.EXPERT_HELP_URL);
        startActivity(intent);
    }

    /**
     * Two presses within 3000 ms exit the app. A press at t followed by one at t+2000 exits; one
     * at t+3500 only shows the tip again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        try {
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                qmActivityManager.exitApp(getApplicationContext());
                super.onBackPressed(); // 会执行finish方法，然后会回调 onDestroy方法
            } else {
                ToastUtil.showToast(TabExpertActivity.this, R.string.exit_app_tip);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 专家列表
    private void handleExpertList(ReturnBean reb) {
        homeExperts = JsonUtils.parseList(reb.getResult(), HomeExpertBean.class);
        for (int i = 0; i < homeExperts.size(); i++) {
            if (i > 7) {

                adapters[currentTab].setShowMore(true);
                break;
            } else {
                adapters[currentTab].setShowMore(false);
            }
            TabExpertBean bean = new TabExpertBean();
            bean.setType(typeExpert);
            bean.setExpertBean(homeExperts.get(i));
            tabDataLists.get(currentTab).add(bean);
        }
        defaultPages[currentTab].setVisibility(View.GONE);
        adapters[currentTab].setData(tabDataLists.get(currentTab));
        adapters[currentTab].refreshData();
    }

    // 专家方案列表
    private void handleRecommendResult(ReturnBean reb) {
        if (currentTab == 0) {
            expertRecommendInfos = JsonUtils.parseList(reb.getResult(), ExpertRecommendInfoBean.class);
        } else {
            totalPage = Integer.valueOf(JsonUtils.getField("totalPage", reb.getResult()));
            expertRecommendInfos = JsonUtils.parseList(JsonUtils.getField("list", reb.getResult()), ExpertRecommendInfoBean.class);
        }
        for (int i = 0; i < expertRecommendInfos.size(); i++) {
            TabExpertBean bean = new TabExpertBean();
            bean.setType(typeRecommend);
            // For 3 items the positions are top, middle, bottom; a single item is marked top.
            if (i == 0) {
                bean.setPositionType(positionTop);
            } else if (expertRecommendInfos != null && i == expertRecommendInfos.size() - 1) {
                bean.setPositionType(positionBottom);
            } else {
                bean.setPositionType(positionMiddle);
            }
            bean.setExpertRecommendInfoBean(expertRecommendInfos.get(i));
            tabDataLists.get(currentTab).add(bean);
        }
        adapters[currentTab].setData(tabDataLists.get(currentTab));
        adapters[currentTab].refreshData();
        if (loadingMore) {
            loadingMore = false;
        }

    }

    //专家首页推荐
    private void handleHomeExpertResult(ReturnBean reb) {
        recommendExperts = JsonUtils.parseList(reb.getResult(), HomeExpertBean.class);
        for (int i = 0; i < recommendExperts.size(); i++) {
            TabExpertBean bean = new TabExpertBean();
            if (i == 0) {
                bean.setPositionType(positionTop);
            } else if (recommendExperts != null && i == recommendExperts.size() - 1) {
                bean.setPositionType(positionBottom);
            } else {
                bean.setPositionType(positionMiddle);
            }
            bean.setType(typeHome);
            bean.setExpertBean(recommendExperts.get(i));
            tabDataLists.get(currentTab).add(bean);
        }
        adapters[0].setData(tabDataLists.get(currentTab));
        adapters[0].refreshData();
    }

    /**
     * Tab 0 shows a "no followed experts" page whose text leads into the recommendations listed
     * below. The other tabs show a retry message.
     */
    public void showEmptyPage() {
        if (currentTab == 0) {
            defaultPages[currentTab].setNoDataImageSize(DensityUtils.dip2px(135.0F, context), DensityUtils.dip2px(70.0F, context));
            defaultPages[currentTab].setNoBetDataLayoutShow(R.drawable.common_info_no_data_bg, "您还没有关注的专家");
            defaultPages[currentTab].setDescribeText("为您推荐关注以下专家");
            defaultPages[currentTab].setDataTextViewSize(12);
            defaultPages[currentTab].setDataDescribeTextViewSize(12);
        } else {
            defaultPages[currentTab].setNoBetDataLayoutShow(R.drawable.common_info_no_data_bg, "加载缓慢，请稍后重试");
        }
        defaultPages[currentTab].setVisibility(View.VISIBLE);

    }

    @Override
    public void onExportResult(ReturnBean returnBean, String code) {
        responseHandler.sendSingle(returnBean, code, "single", subscribeCode.equals(code));
    }

    @Override
    public void onExportOtherResult(ReturnBean returnBean, String code) {
        responseHandler.sendSingle(returnBean, code, "single");

    }

    /**
     * Hands the dialog and this listener to the shared error handler, which later calls
     * errorCode_SUCCESS or errorCode_ERROR with the request code.
     */
    @Override
    public void errorCallBack(String responseCode, String errorTips,
                              String errorCode, String totalPageCount) {
        // 处理错误code码
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.sendError(responseCode, errorTips, errorCode, totalPageCount);
    }

    /**
     * @param baseObject    返回数据
     * @param requestMethod 请求方法
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseObject, String requestMethod) {
        try {
            if ((exportCode + tabKeys[currentTab]).equals(requestMethod)) {
                //清空该页面数据
                tabDataLists.get(currentTab).clear();
                handleExpertList((ReturnBean) baseObject);
                //请求专家信息
                requestExportPlanPage();
            } else if ((exportPlanCode + tabKeys[currentTab]).equals(requestMethod)) {
                handleRecommendResult((ReturnBean) baseObject);
                requestRecommendExport();
            } else if (recommendExportCode.equals(requestMethod)) {
                handleHomeExpertResult((ReturnBean) baseObject);
            } else if (subscribeCode.equals(requestMethod)) {
                // 刷新当前专家列表
                requestExportList(currentTab);
            }
            refreshLayouts[currentTab].refreshComplete();
            AppUtils.dismissDialog(progressDialog);
        } catch (Exception e) {
            // A failure while handling a plan page undoes the page advance so the same page can be
            // requested again.
            if ((exportPlanCode + tabKeys[currentTab]).equals(requestMethod)) {
                cancelLoadMore();
            }
            e.printStackTrace();
        }
    }

    // 加载更多失败时恢复页码和加载标志
    private void cancelLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestKey) {

    }

    @Override
    public void errorCode_ERROR(String responseCode, String errorTips,
                                String errorCode, String requestMethod) {
        try {
            if ((exportCode + tabKeys[currentTab]).equals(requestMethod)) {
                tabDataLists.get(currentTab).clear();
                showEmptyPage();
                requestExportPlanPage();
            } else if ((exportPlanCode + tabKeys[currentTab]).equals(requestMethod)) {
                cancelLoadMore();
                requestRecommendExport();
            } else if (recommendExportCode.equals(requestMethod)) {
                //页面不需要显示空页面
            }
            refreshLayouts[currentTab].refreshComplete();
            AppUtils.dismissDialog(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Lets collaborators such as the tab and refresh listeners see which list key is active.
     */
    public String getCurrentTabKey() {
        return tabKeys[currentTab];
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exportDataService.removeItem(this);
        exportDataService.release();
    }


}
