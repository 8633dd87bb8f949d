/*
 * A FrameLayout stacking a ViewPager and a bottom-centred row of indicator dots. setPages installs
 * an adapter that asks an MZHolderCreator for a new holder per page, rebuilds one dot per item and
 * restarts the turn timer. Page changes from swipes, the timer or callers all update the dots
 * through one listener. The timer is a Runnable on a Handler of the thread that built the view; it
 * reposts itself and is removed on detach.
 */
package com.renlavel.intelligence.component.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavel.intelligence.component.mzbanner.holder.MZHolderCreator;
import com.renlavel.intelligence.component.mzbanner.holder.MZViewHolder;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages in a ViewPager with a row of indicator dots. With looping on and two or more
 * pages it turns to the next page every 3 seconds, after the last page back to the first. A tap on
 * a page reports the page's position in the list given to setPages.
 */
public class MZBannerView extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final long TURN_DELAY = 3000L;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler();
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * The same list the adapter uses, held without a type parameter so turnPage and setPages can
     * read its size.
     */
    private List<?> pages = new ArrayList<>();
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Checked on each run. When looping is switched off or the list has fewer than two
            // items, the chain stops without reposting, and only a later setPages starts it again.
            if (canLoop && pages.size() > 1) {
                // Wraps with modulo: with 4 pages, page 3 goes to (3+1)%4 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, TURN_DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // These are raw pixel values, not density-scaled; the same holds for the dot padding in
        // setPages.
        params.bottomMargin = 16;
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public <T> void setPages(List<T> datas, MZHolderCreator creator) {
        // A null list becomes an empty one, giving no pages and no dots.
        List<T> list = datas == null ? new ArrayList<T>() : datas;
        pages = list;
        viewPager.setAdapter(new BannerPagerAdapter<T>(list, creator));
        indicatorLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 0);
            indicatorLayout.addView(dot);
            indicators.add(dot);
        }
        // Marks dot 0 for the new adapter before the pager has reported any selection. With no
        // items, the loop in showIndicator marks nothing.
        showIndicator(0);
        // Removing the callback first keeps exactly one timer chain when setPages is called
        // repeatedly. The post also happens for 0 or 1 pages, where turnPage just returns.
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, TURN_DELAY);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == position
                    ? R.drawable.home_banner_indicator_selected : R.drawable.home_banner_indicator_normal);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so the Handler holds no pending Runnable after the view leaves the
        // window.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter<T> extends PagerAdapter {

        private final List<T> datas;
        private final MZHolderCreator creator;

        BannerPagerAdapter(List<T> datas, MZHolderCreator creator) {
            this.datas = datas;
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh holder is made for each instantiation. The creator is a raw type, which is
            // why the unchecked warning is suppressed.
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        // position is the list index captured when the page was created, the same
                        // index setPages' list and the adapter share.
                        pageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
