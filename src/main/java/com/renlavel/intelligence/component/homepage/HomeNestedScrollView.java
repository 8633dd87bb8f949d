/*
 * ScrollView that drives a HomeTopTitle's fade from the vertical scroll position and forwards each
 * scroll change to an optional listener. A title must be set through setHomeTopTitle. Without it,
 * onScrollChanged does nothing beyond the base call and does not notify the listener. The static
 * isScrollOver reports whether a given ScrollView's internal scroller has finished.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

import app.util.DensityUtils;

import java.lang.reflect.Field;

public class HomeNestedScrollView extends ScrollView {

    private Context mContext;
    private HomeTopTitle homeTopTitle;
    private OnScrollChangeListener onScrollChangeListener;//观察者模式，滑动回调接口

    public HomeNestedScrollView(Context context) {
        super(context);
        this.mContext = context;
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setHomeTopTitle(HomeTopTitle homeTopTitle) {
        this.homeTopTitle = homeTopTitle;
    }


    @Override
    protected void onScrollChanged(int x, int y, int ox, int oy) {
        super.onScrollChanged(x, y, ox, oy);
        // Exceptions from the title or the listener are printed, and scrolling carries on.
        try{
            if (homeTopTitle != null) {  //判断HomeTopTitle是否是空
                // The fade distance is recomputed in pixels on every call. For example, if it
                // comes to 270px, y = 135 gives about half alpha in setTopViewAlphaShoow.
                int distance = DensityUtils.dip2px(90.0F, mContext); //初始化滑动距离为90dp
                // y can be negative during an overscroll. scrollTo(0, 0) then re-enters this
                // method once with y = 0, and scrolling to the same place fires no further change.
                if (y <= 0) {   //处理了滑动置顶的情况
                    scrollTo(0, 0); //滑动距离设置为(0,0)
                    homeTopTitle.setTopViewInVisible();
                } else if (y > distance) {
                    homeTopTitle.setTopViewVisible();
                } else {
                    homeTopTitle.setTopViewAlphaShoow(y, distance);
                }
                if(null != onScrollChangeListener){
                    onScrollChangeListener.onScroll(HomeNestedScrollView.this,x, y, ox, oy);//回调滑动监听
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    /**
     * Reads ScrollView's private mScroller field by reflection. A missing field, a non-OverScroller
     * value or a null view all give false.
     */
    public static boolean isScrollOver(ScrollView scrollView){
        if(null != scrollView){
            try {
                Field field = ScrollView.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                Object mScroller = field.get(scrollView);
                // Returns true only when the scroller exists and has finished its scroll or fling.
                if (mScroller instanceof OverScroller) {
                    boolean isFinished=((OverScroller) mScroller).isFinished();
                    return isFinished;

                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Called after each scroll change, but only while a HomeTopTitle is set, with the new and old
     * positions.
     */
    public interface OnScrollChangeListener {
        void onScroll(HomeNestedScrollView scrollView, int x, int y, int oldx, int oldy);//滑动的监听事件
    }}
