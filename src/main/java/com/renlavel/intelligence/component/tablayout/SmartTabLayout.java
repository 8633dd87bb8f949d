/*
 * Builds one TextView per ViewPager page inside a horizontal LinearLayout strip and keeps the tabs
 * in step with the pager. A tap sets the pager's page, and the pager's page-change listener calls
 * selectTab. selectTab recolours the tabs, scrolls the chosen one toward the centre and redraws.
 * onDraw paints thin dividers between tabs and a 2 dp bar under the selected tab.
 */
package com.renlavel.intelligence.component.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横向滚动的标签栏：每个标签是ViewPager的一页（标题来自getPageTitle），点击标签切换页面，
 * 选中的标签换色并在下方画指示条。
 */
public class SmartTabLayout extends HorizontalScrollView {

	private final LinearLayout tabStrip;
	private final Paint paint = new Paint();
	private ViewPager viewPager;
	private int defaultTabTextColor = Color.GRAY;
	private int selectTabTextColor = Color.RED;
	private float tabTextSize = 14f;
	private boolean indicatorWithoutPadding;
	private int[] dividerColors = {Color.TRANSPARENT};
	/**
	 * The index that onDraw and the colour setters use to reapply the selection.
	 */
	private int selectedPosition;

	private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			selectTab(position);
		}
	};

	public SmartTabLayout(Context context) {
		this(context, null);
	}

	public SmartTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Fill viewport stretches the strip to at least this view's width when the tabs are
		// narrow.
		setFillViewport(true);
		// Needed so that onDraw runs and the dividers and indicator appear.
		setWillNotDraw(false);
		tabStrip = new LinearLayout(context);
		addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** 按ViewPager当前的页面重建标签；数据变化后可再次调用。 */
	public void setViewPager(ViewPager pager) {
		if (viewPager != null) {
			// Detaching from the old pager stops it from still driving the selection of the new
			// tabs.
			viewPager.removeOnPageChangeListener(pageListener);
		}
		viewPager = pager;
		tabStrip.removeAllViews();
		// With no pager or no adapter, the strip stays empty and only the scroll view itself
		// draws.
		if (pager == null || pager.getAdapter() == null) {
			return;
		}
		pager.addOnPageChangeListener(pageListener);
		PagerAdapter adapter = pager.getAdapter();
		// The padding is 12 dp on each side; onDraw reads this padding back for the inset
		// indicator.
		int padding = dp(12);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
			tab.setPadding(padding, 0, padding, 0);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		selectTab(pager.getCurrentItem());
	}

	public void setIndicatorWithoutPadding(boolean withoutPadding) {
		indicatorWithoutPadding = withoutPadding;
		invalidate();
	}

	public void setDefaultTabTextColor(int color) {
		defaultTabTextColor = color;
		selectTab(selectedPosition);
	}

	public void setSelectTabTextColor(int color) {
		selectTabTextColor = color;
		selectTab(selectedPosition);
	}

	public void setTabTextSize(float sp) {
		tabTextSize = sp;
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			((TextView) tabStrip.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		}
	}

	public void setDividerColors(int... colors) {
		dividerColors = colors;
		invalidate();
	}

	private void selectTab(int position) {
		selectedPosition = position;
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			TextView tab = (TextView) tabStrip.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? selectTabTextColor : defaultTabTextColor);
		}
		// The scroll target centres the tab: left 300 and width 100 in a 360-wide view give 300 -
		// (360 - 100)/2 = 170. A position with no child, such as before any tabs exist, skips the
		// scroll.
		View selected = tabStrip.getChildAt(position);
		if (selected != null) {
			smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		// The loop stops before the last tab, so dividers sit only between tabs. With two colours,
		// tabs 0, 2 and 4 get the first colour.
		for (int i = 0; i + 1 < tabStrip.getChildCount(); i++) {
			View tab = tabStrip.getChildAt(i);
			paint.setColor(dividerColors[i % dividerColors.length]);
			// Each divider is one pixel wide and covers the middle half of the height.
			canvas.drawRect(tab.getRight(), height / 4, tab.getRight() + 1, height * 3 / 4, paint);
		}
		View selected = tabStrip.getChildAt(selectedPosition);
		if (selected != null) {
			// The left padding is used for both sides, matching the symmetric padding set in
			// setViewPager, so the bar spans only the space between the paddings.
			int inset = indicatorWithoutPadding ? selected.getPaddingLeft() : 0;
			paint.setColor(selectTabTextColor);
			canvas.drawRect(selected.getLeft() + inset, height - dp(2), selected.getRight() - inset, height, paint);
		}
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: 2 dp at density 2.625 is 5.25 + 0.5, truncated to 5.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
