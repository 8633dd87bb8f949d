/*
 * Builds a tabbed news screen. Category data is parsed from an asset file, sorted, and handed to a
 * pager adapter whose pages are tied to a SmartTabLayout and a TabPickView. The injected helpers
 * are passed to the adapter once, in onCreate. After that, onResume and onPause only reach the
 * adapter's current browser, to refresh it and push a network-state script into it.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.request.AccountApi;
import app.storage.ShellPreferences;
import app.util.AppHelper;
import app.util.FileUtil;

import com.alibaba.fastjson.JSON;
import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.adapter.InformationAdapter;
import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.component.tablayout.SmartTabLayout;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.NewsCategoryBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

/**
 * 审核版资讯：分类标签来自资源文件，每个分类一页网页，标签可挑选和排序。
 */
public class ShInformationActivity extends QmBaseActivity {

    /**
     * The injected fields must be in place before onCreate hands them to InformationAdapter.
     */
    @Inject
    private AppHelper publicMethod;
    @Inject
    private ShellPreferences rwSharedPreferences;
    @Inject
    private SimpleQueryService userCenterService;
    @Inject
    private AccountApi httpCommonInterface;
    @Inject
    private UserInfoManager userUtils;

    /**
     * These fields are package-private, so any class in this package that holds the activity can
     * reach them.
     */
    List<NewsCategoryBean> categories;
    ViewPager mViewPager;
    /**
     * Starts at 0, the first tab, and is updated by the page listener on every page change.
     */
    int currentPage = 0;
    InformationAdapter pagerAdapter;
    SmartTabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups need the layout from getContentView to be set by the time super.onCreate
        // returns; otherwise findViewById returns null here.
        View back = findViewById(R.id.commonBackBtn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.centerTopTitle)).setText("资讯");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);

        // The category list is read from the bundled asset and sorted before the adapter is built,
        // so the tab order follows NewsCategoryComparator rather than the order in the file.
        categories = JSON.parseArray(FileUtil.readAssetText("lottery_news_category.txt", this), NewsCategoryBean.class);
        Collections.sort(categories, new NewsCategoryComparator(this));
        pagerAdapter = new InformationAdapter(getBaseContext(), categories, publicMethod, userUtils,
                rwSharedPreferences, httpCommonInterface, userCenterService);
        mTabLayout.setIndicatorWithoutPadding(true);
        mTabLayout.setDefaultTabTextColor(ContextCompat.getColor(this, R.color.text_gray));
        mTabLayout.setSelectTabTextColor(ContextCompat.getColor(this, R.color.app_common_red));
        mTabLayout.setTabTextSize(14f);
        mTabLayout.setDividerColors(ContextCompat.getColor(this, R.color.transparent));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        // The adapter is attached before setViewPager because the tab layout builds its tabs from
        // the pager's adapter.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        TabPickView tabPicker = (TabPickView) findViewById(R.id.tab_picker);
        tabPicker.setTabPickerManager(new TabPickAdapter(this));
        tabPicker.setOnTabPickingListener(new TabPickListener(this));
    }

    @Override
    protected int getContentView() {
        return R.layout.information;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The current browser can be null, so each call is guarded. onResume sends state "2" and
        // onPause sends "1" through the same script call.
        if (pagerAdapter.getCurrentBrowser() != null) {
            pagerAdapter.getCurrentBrowser().h5Refresh();
            // The JSON is placed inside a single-quoted JavaScript string, so the page's appSetJs
            // function receives it as one string argument.
            pagerAdapter.getCurrentBrowser().appSetJs(
                    "javascript:appSetJs('" + publicMethod.buildNetStateJson("2", null) + "')");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Same refresh and script as in onResume, but with "1" instead of "2".
        if (pagerAdapter.getCurrentBrowser() != null) {
            pagerAdapter.getCurrentBrowser().h5Refresh();
            pagerAdapter.getCurrentBrowser().appSetJs(
                    "javascript:appSetJs('" + publicMethod.buildNetStateJson("1", null) + "')");
        }
    }
}
