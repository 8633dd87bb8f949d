/*
 * SmoothRefreshLayout calls onRefreshBegin once per accepted pull, from its onTouchEvent when the
 * finger lifts.
 */
package com.renlavel.intelligence.component.refreshlayout;

/**
 * Told by SmoothRefreshLayout when a pull starts a refresh: true for the header (pull down),
 * false for the footer (pull up, load more).
 */
public abstract class RefreshListener {

    public abstract void onRefreshBegin(boolean isRefresh);
}
