/*
 * Hosts the app's tabs as embedded activities in a TabHost, one tab per TabHelper title, and
 * checks for a version update at startup, installing it through UpdateAgent's silent path when one
 * exists. Push messaging starts with a custom intent service. The intent at creation, or one
 * arriving later, can switch to tab 0 to 2 when it is flagged as coming from a web page or an
 * in-app jump. The TabHost sits in a static field so selectTab and other code can reach it, and
 * each onCreate replaces it.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.callback.ErrorCallback;
import app.listener.TrendCallback;

import app.util.DensityUtils;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.controller.service.CatalogService;
import com.renlavel.intelligence.controller.service.PushMessageService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.shenhe.manager.TabHelper;
import com.renlavel.intelligencea.R;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.umeng.message.PushAgent;

import java.util.List;

import roboguice.activity.RoboActivityGroup;

public class ShenHeMainActivity extends RoboActivityGroup implements ResultCallback, ErrorCallback, TrendCallback {
    public static TabHost tabHost = null;
    private TabWidget tabWidget;
    @Inject
    private CatalogService versionUpdateService;
    private ResultHandler callbackHandler = new ResultHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_layout);
        // Tabs are set up and filled before handleIntent, because switching tabs needs the tabs to
        // exist.
        initTabs();
        addAllTabs();

        initPush();
        handleIntent(getIntent());
        versionUpdateService.registerTrendCallback((TrendCallback) this);
        // The reply comes back tagged "versionUpdate" through onTrend and callbackHandler; only
        // the trend callback is registered here.
        versionUpdateService.loadCatalog("versionUpdate");
    }

    private void initPush() {
        try {
            PushAgent.getInstance(this).setPushIntentServiceClass(PushMessageService.class);
            PushAgent.getInstance(this).onAppStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Either flag triggers a switch. The index defaults to 0, and values outside 0 to 2, such as 3
     * or -1, are ignored. Exceptions, for example from a null intent, are printed and swallowed.
     */
    private void handleIntent(Intent intent) {
        try {
            boolean isTurnByHtml = intent.getBooleanExtra("isTurnByHtml", false);
            boolean isAppInternalTurn = intent.getBooleanExtra("isAppInternalTurn", false);
            if (isTurnByHtml || isAppInternalTurn) { // 跳转到指定栏目
                int mainTabIndex = intent.getIntExtra("mainTabIndex", 0);
                if (mainTabIndex >= 0 && mainTabIndex <= 2) {
                    tabHost.setCurrentTab(mainTabIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a screen 1440 or more pixels wide gets a tab bar 50 dp tall converted to pixels,
     * while a 1080-pixel screen keeps the layout's height. If the widget lookup or cast fails,
     * only the sizing is skipped; setup with the local activity manager still runs, and it must
     * come before any addTab.
     */
    private void initTabs() {
        tabHost = (TabHost) findViewById(R.id.tabhost);
        try {
            tabWidget = (TabWidget) findViewById(android.R.id.tabs);
            tabWidget.setShowDividers(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabWidget.getLayoutParams();
            if (DensityUtils.getScreenWidth(this) >= 1440) {
                params.height = DensityUtils.dp2px(50, this);
            }
            tabWidget.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabHost.setup(getLocalActivityManager());
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    private void addAllTabs() {
        for (int i = 0; i < TabHelper.tabTitles.length; i++) {
            addTab(i);
        }
    }

    /**
     * The tag, indicator view and content intent all come from TabHelper for the same position.
     */
    private void addTab(int pos) {
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(TabHelper.getTabTag(pos))
                .setIndicator(TabHelper.createTabView(this, pos))
                .setContent(TabHelper.createTabIntent(this, pos));
        tabHost.getTabWidget();
        tabHost.getChildCount();
        tabHost.addTab(tabSpec);
    }

    private void handleUpdateResponse(BaseBean returnBean) {
        try {
            UpdateResponse bean = JsonUtils.fromJson(
                    ((ReturnBean) returnBean).getResult(), UpdateResponse.class);
            // Only tag "0" triggers the silent update; any other tag or a null parse result does
            // nothing visible.
            if (bean != null && "0".equals(bean.getTag())) {
                UpdateAgent.setUpdateResponse(bean);
                UpdateAgent.silentUpdate(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrend(ReturnBean returnBean, final String calltag) {
        callbackHandler.sendSingle(returnBean, calltag, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String calltag) {
        if ("versionUpdate".equals(calltag)) {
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the update service.
        versionUpdateService.unregister(this);
    }

    /**
     * Works through the static TabHost, so it acts on the host created by the latest onCreate.
     */
    public void selectTab(int pos) {
        tabHost.setCurrentTab(pos);
    }
}
