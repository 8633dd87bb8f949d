/*
 * Lists the user's orders, with paging state held in pageNo, totalPages, isLoading and
 * isLoadingMore. onCreate reads the stored user, registers with orderListService, opens a loading
 * dialog and asks for page 1. requestOrders marks a request as out and sends the user number, page
 * and page size under ORDER_LIST_TAG. Replies come through onPrize and resultHandler into
 * errorCode_SUCCESS, which clears the loading flag, stores the page count and either replaces or
 * appends rows. On failure errorCode_ERROR clears the flag and steps back a failed next page. The
 * refresh listener and hooks are given this activity.
 */
package com.renlavel.intelligence.activity.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.StatisticsCallback;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.adapter.OrderListAdapter;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.component.refreshlayout.extra.footer.QmcRefreshFooter;
import com.renlavel.intelligence.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.renlavel.intelligence.controller.service.TopicService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.OrderListBean;
import com.renlavel.intelligence.model.OrderListItemBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * 我的订单: the user's orders, a page at a time. Pull down reloads page 1, pull up appends the
 * next page until the last one; a row opens the order's detail.
 */
public class OrderListActivity extends QmBaseFragmentActivity implements View.OnClickListener, ResultCallback, ErrorCallback, StatisticsCallback {
    /**
     * Request code for order pages; replies with any other code are ignored in errorCode_SUCCESS.
     */
    private static final String ORDER_LIST_TAG = "orderListRequestCode";
    /**
     * Page size, passed to the service as a string.
     */
    private static final String PAGE_SIZE = "10";

    Button commonBackBtn;
    TextView centerTopTitle;
    SmoothRefreshLayout smoothRefreshLayout;
    RecyclerView orderListRecycleView;
    RelativeLayout noListDataLayout;

