/*
 * Shows the first-run guide as a swipeable ViewPager of full-page images. initViews, run from
 * onCreate, builds one ImageView for each drawable in guideImages and adds it to guideViews. The
 * inner adapter then serves those same views page by page. A GuidePageChangeListener reads
 * guideImages and turnButton from this activity to show the enter button on the last page.
 */
package com.renlavel.intelligence.activity.welcome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * guide page
 *
 */
public class GuideActivity extends QmBaseActivity {

	private ViewPager viewPager;
	private LinearLayout indicatorLayout;
	/**
	 * Drawables for the pages, in order. The length of this array also decides which page
	 * GuidePageChangeListener treats as last, so adding or removing an entry changes both the
	 * pages and where the enter button appears.
	 */
	int[] guideImages = {
			R.drawable.guid_first_pic,
			R.drawable.guid_second_pic,
			R.drawable.guid_third_pic
			
	};
	/**
	 * Filled once in initViews, with indexes matching guideImages. Each page is a single ImageView
	 * that is added and removed again as the pager needs it.
	 */
	private List<View> guideViews = new ArrayList<View>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_guide_layout;
	}

	/**
	 * Package-private so GuidePageChangeListener can change its visibility and attach the click
	 * handler. The code here does not change it until a page is selected.
	 */
	TextView turnButton;

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.guideViewPager);
		turnButton = (TextView) findViewById(R.id.turnBtn);
		for (int i = 0; i < guideImages.length; i++) {
			ImageView bgimg = new ImageView(this);
			bgimg.setBackgroundResource(guideImages[i]);
			guideViews.add(bgimg);
		}
		

		viewPager.setAdapter(new GuidePagerAdapter());

		viewPager.setCurrentItem(0);

		viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

	}

	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object arg1) {
			// The page key is the view itself, because instantiateItem returns the view it adds.
			// Identity comparison is therefore enough to match a page to its key.
			return view == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// The page list never changes after initViews, so no page position has to be
			// recalculated.
			return POSITION_UNCHANGED;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// 页卡销毁的时候候执行
			container.removeView(guideViews.get(position));
		}

		@Override
		public CharSequence getPageTitle(int arg0) {
			// 页卡显示名称的处理

			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 初始化页卡，并做一系列初始化
			container.addView(guideViews.get(position), 0);
			// Returning the added view makes it the key that isViewFromObject later compares.
			// destroyItem removes the same view by position from guideViews.
			return guideViews.get(position);
		}

	}

	

}
