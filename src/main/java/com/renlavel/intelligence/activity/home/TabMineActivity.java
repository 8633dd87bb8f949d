/*
 * Builds the "mine" tab: a user header, a menu dispatched by key, an account refresh, and an
 * update check. onCreate builds the menu and registers the activity as a profile callback with
 * userCenterService and as a trend callback with versionUpdateService. Both services deliver
 * through onProfile or onTrend into dataHandler, and errorCode_SUCCESS then tells the replies
 * apart by call tag. requestTag replies update and save the stored account and redraw the header;
 * "versionUpdate" replies go to handleUpdateResponse. progressDialog is one shared field: the
 * account query and the update check each open a dialog into it, and result handling, onDestroy
 * and errorCallBack all use whichever dialog it holds.
 */
package com.renlavel.intelligence.activity.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.ProfileCallback;
import app.listener.TrendCallback;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;

import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.activity.order.OrderListActivity;
import com.renlavel.intelligence.activity.order.PersonAccountDetailActivity;
import com.renlavel.intelligence.activity.personal.AboutActivity;
import com.renlavel.intelligence.activity.personal.PersonInfoActivity;
import com.renlavel.intelligence.activity.setting.MessageBackActivity;
import com.renlavel.intelligence.activity.setting.SettingActivity;
import com.renlavel.intelligence.adapter.PersonalMenuAdapter;
import com.renlavel.intelligence.component.GridSpacingDecoration;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.controller.service.CatalogService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.manager.PersonalMenuConfig;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.PersonalItemBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 2 of the main screen, "我的": a header with the user (or the way to log in) and the menu of
 * PersonalMenuConfig. The account is queried again on every resume while a user is logged in.
 */
