/*
 * Shows categories as a swipeable tab strip with one page each, and lets the user reorder them in
 * a tab picker. onCreate binds views, then initContent loads the category list from a bundled JSON
 * asset, sorts it with CategoryMoveComparator, and wires it through InformationAdapter into the
 * ViewPager and SmartTabLayout. The package-private fields categories, adapter, mViewPager,
 * mTabLayout and currentPage are shared state that TabPickHandler and PageSwitchRunnable read and
 * rewrite when the user picks or reorders tabs. onResume and onPause refresh the current page's
 * browser and pass it a network-state JSON string.
 */
package com.renlavel.intelligence.activity.information;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import app.storage.ShellPreferences;

import app.request.AccountApi;

import java.util.Collections;
import java.util.List;

public class InformationActivity extends QmBaseActivity implements View.OnClickListener {

	@BindView(R.id.tab_layout)
	SmartTabLayout mTabLayout;

	@BindView(R.id.tab_picker)
	TabPickView mTabPicker;

	@BindView(R.id.viewpager)
	ViewPager mViewPager;

	@BindView(R.id.main_layout)
	LinearLayout mMainLayout;

	/**
	 * Index of the page on screen, kept in step by MyOnPageChangeListener for swipes and by
	 * PageSwitchRunnable for picker taps.
	 */
	int currentPage = 0;

	@Inject
	private UserInfoManager userUtils;

	@Inject
	private AccountApi httpCommonInterface;

	@Inject
	private SimpleQueryService userCenterService;

	@Inject
	ShellPreferences rwSharedPreferences;

	@Inject
	private AppHelper publicMethod;

	@BindView(R.id.centerTopTitle)
	TextView topCenterTitle;

	@BindView(R.id.commonBackBtn)
	Button backFinishBtn;

	private View rootView;

	/**
	 * Index 0 holds the unselected tab text color and index 1 the selected one. Both are filled in
	 * onCreate before initContent reads them.
	 */
	private int[] tabTextColors = new int[2];

	private boolean paused = false;

	/**
	 * Created lazily by getTabPickerManager, so the picker always gets the same CategorySource.
	 */
	private TabPickView.TabPickerAdapter tabPickerManager;

	private int slidingDividerColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views must be bound before initTitleBar and initContent touch them.
		ButterKnife.bind(this);
		tabTextColors[0] = getResources().getColor(R.color.text_gray);
		tabTextColors[1] = getResources().getColor(R.color.app_common_red);
		initTitleBar();
		initContent();
	}

	@Override
	protected int getContentView() {
		return R.layout.information;
	}

	private void initTitleBar() {
		backFinishBtn.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		backFinishBtn.setOnClickListener(this);
		topCenterTitle.setText("红料资讯");
	}

	private void initContent() {
		// The color is resolved only while the field is still 0, so a repeat call reuses the
		// resolved value.
		if (slidingDividerColor == 0) {
			slidingDividerColor = ContextCompat.getColor(this, R.color.information_sliding_common_divider_color);
		}
		// The asset text is a JSON array parsed straight into NewsCategoryBean objects. After
		// sorting, tab order follows each bean's move value.
		String categoriesStr = FileUtil.readAssetText("lottery_news_category.txt", this);
		categories = JSON.parseArray(categoriesStr, NewsCategoryBean.class);
		Collections.sort(categories, new CategoryMoveComparator(this));
		adapter = new InformationAdapter(getBaseContext(), categories,
				publicMethod, userUtils, rwSharedPreferences,
				httpCommonInterface, userCenterService);
		mTabLayout.setIndicatorWithoutPadding(true);
		mTabLayout.setDefaultTabTextColor(tabTextColors[0]);
		mTabLayout.setSelectTabTextColor(tabTextColors[1]);
		mTabLayout.setTabTextSize(14f);
		// Passing false always picks the transparent color, so slidingDividerColor is not applied
		// as the divider here.
		setTabDividerColor(false, slidingDividerColor);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// The adapter goes on the pager before setViewPager, so the tab layout has pages to build
		// its tabs from.
		mViewPager.setAdapter(adapter);
		mTabLayout.setViewPager(mViewPager);
		// Starts on the first category, which is the one with the lowest move value.
		mViewPager.setCurrentItem(0);

		mTabPicker.setTabPickerManager(getTabPickerManager());
		// TabPickHandler applies picks and reorders back onto this activity's fields.
		mTabPicker.setOnTabPickingListener(new TabPickHandler(this));
	}

	private void setTabDividerColor(boolean tabPadding, int color){
		// When tabPadding is true the given color is used. When it is false the color argument is
		// ignored and dividers become transparent.
		if (tabPadding)
			mTabLayout.setDividerColors(color);
		else
			mTabLayout.setDividerColors(ContextCompat.getColor(this, R.color.transparent));
	}

	/**
	 * Sorted category list shared with CategorySource. TabPickHandler.onCategoriesPicked replaces
	 * it wholesale.
	 */
	List<NewsCategoryBean> categories;

	private TabPickView.TabPickerAdapter getTabPickerManager() {
		if (tabPickerManager == null)
			tabPickerManager = new CategorySource(this);
		return tabPickerManager;
	}

	/**
	 * TabPickHandler calls notifyDataSetChanged on this adapter after the categories change.
	 */
	InformationAdapter adapter;

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		MobclickAgent.onResume(this);
		// Both checks are needed: adapter is unset until initContent runs, and the adapter may
		// have no current browser.
		if (null != adapter && null != adapter.getCurrentBrowser()) {
			adapter.getCurrentBrowser().h5Refresh();
			// Resume sends the state code "2" into the page script through appSetJs, while onPause
			// sends "1".
			adapter.getCurrentBrowser().appSetJs(
					"javascript:appSetJs('"
							+ publicMethod.buildNetStateJson("2", null) + "')");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		MobclickAgent.onPause(this);
		if (null != adapter && null != adapter.getCurrentBrowser()) {
			adapter.getCurrentBrowser().h5Refresh();
			adapter.getCurrentBrowser().appSetJs(
					"javascript:appSetJs('"
							+ publicMethod.buildNetStateJson("1", null) + "')");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; other ids fall through to the default case.
		switch (v.getId()) {

			case R.id.commonBackBtn:
				finish();
				break;

			default:
				break;
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private Handler pageHandler = new Handler();

		@Override
		public void onPageScrolled(int position, float positionOffset,
		                           int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Records a swipe so currentPage matches what PageSwitchRunnable sets for picker taps.
			currentPage = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}
}
