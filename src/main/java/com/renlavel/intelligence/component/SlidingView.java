/*
 * Builds a tab strip and a ViewPager inside a host LinearLayout and keeps them in step: tapping a
 * tab pages the pager, and every selected page recolors the tabs and, if a PageChangeListener is
 * set, reports the page on a later pass of the pager's message queue. setTabs must run first,
 * since the tab row and pager it creates are used by every other method. One tab is made per name
 * and one page per view, and the two counts are not checked against each other.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

/**
 * A row of tab titles over a ViewPager of pages, built into the host's container by setTabs. It
 * may be created before the activity has its context; a page change is reported to the
 * PageChangeListener.
 */
public class SlidingView {

    public interface PageChangeListener {
        void SlidingViewPageChange(int pageId);
    }

    PageChangeListener pageChangeListener;
    private final Context context;
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    private final List<TextView> tabViews = new ArrayList<TextView>();
    private int selectedColor;

    public SlidingView(Context context) {
        this.context = context;
    }

    private Context getContext() {
        return context;
    }

    public void setTabs(String[] names, final List<View> pages, LinearLayout container, int textSp, int color) {
        selectedColor = color;
        tabLayout = new LinearLayout(context);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener(this));
        container.addView(tabLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the pager take all space left in the container below the tab
        // row.
        container.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        for (int i = 0; i < names.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
            // Copied into a final local so each click listener pages to its own tab.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabViews.add(tab);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                View page = pages.get(position);
                // A view can have only one parent, so a page is added only if it is not already
                // attached; the same View object serves as the page's key in isViewFromObject.
                if (page.getParent() == null) {
                    parent.addView(page);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                parent.removeView((View) object);
            }
        });
        // A limit equal to the page count keeps every page attached once created, so pages keep
        // their state while swiping.
        viewPager.setOffscreenPageLimit(pages.size());
        // Colors the first tab as selected without notifying the listener, since ViewPager does
        // not call onPageSelected for the initial page.
        selectTab(0);
    }

    public void setTabHeight(float dp) {
        // Needs setTabs first; the dp height is converted to pixels and a relayout is requested so
        // the new height applies.
        tabLayout.getLayoutParams().height = DensityUtils.dip2px(dp, getContext());
        tabLayout.requestLayout();
    }

    public void setBackgroundRes(int resId) {
        tabLayout.setBackgroundResource(resId);
    }

    public void setCurrentItem(int index) {
        // ViewPager reports no selection when the page already shown is chosen again, so the
        // listener logic is run directly to still recolor the tabs and report the page; other
        // pages are switched without the scroll animation.
        if (viewPager.getCurrentItem() == index) {
            new MyOnPageChangeListener(this).onPageSelected(index);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void setPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            // The selected tab gets the color passed to setTabs, every other tab the fixed
            // 0xFF666666.
            tabViews.get(i).setTextColor(i == index ? selectedColor : 0xFF666666);
        }
    }

    static class MyOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        final SlidingView slidingView;

        MyOnPageChangeListener(SlidingView slidingView) {
            this.slidingView = slidingView;
        }

        @Override
        public void onPageSelected(int position) {
            slidingView.selectTab(position);
            if (slidingView.pageChangeListener != null) {
                // Posting to the pager's queue delivers the callback after the current page change
                // has finished dispatching rather than inside it.
                slidingView.viewPager.post(new SlidingPageChangeTask(this, position));
            }
        }
    }
}