public class TabMineActivity extends QmBaseFragmentActivity
        implements ResultCallback, ErrorCallback, ProfileCallback, TrendCallback {

    /**
     * Request code for the login started from the settings item. onActivityResult uses it to
     * continue to settings.
     */
    private static final int LOGIN_FOR_SETTING = 1001;

    @Inject
    protected DialogHandler qmcErrorHandler;
    @Inject
    private CatalogService versionUpdateService;
    @Inject
    private UserInfoManager userUtils;
    @Inject
    private SimpleQueryService userCenterService;

    /**
     * Reloaded from userUtils by every showUser call, and null when nothing is stored. onResume
     * reads its user number for the account query.
     */
    private UserBean userBean;
    private TextView userNameText;
    private TextView balanceText;
    private PersonalMenuAdapter adapter;
    /**
     * Holds only the latest loading dialog. Opening a new one replaces the reference.
     */
    private ProgressDialog progressDialog;

    /** Account results are recognised by this tag. */
    private final String requestTag = "TabMineActivity";
    /**
     * Built with this activity, so forwarded replies come back to its errorCode_SUCCESS methods.
     */
    private final ResultHandler dataHandler = new ResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.centerTopTitle)).setText(TabHelper.TAB_TITLES[2]);
        userNameText = (TextView) findViewById(R.id.mineUserName);
        balanceText = (TextView) findViewById(R.id.mineBalance);
        findViewById(R.id.mineHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPersonInfo();
            }
        });
        initMenu();
        // The activity registers itself with both services before any request can be sent from
        // onResume or the menu.
        userCenterService.registerProfileCallback((ProfileCallback) this);
        userCenterService.register(this);
        versionUpdateService.registerTrendCallback(this);
        versionUpdateService.register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_layout;
    }

    private void initMenu() {
        // One item per key, in MENU_KEYS order. The title is looked up by key in MENU_TITLES, so a
        // key missing from that map gets a null title.
        List<PersonalItemBean> items = new ArrayList<PersonalItemBean>();
        for (String key : PersonalMenuConfig.MENU_KEYS) {
            PersonalItemBean item = new PersonalItemBean();
            item.setKey(key);
            item.setTitle(PersonalMenuConfig.MENU_TITLES.get(key));
            items.add(item);
        }
        adapter = new PersonalMenuAdapter();
        adapter.setItems(items);
        adapter.setListener(new PersonalMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, String key) {
                // The position is ignored; the action depends only on the item's key.
                handleMenuClick(key);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.personl_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new GridSpacingDecoration(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored user is shown first, so the header is filled while the query runs. This call
        // also refreshes userBean, which the next line checks.
        showUser();
        if (userUtils.isLoggedIn() && userBean != null) {
            // Touching outside closes this dialog, but the query keeps running; the reply still
            // updates the header.
            progressDialog = AppUtils.showLoadingDialog(this, true);
            progressDialog.setCanceledOnTouchOutside(true);
            userCenterService.loadSimpleQuery(userBean.getUserNo(), requestTag);
        }
    }

    /**
     * The header shows the nickname, else the user name, else the mobile id, with the balance;
     * logged out it offers login.
     */
    private void showUser() {
        userBean = userUtils.getUserInfo();
        if (userUtils.isLoggedIn() && userBean != null) {
            UserAccountBean account = userBean.getUserAccountBean();
            // Name fallback example: an empty nickname with user name "abc" shows "abc". With both
            // empty, the account's mobile id is shown.
            String name = account.getNickName();
            if (TextUtils.isEmpty(name)) {
                name = TextUtils.isEmpty(userBean.getUserName()) ? account.getMobileId() : userBean.getUserName();
            }
            userNameText.setText(name);
            // The balance is inserted into the mine_balance format string.
            balanceText.setText(getString(R.string.mine_balance, account.getBalance()));
            balanceText.setVisibility(View.VISIBLE);
        } else {
            userNameText.setText(R.string.mine_login_register);
            balanceText.setVisibility(View.GONE);
        }
    }

    private void handleMenuClick(String key) {
        if ("my_orders".equals(key)) {
            // Logged out, the orders and account-details items open login instead. Unlike
            // settings, they do not go on to the item after login.
            startActivity(new Intent(this, userUtils.isLoggedIn() ? OrderListActivity.class : UserLoginActivity.class));
        } else if ("account_details".equals(key)) {
            startActivity(new Intent(this, userUtils.isLoggedIn() ? PersonAccountDetailActivity.class : UserLoginActivity.class));
        } else if ("update".equals(key)) {
            checkUpdate();
        } else if ("feedback".equals(key)) {
            startActivity(new Intent(this, MessageBackActivity.class));
        } else if ("about".equals(key)) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if ("hotline".equals(key)) {
            // The hotline item uses the number from the string resources.
            dialHotline();
        } else if ("setting".equals(key)) {
            openSetting();
        }
    }

    /** Logged out, login comes first and a successful one continues to settings. */
    private void openSetting() {
        if (userUtils.isLoggedIn()) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            // Started for a result, so a successful login can continue to settings in
            // onActivityResult.
            startActivityForResult(new Intent(this, UserLoginActivity.class), LOGIN_FOR_SETTING);
        }
    }

    private void openPersonInfo() {
        if (userUtils.isLoggedIn()) {
            startActivity(new Intent(this, PersonInfoActivity.class));
        } else {
            startActivity(new Intent(this, UserLoginActivity.class));
        }
    }

    private void dialHotline() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in. The user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.mine_hotline_number)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkUpdate() {
        // Offline, only a toast is shown; no dialog is opened and no request is sent.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showLoadingDialog(this, true);
            // The "versionUpdate" tag is what errorCode_SUCCESS uses to route this reply to
            // handleUpdateResponse.
            versionUpdateService.loadCatalog("versionUpdate");
        } else {
            ToastUtil.showCustomToast(this, "网络已断开，请检查网络设置");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login that was started from the settings item opens settings; a
        // cancelled login does nothing.
        if (resultCode == RESULT_OK && requestCode == LOGIN_FOR_SETTING) {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    /** Tag "0" offers the update; any other tag reports that the app is current. */
    private void handleUpdateResponse(BaseBean returnBean) {
        UpdateResponse bean = JsonUtils.fromJson(((ReturnBean) returnBean).getResult(), UpdateResponse.class);
        // An unparseable result shows nothing at all, neither the update nor the up-to-date toast.
        if (bean != null) {
            if ("0".equals(bean.getTag())) {
                // The parsed response is given to UpdateAgent before update is called.
                UpdateAgent.setUpdateResponse(bean);
                UpdateAgent.update(this);
            } else {
                ToastUtil.showCustomToast(this, "当前已是最新版本");
            }
        }
    }

    @Override
    public void onTrend(ReturnBean returnBean, String calltag) {
        // Both service callbacks feed the same handler; the call tag alone decides the branch in
        // errorCode_SUCCESS.
        dataHandler.sendSingle(returnBean, calltag, "single");
    }

    @Override
    public void onProfile(ReturnBean returnBean, String calltag) {
        dataHandler.sendSingle(returnBean, calltag, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String calltag) {
        if (requestTag.equals(calltag)) {
            UserAccountBean bean = JsonUtils.fromJson(((ReturnBean) baseBean).getResult(), UserAccountBean.class);
            // The dialog is dismissed before the parse check, so it closes even when the account
            // cannot be parsed.
            AppUtils.dismissDialog(progressDialog);
            // The reply is dropped if userBean is null, for example after a logout while the query
            // ran.
            if (bean != null && userBean != null) {
                userBean.setUserAccountBean(bean);
                // Saved first, so the getUserInfo call in showUser returns the new account.
                userUtils.saveUserInfo(userBean);
                showUser();
            }
        } else if ("versionUpdate".equals(calltag)) {
            // The dialog opened by checkUpdate is closed before the response is handled.
            AppUtils.dismissDialog(progressDialog);
            handleUpdateResponse(baseBean);
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String calltag) {
    }

    @Override
    public void errorCode_ERROR(String erroCode, String errorMsg, String jsonObject, String callTag) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCallBack(String erroCode, String errorMsg, String jsonObject, String callTag) {
        // The current dialog and this context are handed over before sendError is called.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(erroCode, errorMsg, jsonObject, callTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open loading dialog so none stays open after the activity is gone; then both
        // services are unregistered and released.
        AppUtils.dismissDialog(progressDialog);
        userCenterService.unregister(this);
        userCenterService.release();
        versionUpdateService.unregister(this);
        versionUpdateService.release();
    }
}