    @Inject
    private TopicService orderListService;
    @Inject
    private UserInfoManager userUtils;
    @Inject
    protected DialogHandler qmcErrorHandler;
    private UserBean userBean;
    private ResultHandler resultHandler = new ResultHandler(this);
    private ProgressDialog progressDialog;
    private OrderListAdapter adapter;
    /**
     * The last page requested, counting from 1.
     */
    private int pageNo = 1;
    /**
     * Set from each reply. While it is 0, loadNextPage cannot advance: with pageNo 1, the test 1 <
     * 0 fails and the last-page toast shows.
     */
    private int totalPages = 0;
    /** Set while a page request is out, so that a second pull sends nothing. */
    private boolean isLoading = false;
    /**
     * Chooses append over replace in errorCode_SUCCESS, and tells errorCode_ERROR to step pageNo
     * back.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getContentView() {
        return R.layout.order_list_layout;
    }

    @Override
    protected void initView() {
        commonBackBtn = (Button) findViewById(R.id.commonBackBtn);
        centerTopTitle = (TextView) findViewById(R.id.centerTopTitle);
        smoothRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.smoothRefreshLayout);
        orderListRecycleView = (RecyclerView) findViewById(R.id.order_list_recycleView);
        noListDataLayout = (RelativeLayout) findViewById(R.id.noListDataLayout);
        centerTopTitle.setText("我的订单");
        commonBackBtn.setVisibility(View.VISIBLE);
        commonBackBtn.setOnClickListener(this);
        smoothRefreshLayout.setDisableRefresh(false);
        smoothRefreshLayout.setDisableLoadMore(false);
        smoothRefreshLayout.setEnableOverScroll(false);
        // Together with the custom header and footer, these configure how the refresh views behave
        // during pull-down and pull-up.
        smoothRefreshLayout.setEnableKeepRefreshView(true);
        QmcRefreshHeader header = new QmcRefreshHeader(this);
        header.setPadding(0, DensityUtils.dp2px(4.0F, this), 0, DensityUtils.dp2px(4.0F, this));
        smoothRefreshLayout.setHeaderView(header);
        smoothRefreshLayout.setFooterView(new QmcRefreshFooter(this));
        smoothRefreshLayout.setDisableWhenAnotherDirectionMove(true);
        smoothRefreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        smoothRefreshLayout.setOnHookHeaderRefreshCompleteCallback(new OrderListRefreshHook(this));
        smoothRefreshLayout.setOnHookFooterRefreshCompleteCallback(new OrderListLoadMoreHook(this));
        adapter = new OrderListAdapter();
        adapter.setContext(this);
        orderListRecycleView.setLayoutManager(new LinearLayoutManager(this));
        orderListRecycleView.setAdapter(adapter);
        orderListRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per activity; every page request uses this user's number.
        userBean = userUtils.getUserInfo();
        orderListService.addItem(this);
        orderListService.setErrorCallback(this);
        // The dialog covers only the first load. Later reloads show the refresh header instead.
        progressDialog = AppUtils.showLoadingDialog(this, true);
        refreshOrderList();
    }

    void refreshOrderList() {
        // Goes back to page 1 in replace mode, so the reply clears the old rows.
        pageNo = 1;
        isLoadingMore = false;
        requestOrders();
    }

    void loadNextPage() {
        // A pull-up while a request is out sends nothing more.
        if (isLoading) {
            return;
        }
        // For example, with pageNo 2 and totalPages 3, page 3 is requested. The next pull tests 3
        // < 3, so it shows the toast and ends the footer animation.
        if (pageNo < totalPages) {
            pageNo++;
            isLoadingMore = true;
            requestOrders();
        } else {
            ToastUtil.showToast(this, "已至尾页");
            smoothRefreshLayout.refreshComplete();
        }
    }

    private void requestOrders() {
        isLoading = true;
        // The page number is sent as a string.
        orderListService.loadTopic(userBean.getUserNo(), pageNo + "", PAGE_SIZE, ORDER_LIST_TAG);
    }

    @Override
    public void onPrize(ReturnBean returnBean, String requestCode) {
        // Order pages arrive through this StatisticsCallback method and go through resultHandler
        // tagged "single".
        resultHandler.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
        // Other codes leave isLoading, the dialog and the refresh animation as they are.
        if (!ORDER_LIST_TAG.equals(requestCode)) {
            return;
        }
        isLoading = false;
        AppUtils.dismissDialog(progressDialog);
        smoothRefreshLayout.refreshComplete();
        OrderListBean orderListBean = (OrderListBean) bean;
        // The total page count is parsed from a string, so a non-numeric value throws
        // NumberFormatException here.
        totalPages = Integer.valueOf(orderListBean.getTotalPage());
        List<OrderListItemBean> orders = JsonUtils.parseList(orderListBean.getResult(), OrderListItemBean.class);
        // A reload clears the rows before adding page 1; a next-page load keeps them and appends.
        if (!isLoadingMore) {
            adapter.getItems().clear();
        }
        adapter.addItems(orders);
        adapter.notifyDataSetChanged();
        // The empty view follows the row count after the update, so an empty page 1 shows it and
        // later pages hide it.
        noListDataLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestCode) {
    }

    @Override
    public void errorCode_ERROR(String command, String code, String message, String requestCode) {
        isLoading = false;
        // Stepping back lets a retry ask for the same page. For example, if page 3 fails, pageNo
        // returns to 2 and the next pull requests 3 again.
        if (isLoadingMore) {
            pageNo--;
        }
        smoothRefreshLayout.refreshComplete();
        // Rows already shown stay; the empty view appears only when there are none.
        if (adapter.getItemCount() == 0) {
            noListDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Comes on the request's thread: DialogHandler brings it to errorCode_ERROR on the main thread. */
    @Override
    public void errorCallBack(String command, String code, String message, String requestCode) {
        // The dialog, listener and context are all set before sendError is called.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(command, code, message, requestCode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commonBackBtn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog before the service is unregistered and released.
        AppUtils.dismissDialog(progressDialog);
        orderListService.unregister(this);
        orderListService.release();
    }
}
