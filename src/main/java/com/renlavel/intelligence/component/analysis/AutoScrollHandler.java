/*
 * Advances a GalleryViewPager by one page for each message it receives and wraps to the first page
 * after the last one. The message contents are ignored.
 */
package com.renlavel.intelligence.component.analysis;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class AutoScrollHandler extends Handler {
    final GalleryViewPager pager;
    final List pages;

    AutoScrollHandler(GalleryViewPager galleryViewPager, List list) {
        pager = galleryViewPager;
        pages = list;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With 3 pages, index 2 goes back to 0, while index 1 moves on to 2.
        if (pager.index == (pages.size() - 1)) {
            pager.viewPager.setCurrentItem(0);
        } else {
            pager.viewPager.setCurrentItem(pager.index + 1);
        }
    }
}
