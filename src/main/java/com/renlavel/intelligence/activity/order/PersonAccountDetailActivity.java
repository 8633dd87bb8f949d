/*
 * Shows the signed-in user's balance and a paged list of account detail records, with
 * pull-to-refresh and load-more. onCreate registers the activity with a profile service and an
 * account service, then sends the balance query and the first page request. onRecord and onProfile
 * pass replies to the presenter, and errorCode_SUCCESS sends each result to the balance or page
 * handler by request tag. Paging state is shared by refreshFirstPage, loadNextPage and the reply
 * and error handlers. The adapter is built in onResume, and both services are unregistered and
 * released in onDestroy.
 */
package com.renlavel.intelligence.activity.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback.ErrorCallback;
import app.listener.ProfileCallback;
import app.listener.ScheduleCallback;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.JsonUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.adapter.AccountDetailAdapter;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.footer.QmcRefreshFooter;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.AccountService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.AccountBean;
import com.renlavel.intelligence.model.AccountDetailQureyBean;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import java.util.List;

public class PersonAccountDetailActivity extends QmBaseFragmentActivity implements View.OnClickListener, ResultCallback, ErrorCallback, ScheduleCallback, ProfileCallback {
    /**
     * The activity itself, used as context for dialogs, toasts and the adapter.
     */
    private Context context = this;
    private ResultHandler presenter = new ResultHandler(this);

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.noListDataLayout)
    RelativeLayout noListDataLayout;
    @BindView(R.id.money_list_recycleView)
    RecyclerView moneyListRecycleView;
    @BindView(R.id.smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;

    @Inject
    private UserBean userBean;
    @Inject
    private UserInfoManager userUtils;
    private ProgressDialog progressDialog;
    @Inject
    protected DialogHandler qmcErrorHandler;
    @Inject
    private SimpleQueryService userCenterService;
    private String userInfoRequestTag = "PersonAccountDetailActivityUserInfo";
    /**
     * Tag for account page requests; userInfoRequestTag marks balance queries, and the two let the
     * handlers tell replies apart.
     */
    private static String accountRequestTag = "personAccountRequestCode";
    @Inject
    private AccountService moneyTradeService;
    /**
     * 1-based page to request; only loadNextPage advances it and only refreshFirstPage resets it
     * to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count from the last AccountBean reply. It is 0 until one arrives, so an early load-more
     * takes the last-page branch.
     */
    private int totalPages = 0;
    /**
     * Filter values sent unchanged with every page request.
     */
    private String queryType = "3";
    private String keyword = "";
    private AccountDetailAdapter adapter;
    private boolean isReloading = false;
    /**
     * Set when a page reply arrives; loadNextPage consumes it to advance pageNo once, so after a
     * failed request the retry reuses the same pageNo.
     */
    private boolean hasPageLoaded = false;
    /**
     * True while a load-more is pending; it makes showAccountDetails append rather than replace.
     */
    private boolean isLoadingMore = false;
    /**
     * Acts as the load-more gate: cleared when loadNextPage sends a request, set again on any page
     * reply or error.
     */
    private boolean hasMoreData = true;
    private List<AccountDetailQureyBean> accountDetails;

    @BindView(R.id.balance_tv)
    TextView balanceTv;

    @Override
    protected void initView() {
        initTitleBar();
        initRefreshLayout();
    }

    private void initTitleBar() {
        centerTopTitle.setText("账户明细");
        commonBackBtn.setVisibility(View.VISIBLE);
        commonBackBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests need the stored user's number, so nothing is sent when no user is stored.
        userBean = userUtils.getUserInfo();
        userCenterService.addItem((ProfileCallback) this);
        if (userBean != null) {
            userCenterService.loadSimpleQuery(userBean.getUserNo(), userInfoRequestTag);
        }
        // requestUserInfo sends the same balance query again, this time behind the loading dialog.
        requestUserInfo();

        // Listeners are registered before the page request is sent.
        moneyTradeService.addItem((ScheduleCallback) this);//添加监听
        moneyTradeService.setErrorCallback(this);
        if (userBean != null) {
            showLoadingDialog();
            requestAccountDetails();
        }

    }

    private void requestAccountDetails() {
        // Numbers go as strings; with pageNo 2 and pageSize 10 the service gets "2" and "10".
        moneyTradeService.loadAccount(userBean.getUserNo(), pageNo + "", pageSize + "", queryType, keyword, accountRequestTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refreshed on every resume while logged in; initRecyclerView builds the
        // adapter only on the first resume.
        userBean = userUtils.getUserInfo();
        if (userUtils.isLoggedIn()) {
            requestUserInfo();
        }
        initRecyclerView();
    }

    private void requestUserInfo() {
        if (userBean != null) {
            showLoadingDialog();
            // showLoadingDialog has just set or kept progressDialog.
            progressDialog.setCanceledOnTouchOutside(true);
            userCenterService.loadSimpleQuery(userBean.getUserNo(), userInfoRequestTag);//获取资金
        }
    }

    private void showLoadingDialog() {
        // A dialog that is already showing is reused, so back-to-back calls open only one.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = AppUtils.showLoadingDialog(context, true);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.person_account_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonBackBtn:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void errorCode_ERROR(String code, String msg, String requestCode, String requestTag) {
        AppUtils.dismissDialog(progressDialog);
        stopRefreshing();
        if (accountRequestTag.equals(requestTag)) {
            isReloading = false;
            isLoadingMore = false;
            hasMoreData = true;
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
        // A reply with any other tag is ignored.
        if (accountRequestTag.equals(requestTag)) {
            AppUtils.dismissDialog(progressDialog);
            stopRefreshing();
            handleAccountDetailResult(baseBean);
        } else if (userInfoRequestTag.equals(requestTag)) {
            handleUserInfoResult((ReturnBean) baseBean);
        }
    }

    private void handleAccountDetailResult(BaseBean baseBean) {
        if (baseBean instanceof AccountBean) {
            // Only AccountBean replies update the page count; a non-numeric total makes
            // Integer.valueOf throw NumberFormatException.
            totalPages = Integer.valueOf(((AccountBean) baseBean).getTotalPage());
        }
        // The reply is cast to ReturnBean and its result parsed as a list of records.
        ReturnBean moddlebean = (ReturnBean) baseBean;
        List<AccountDetailQureyBean> accountDetails = JsonUtils.parseList(moddlebean.getResult(), AccountDetailQureyBean.class);
        // Lets the next loadNextPage advance pageNo and reopens the load-more gate.
        hasPageLoaded = true;
        hasMoreData = true;
        showAccountDetails(accountDetails);
    }

    private void showAccountDetails(List<AccountDetailQureyBean> accountDetails) {
        // A null parse leaves the list, the adapter and the flags untouched.
        if (accountDetails != null) {
            isReloading = false;
            // A fresh load replaces the list, paging appends to it
            if (!isLoadingMore) {
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
            }
            AppUtils.dismissDialog(progressDialog);

            // Example: a 10-record page 2 after page 1 leaves 20 items; a refresh reply leaves 10.
            adapter.addItems(accountDetails);
            adapter.notifyDataSetChanged();
            isLoadingMore = false;
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestTag) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    private void handleUserInfoResult(ReturnBean baseBean) {
        // Saves the parsed account on the stored user, then shows its balance, or "0.00" when the
        // balance is empty or null.
        UserAccountBean userAccountBean = JsonUtils.parseObject(baseBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        userUtils.saveUserInfo(userBean);
        AppUtils.dismissDialog(progressDialog);
        if (TextUtils.isEmpty(userAccountBean.getBalance())) {
            balanceTv.setText("0.00");
        } else {
            balanceTv.setText(userAccountBean.getBalance());
        }
    }

    private void initRefreshLayout() {
        smoothRefreshLayout.setDisableRefresh(false);
        smoothRefreshLayout.setDisableLoadMore(false);
        smoothRefreshLayout.setEnableOverScroll(false);
        smoothRefreshLayout.setEnableKeepRefreshView(true);
        QmcRefreshHeader header = new QmcRefreshHeader(this);
        // 4dp of top and bottom padding, converted to pixels.
        header.setPadding(0, DensityUtils.dp2px(4.0F, this), 0, DensityUtils.dp2px(4.0F, this));
        smoothRefreshLayout.setHeaderView(header);
        QmcRefreshFooter footer = new QmcRefreshFooter(this);
        smoothRefreshLayout.setFooterView(footer);
        smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
        // The listener turns pulls into refreshFirstPage and load-mores into loadNextPage; both
        // hooks complete at once.
        smoothRefreshLayout.setOnRefreshListener(new PersonAccountDetailRefreshListener(PersonAccountDetailActivity.this));
        smoothRefreshLayout.setOnHookFooterRefreshCompleteCallback(new PersonAccountDetailLoadMoreHook(PersonAccountDetailActivity.this));
        smoothRefreshLayout.setOnHookHeaderRefreshCompleteCallback(new PersonAccountDetailRefreshHook(PersonAccountDetailActivity.this));
    }

    /**
     * Clearing isLoadingMore makes the reply replace the list instead of appending.
     */
    public void refreshFirstPage() {
        isReloading = true;
        isLoadingMore = false;
        pageNo = 1;
        requestAccountDetails();
    }


    final void loadNextPage() {
        // Example: with totalPages 3 and pageNo 3 nothing is sent; the last-page toast shows and
        // the footer closes, but only when no request is pending.
        if (pageNo < totalPages) {
            isLoadingMore = true;
            // pageNo advances at most once per received page.
            if (hasPageLoaded) {
                hasPageLoaded = false;
                pageNo++;
            }
            // At most one page request is in flight at a time.
            if (hasMoreData) {
                hasMoreData = false;
                requestAccountDetails();
            }
        } else {
            if (hasMoreData) {
                ToastUtil.showToast(context, "已至尾页");
                smoothRefreshLayout.refreshComplete();
            }
        }
    }

    private void stopRefreshing() {
        // Completes only an active refresh; any exception is caught so the handlers that call this
        // still go on.
        try {
            if(smoothRefreshLayout.isRefreshing()) {
                smoothRefreshLayout.refreshComplete();
            }
        } catch (Exception e) {

        }
    }

    private void initRecyclerView() {
        if (adapter == null) {
            adapter = new AccountDetailAdapter();
            adapter.setContext(context);
            adapter.addItems(accountDetails);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            moneyListRecycleView.setLayoutManager(layoutManager);
            moneyListRecycleView.setAdapter(adapter);
            moneyListRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public void errorCallBack(String from, String code, String msg, String requestTag) {
        AppUtils.dismissDialog(progressDialog);
        stopRefreshing();
        if (accountRequestTag.equals(requestTag)) {
            hasMoreData = true;
            noListDataLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.dismissDialog(progressDialog);
        // Unregisters this activity from both services, then releases each.
        moneyTradeService.unregister(this);
        moneyTradeService.release();
        userCenterService.unregister(this);
        userCenterService.release();

    }

    /**
     * Account detail and balance replies both go to the presenter unchanged, tagged "single".
     */
    @Override
    public void onRecord(ReturnBean baseBean, String requestCode) {
        presenter.sendSingle(baseBean, requestCode, "single");
    }

    @Override
    public void onProfile(ReturnBean baseBean, String requestCode) {
        presenter.sendSingle(baseBean, requestCode, "single");
    }

}
