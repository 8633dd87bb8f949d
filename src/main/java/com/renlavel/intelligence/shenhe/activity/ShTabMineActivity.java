/*
 * Shows the "mine" tab as a vertical menu whose rows come from PersonalMenuProvider's keys and its
 * shared static title map, and routes each row tap to login, profile, settings, feedback, about,
 * hotline dialling or an update check. On every resume it rereads the stored user, rewrites the
 * "login" title and rebuilds the list. If the user is logged in, it also requests the account
 * record under requestTag. Replies from both injected services arrive in onProfile or onTrend and
 * pass through dataHandler, and errorCode_SUCCESS branches on the call tag to tell the account
 * reply from the update reply. initView registers the services and onDestroy unregisters and
 * releases them.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback.ErrorCallback;
import app.listener.ProfileCallback;
import app.listener.TrendCallback;

import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;

import app.storage.ShellPreferences;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseFragmentActivity;
import com.renlavel.intelligence.activity.personal.AboutActivity;
import com.renlavel.intelligence.activity.personal.PersonInfoActivity;
import com.renlavel.intelligence.activity.setting.MessageBackActivity;
import com.renlavel.intelligence.activity.setting.SettingActivity;
import com.renlavel.intelligence.component.GridSpacingDecoration;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.controller.service.CatalogService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.PersonalItemBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.adapter.PersonalMenuAdapter;
import com.renlavel.intelligence.shenhe.manager.PersonalMenuProvider;
import com.renlavel.intelligencea.R;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;

import java.util.ArrayList;
import java.util.List;

public class ShTabMineActivity extends QmBaseFragmentActivity implements ResultCallback, ErrorCallback, ProfileCallback, TrendCallback {
    @Inject
    protected DialogHandler qmcErrorHandler;
    @Inject
    ShellPreferences shellRW;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.personl_recycleView)
    RecyclerView personalRecycleView;
    @Inject
    private CatalogService versionUpdateService;
    PersonalMenuAdapter adapter;
    private List<PersonalItemBean> personalItems = new ArrayList<PersonalItemBean>();
    @Inject
    private UserBean userBean;
    @Inject
    private UserInfoManager userUtils;
    @Inject
    private SimpleQueryService userCenterService;
    /**
     * One dialog reference shared by the account fetch and the update check; each new request
     * overwrites it, and the success branches, the error handler and onDestroy all dismiss
     * whatever it holds at that moment.
     */
    private ProgressDialog progressDialog;

    /**
     * Call tag for the account query; errorCode_SUCCESS compares against it to recognise that
     * reply, so it must differ from "versionUpdate".
     */
    private String requestTag = "TabMineActivity";
    /**
     * Built with this activity as its callback; onProfile and onTrend pass every raw reply through
     * it instead of handling the reply directly.
     */
    private ResultHandler dataHandler = new ResultHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Index 2 picks the third entry of TabHelper.TAB_TITLES as the header text.
        centerTopTitle.setText(TabHelper.TAB_TITLES[2]);
        // Registers for profile replies and the common result and error callbacks; the catalog
        // service gets the same pair for update replies, and onDestroy unregisters and releases
        // both services.
        userCenterService.registerProfileCallback((ProfileCallback) this);
        userCenterService.register(this);
        versionUpdateService.registerTrendCallback(this);
        versionUpdateService.register(this);
    }

    /**
     * Rebuilds personalItems from scratch in menuKeys order, reading each title from the shared
     * menuTitles map at that moment, so a title must be put into the map before this runs to be
     * shown; clearing first keeps repeated resumes from duplicating rows.
     */
    private void loadPersonalItems() {
        personalItems.clear();
        for (int i = 0; i < PersonalMenuProvider.menuKeys.length; i++) {
            PersonalItemBean personalItemBean = new PersonalItemBean();
            personalItemBean.setKey(PersonalMenuProvider.menuKeys[i]);
            personalItemBean.setTitle(PersonalMenuProvider.menuTitles.get(PersonalMenuProvider.menuKeys[i]));
            personalItems.add(personalItemBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_activity_mian_mine_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user each time the tab returns, so a login or logout done on another screen
        // shows up; the list is rebuilt now and again when the account reply is handled.
        userBean = userUtils.getUserInfo();
        updateLoginTab();
        if (userUtils.isLoggedIn()) {
            fetchUserAccount();
        }
    }

    /**
     * Puts the logged-out label into the map first, and refreshLoginLabel then replaces it with a
     * name when a logged-in user with account data is stored.
     */
    private void updateLoginTab() {
        String loginDes = "登录/注册";
        PersonalMenuProvider.menuTitles.put("login", loginDes);
        refreshLoginLabel();
    }

    /**
     * Skipped when no user object is stored, in which case no loading dialog appears; otherwise
     * the dialog can be dismissed by tapping outside it while the query keyed by the user number
     * runs.
     */
    private void fetchUserAccount() {
        if (userBean != null) {
            progressDialog = AppUtils.showLoadingDialog(this, true);
            progressDialog.setCanceledOnTouchOutside(true);
            userCenterService.loadSimpleQuery(userBean.getUserNo(), requestTag);
        }
    }

    /**
     * Chooses the login row text in order of preference: nickname, then user name, then mobile id.
     * Example: an empty nickname and user name "li" gives "li"; both empty gives the mobile id.
     * Without a login, a user or its account bean, the row reads "登录/注册" (login/register). It ends
     * by rebuilding the list so the new title appears.
     */
    private void refreshLoginLabel() {
        userBean = userUtils.getUserInfo();
        if (userUtils.isLoggedIn() && null != userBean && null != userBean.getUserAccountBean()) {
            if (TextUtils.isEmpty(userBean.getUserAccountBean().getNickName())) {
                if (TextUtils.isEmpty(userBean.getUserName())) {
                    PersonalMenuProvider.menuTitles.put("login", userBean.getUserAccountBean().getMobileId());
                } else {
                    PersonalMenuProvider.menuTitles.put("login", userBean.getUserName());
                }
            } else {
                PersonalMenuProvider.menuTitles.put("login", userBean.getUserAccountBean().getNickName());
            }
        } else {
            PersonalMenuProvider.menuTitles.put("login", "登录/注册");
        }
        setupRecyclerView();
    }

    /**
     * The first call creates the adapter, a vertical LinearLayoutManager and one spacing
     * decoration; later calls only swap in the rebuilt items and notify, so decorations do not
     * pile up. A new MineCallback is attached on every call.
     */
    private void setupRecyclerView() {
        loadPersonalItems();
        if (adapter == null) {
            adapter = new PersonalMenuAdapter();
            adapter.setItems(personalItems);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            personalRecycleView.setLayoutManager(mLayoutManager);
            personalRecycleView.addItemDecoration(new GridSpacingDecoration(this));
            personalRecycleView.setAdapter(adapter);
        } else {
            adapter.setItems(personalItems);
            adapter.notifyDataSetChanged();
        }
        adapter.setListener(new MineCallback(this));
    }

    /**
     * Dispatches on the menu key; an unlisted key or null does nothing, because each comparison
     * calls equals on the constant.
     */
    void handleMenuClick(String key) {
        if ("login".equals(key)) {
            openPersonInfo();
        } else if ("update".equals(key)) {
            checkUpdate();
        } else if ("feedback".equals(key)) {
            Intent intent = new Intent(this, MessageBackActivity.class);
            startActivity(intent);
        } else if ("about".equals(key)) {
            openAbout();
        } else if ("hotline".equals(key)) {
            dialHotline();
        } else if ("setting".equals(key)) {
            openSetting();
        }
    }

    /**
     * When logged out, login is started for result with code 1001, so onActivityResult can open
     * settings once login succeeds.
     */
    private void openSetting() {
        if (userUtils.isLoggedIn()) {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ShUserLoginActivity.class);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Here login is started without a request code, so the profile screen does not follow it;
     * onResume refreshes the label instead.
     */
    private void openPersonInfo() {
        if (userUtils.isLoggedIn()) {
            Intent intent = new Intent(this, PersonInfoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ShUserLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL only fills in the dialler and places no call; if no activity handles it, the
     * exception is printed and the tap has no effect.
     */
    private void dialHotline() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + "400-0000-000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    /**
     * Without a network a toast ("network disconnected, check settings") appears and no request or
     * dialog starts; otherwise the reply comes back tagged "versionUpdate".
     */
    private void checkUpdate() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showLoadingDialog(this, true);
            versionUpdateService.loadCatalog("versionUpdate");
        } else {
            ToastUtil.showCustomToast(this, "网络已断开，请检查网络设置");
        }
    }

    /**
     * Parses the reply's result JSON into the account bean, attaches it to the current user and
     * saves it, then closes the dialog and redraws the login row with the fresh nickname.
     */
    private void handleUserAccountResult(ReturnBean returnBean) {
        UserAccountBean bean = JsonUtils.fromJson(returnBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(bean);
        userUtils.saveUserInfo(userBean);
        AppUtils.dismissDialog(progressDialog);
        refreshLoginLabel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1001 with RESULT_OK, meaning a login started from the settings row succeeded,
        // goes on to open settings.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Zero until the first back press, so the first press always takes the toast branch.
     */
    private long lastBackPressTime;

    // A second back press within three seconds exits the app.
    @Override
    public void onBackPressed() {
        try {
            // Example: a press at 10,000 ms stores that time; a press at 12,500 ms meets 13,000 >
            // 12,500 and exits, while one at 13,500 ms only shows the tip again and restarts the
            // window.
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                qmActivityManager.exitApp(getApplicationContext());
                super.onBackPressed();
            } else {
                ToastUtil.showToast(this, R.string.exit_app_tip);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag "0" means an update exists: the parsed response is stored in UpdateAgent and update is
     * called, unlike the silent call in the main activity. Any other tag shows "already the latest
     * version", and a null parse result shows nothing.
     */
    private void handleUpdateResponse(BaseBean returnBean) {
        try {
            UpdateResponse bean = JsonUtils.fromJson(
                    ((ReturnBean) returnBean).getResult(), UpdateResponse.class);
            if (bean != null) {
                if ("0".equals(bean.getTag())) {
                    UpdateAgent.setUpdateResponse(bean);
                    UpdateAgent.update(this);
                } else {
                    ToastUtil.showCustomToast(this, "当前已是最新版本");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrend(ReturnBean returnBean, String calltag) {
        // Catalog replies go through dataHandler rather than being handled here, and onProfile
        // does the same for the user center service.
        dataHandler.sendSingle(returnBean, calltag, "single");
    }

    @Override
    public void onProfile(ReturnBean returnBean, String calltag) {
        dataHandler.sendSingle(returnBean, calltag, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String calltag) {
        // requestTag marks the account reply and "versionUpdate" marks the update reply; for the
        // update, the dialog is closed before parsing so it goes away even when parsing fails.
        if (requestTag.equals(calltag)) {
            handleUserAccountResult((ReturnBean) baseBean);
        } else if ("versionUpdate".equals(calltag)) {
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
        // The shared dialog and this context are handed over before sendError, so the error
        // handler acts on this screen and its current dialog.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(erroCode, errorMsg, jsonObject, callTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still showing, then detaches this activity from both services and
        // releases them.
        AppUtils.dismissDialog(progressDialog);
        userCenterService.unregister(this);
        userCenterService.release();
        versionUpdateService.unregister(this);
        versionUpdateService.release();
    }
}
