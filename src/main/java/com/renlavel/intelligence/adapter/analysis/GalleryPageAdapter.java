/*
 * Pages a fixed list of prepared views in a ViewPager, using each view itself as its page key.
 * instantiateItem adds the view at the position and returns it, isViewFromObject matches the key
 * by identity, and destroyItem removes that same view. The list is stored as given, so the page
 * count follows its size.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GalleryPageAdapter extends PagerAdapter {
    List<View> views;
    Context context;

    public GalleryPageAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
