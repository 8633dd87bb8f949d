/*
 * Places its first XML child in a vertical LinearLayout, with an optional header above and footer
 * below. Touch handling records the down point and intercepts a move only once pullDirection sees
 * a vertical pull past the touch slop at an edge the content cannot scroll past. On lift it starts
 * a refresh. The refreshing flag then blocks new pulls until refreshComplete runs, directly or
 * through a hook. onLayout turns the header's visible height into the RefreshIndicator offset for
 * the position listeners.
 */
package com.renlavel.intelligence.component.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import indicator.RefreshIndicator;

/**
 * Pull-to-refresh around one content view (the layout's child in XML). Pulling down while the
 * content is at its top starts a refresh (header shown), pulling up at its bottom loads more
 * (footer shown); the RefreshListener is told which. refreshComplete() ends it, through the
 * header's or footer's hook when one is set.
 */
public class SmoothRefreshLayout extends LinearLayout {

    /** Told whenever the content's offset changes; status is 1 while refreshing, else 0. */
    public interface OnUIPositionChangedListener {
        void onChanged(byte status, RefreshIndicator indicator);
    }

    private final List<OnUIPositionChangedListener> positionListeners = new ArrayList<OnUIPositionChangedListener>();
    /**
     * Shared with every position listener; its offset is the last value onLayout reported.
     */
    private final RefreshIndicator indicator = new RefreshIndicator();

    public interface OnHookRefreshCompleteCallback {
        void onHook(RefreshCompleteHook hook);
    }

    /** Handed to a hook; complete() hides the header or footer and ends the refresh. */
    public class RefreshCompleteHook {
        public void complete() {
            // Clearing the flag here is what lets pullDirection accept new pulls. A hook that
            // never calls complete() leaves the layout refreshing.
            refreshing = false;
            if (headerView != null) {
                headerView.setVisibility(GONE);
            }
            if (footerView != null) {
                footerView.setVisibility(GONE);
            }
        }
    }

    private View contentView;
    private View headerView;
    private View footerView;
    private RefreshListener refreshListener;
    private OnHookRefreshCompleteCallback headerHook;
    private OnHookRefreshCompleteCallback footerHook;
    private boolean disableRefresh;
    private boolean disableLoadMore;
    private boolean enableOverScroll;
    private boolean keepRefreshView;
    private boolean disableWhenAnotherDirectionMove;
    private boolean refreshing;
    private boolean refreshingHeader;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
            // Height 0 with weight 1 makes the content take whatever space the header and footer
            // leave. Showing either one therefore shrinks the content rather than growing the
            // layout.
            contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setHeaderView(View header) {
        // The previous header is removed first, so at most one header is ever a child.
        removeView(headerView);
        headerView = header;
        // The header stays hidden until startRefresh shows it, which happens only when
        // keepRefreshView is set.
        header.setVisibility(GONE);
        // Index 0 puts the header above the content; the footer is appended after it.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View footer) {
        removeView(footerView);
        footerView = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnHookHeaderRefreshCompleteCallback(OnHookRefreshCompleteCallback callback) {
        headerHook = callback;
    }

    public void setOnHookFooterRefreshCompleteCallback(OnHookRefreshCompleteCallback callback) {
        footerHook = callback;
    }

    public void setDisableRefresh(boolean disable) {
        disableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    /** Kept for the callers; the content is never pulled past its ends. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    /** Whether the header or footer stays shown while the refresh runs. */
    public void setEnableKeepRefreshView(boolean keep) {
        keepRefreshView = keep;
    }

    /** Whether a mostly sideways drag is left to the content. */
    public void setDisableWhenAnotherDirectionMove(boolean disable) {
        disableWhenAnotherDirectionMove = disable;
    }

    public void addOnUIPositionChangedListener(OnUIPositionChangedListener listener) {
        positionListeners.add(listener);
    }

    /** The shown header pushes the content down by its height; the listeners hear of each change. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a visible header counts, and a GONE header gives 0. A 120-pixel header shown during
        // a refresh sets the offset to 120; hiding it brings the offset back to 0.
        int offset = headerView != null && headerView.getVisibility() == VISIBLE ? headerView.getHeight() : 0;
        // Listeners hear only real changes, not every layout pass.
        if (offset != indicator.getOffset()) {
            indicator.setOffset(offset);
            for (OnUIPositionChangedListener listener : positionListeners) {
                listener.onChanged((byte) (refreshing ? 1 : 0), indicator);
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        // Returns early when no refresh is running, so repeated calls have no effect.
        if (!refreshing) {
            return;
        }
        RefreshCompleteHook hook = new RefreshCompleteHook();
        // The hook matches the side that started the refresh. Without one, the header or footer is
        // hidden at once.
        OnHookRefreshCompleteCallback callback = refreshingHeader ? headerHook : footerHook;
        if (callback != null) {
            callback.onHook(hook);
        } else {
            hook.complete();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // The down is never intercepted, so the child still receives the gesture and can
            // scroll or be tapped.
            return false;
        }
        // Taking the gesture on the first qualifying move sends the rest of it, including the
        // lift, to onTouchEvent, and the child gets a cancel.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(event) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // When no child took the down, returning true here keeps the following events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // The direction is measured again at lift from the down point, so a pull brought
                // back inside the slop starts nothing.
                int direction = pullDirection(event);
                if (direction != 0) {
                    startRefresh(direction > 0);
                }
                return true;
            default:
                return true;
        }
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its bottom, else 0. */
    private int pullDirection(MotionEvent event) {
        float dy = event.getY() - downY;
        float dx = event.getX() - downX;
        // touchSlop is the platform's scaled slop in pixels: with a slop of 8, a 6-pixel drag is
        // ignored. When sideways drags are excluded, dx 40 against dy 30 returns 0.
        if (refreshing || contentView == null || Math.abs(dy) <= touchSlop
                || (disableWhenAnotherDirectionMove && Math.abs(dx) > Math.abs(dy))) {
            return 0;
        }
        // canScrollVertically(-1) being false means the content is at its top. For example, dy 30
        // with a slop of 8 at the top returns 1.
        if (dy > 0 && !disableRefresh && !contentView.canScrollVertically(-1)) {
            return 1;
        }
        // canScrollVertically(1) being false means the content is at its bottom, so pulling up
        // there loads more.
        if (dy < 0 && !disableLoadMore && !contentView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh(boolean header) {
        // The flags are set before the listener runs, so a listener that calls refreshComplete
        // synchronously ends this refresh at once.
        refreshing = true;
        refreshingHeader = header;
        View view = header ? headerView : footerView;
        if (view != null && keepRefreshView) {
            view.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefreshBegin(header);
        }
    }
}
