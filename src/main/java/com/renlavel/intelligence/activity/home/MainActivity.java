/*
 * Hosts the child activities of TabHelper in a TabHost, routes each incoming intent to a tab or a
 * pushed link, and asks CatalogService for version info once at start. The reply goes through
 * onTrend to a ResultHandler built on this activity. errorCode_SUCCESS picks out the version reply
 * by its tag and passes a newer version to UpdateAgent. The callbacks are registered in onCreate
 * and undone in onDestroy.
 */
package com.renlavel.intelligence.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import app.callback.ErrorCallback;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.TrendCallback;
import app.storage.ShellPreferences;
import app.util.DeepLinkRouter;
import app.util.DensityUtils;
import app.util.JsonUtils;

import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.google.inject.Inject;
import com.renlavel.intelligence.controller.service.CatalogService;
import com.renlavel.intelligence.controller.service.PushMessageService;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligencea.R;
import com.umeng.message.PushAgent;

import java.util.List;

import roboguice.activity.RoboActivityGroup;

/**
 * The main screen: hosts the tabs of TabHelper, switches to the tab that an intent asks for and
 * checks for a new version, which it downloads silently.
 */
public class MainActivity extends RoboActivityGroup implements ResultCallback, ErrorCallback, TrendCallback {

    /**
     * The tag sent with loadCatalog, which errorCode_SUCCESS compares to recognise the version
     * reply.
     */
    private static final String VERSION_UPDATE_TAG = "versionUpdate";

    private TabHost tabHost;
    @Inject
    private ShellPreferences shellRW;
    @Inject
    private CatalogService versionUpdateService;
    private ResultHandler callbackHandler = new ResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_layout);
        initTabs();
        initPush();
        // The launching intent is handled only after initTabs, because selectTab needs the TabHost
        // to be set up.
        handleIntent(getIntent());
        // Both callbacks are registered before loadCatalog, so the reply has a receiver.
        versionUpdateService.registerTrendCallback(this);
        versionUpdateService.register(this);
        versionUpdateService.loadCatalog(VERSION_UPDATE_TAG);
    }

    private void initTabs() {
        tabHost = (TabHost) findViewById(R.id.tabhost);
        TabWidget tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // 0 is LinearLayout.SHOW_DIVIDER_NONE, which hides the dividers between the tab
        // indicators.
        tabWidget.setShowDividers(0);
        // Screens at least 1440 px wide get a tab bar 50 dp high; narrower ones keep the height
        // from the layout.
        if (DensityUtils.getScreenWidth(this) >= 1440) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabWidget.getLayoutParams();
            params.height = DensityUtils.dp2px(50, this);
            tabWidget.setLayoutParams(params);
        }
        // Setting up with the LocalActivityManager is what lets tabs show activity intents, and it
        // must come before addTab.
        tabHost.setup(getLocalActivityManager());
        // One tab per TAB_TITLES entry. Its tag, indicator view and content intent all come from
        // TabHelper by the same index.
        for (int i = 0; i < TabHelper.TAB_TITLES.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(TabHelper.getTabTag(i))
                    .setIndicator(TabHelper.createTabView(this, i))
                    .setContent(TabHelper.createTabIntent(this, i)));
        }
    }

    private void initPush() {
        // A failure in the push setup is printed and ignored, so the main screen still starts.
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
        // A new intent sent to the running activity is routed the same way as the launching one.
        handleIntent(intent);
    }

    /**
     * Links and other screens ask for a tab with isTurnByHtml or isAppInternalTurn and
     * mainTabIndex; an index outside the tabs leaves the current one. Push notifications bring
     * pushFlag with their target in pushValue.
     */
    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra("isTurnByHtml", false)
                || intent.getBooleanExtra("isAppInternalTurn", false)) {
            // A missing index defaults to 0, the first tab.
            int mainTabIndex = intent.getIntExtra("mainTabIndex", 0);
            // Example: with four titles, 3 selects the last tab, while 4 or -1 leaves the current
            // tab.
            if (mainTabIndex >= 0 && mainTabIndex < TabHelper.TAB_TITLES.length) {
                selectTab(mainTabIndex);
            }
        }
        // A tapped push notification opens its target (pushValue) as a link would.
        String pushValue = intent.getStringExtra("pushValue");
        // A push needs both pushFlag and a non-empty pushValue. One intent can switch the tab and
        // open a link as well.
        if (intent.getBooleanExtra("pushFlag", false) && !TextUtils.isEmpty(pushValue)) {
            DeepLinkRouter.routeUrl(this, pushValue);
        }
    }

    public void selectTab(int pos) {
        tabHost.setCurrentTab(pos);
    }

    @Override
    public void onTrend(ReturnBean returnBean, String calltag) {
        // Passes the reply and its tag to the ResultHandler as a single result, instead of
        // handling it here.
        callbackHandler.sendSingle(returnBean, calltag, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String calltag) {
        if (VERSION_UPDATE_TAG.equals(calltag)) {
            // The ReturnBean's result string is parsed as JSON into an UpdateResponse; if parsing
            // gives null, nothing happens.
            UpdateResponse bean = JsonUtils.fromJson(((ReturnBean) baseBean).getResult(), UpdateResponse.class);
            // Tag "0" means a newer version, which is downloaded without asking.
            if (bean != null && "0".equals(bean.getTag())) {
                // The response is stored before silentUpdate, which returns without doing anything
                // when none is set.
                UpdateAgent.setUpdateResponse(bean);
                UpdateAgent.silentUpdate(this);
            }
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String calltag) {
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMsg, String json, String callTag) {
    }

    @Override
    public void errorCallBack(String errorCode, String errorMsg, String json, String callTag) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, then releases the service.
        versionUpdateService.unregister(this);
        versionUpdateService.release();
    }
}
