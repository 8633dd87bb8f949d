/*
 * Builds a chart gallery inside a container. init detaches the given views from any previous
 * parent and puts them in a new ViewPager with a GalleryPageAdapter. A page-change listener keeps
 * index in step with the shown page. When auto-scroll is asked for with more than one page, init
 * posts a self-repeating runnable that sends message 0 to an AutoScrollHandler holding this
 * gallery and its pages.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.renlavel.intelligence.adapter.analysis.GalleryPageAdapter;

import java.util.List;

/**
 * The chart gallery of a page header: a ViewPager of the chart views in the header's container,
 * optionally moving on by itself every period.
 */
public class GalleryViewPager {
    /**
     * Current page position, set from startIndex and then from each page selection. It is
     * package-private and reachable by the AutoScrollHandler that receives this instance.
     */
    int index;
    ViewPager viewPager;

    /**
     * Fills container with a pager of pages, starting at startIndex; with autoScroll it moves one
     * page on every periodMs. eventId and eventKey name the gallery for usage tracking.
     */
    public static void init(Context context, LinearLayout container, List<View> pages, boolean autoScroll,
                            int startIndex, final int periodMs, String eventId, String eventKey) {
        final GalleryViewPager gallery = new GalleryViewPager();
        // A view has only one parent, so pages still attached elsewhere, such as after an earlier
        // init on the same views, are removed first. Adding them to the pager would otherwise
        // throw.
        container.removeAllViews();
        for (View page : pages) {
            if (page.getParent() != null) {
                ((android.view.ViewGroup) page.getParent()).removeView(page);
            }
        }
        gallery.viewPager = new ViewPager(context);
        gallery.viewPager.setAdapter(new GalleryPageAdapter(context, pages));
        gallery.index = startIndex;
        gallery.viewPager.setCurrentItem(startIndex);
        final AutoScrollHandler handler = new AutoScrollHandler(gallery, pages);
        gallery.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                gallery.index = position;
            }
        });
        container.addView(gallery.viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // A single page has nowhere to move, so no timer starts. The runnable reposts itself on
        // the pager, so it fires every periodMs after the first delay.
        if (autoScroll && pages.size() > 1) {
            gallery.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                    gallery.viewPager.postDelayed(this, periodMs);
                }
            }, periodMs);
        }
    }
}
