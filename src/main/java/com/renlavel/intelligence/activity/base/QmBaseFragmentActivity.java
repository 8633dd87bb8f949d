/*
 * Base screen for fragment hosts. Its onCreate runs a fixed order: layout, view binding, initView
 * and then initData. Subclasses hook into these overridable methods, so they should not repeat
 * that work in their own onCreate.
 */
package com.renlavel.intelligence.activity.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.renlavel.intelligence.manager.AppManager;

import roboguice.activity.RoboFragmentActivity;

/**
 * Base of the screens that host fragments. A screen names its layout by overriding either
 * getLayoutId or getContentView; its views are then bound and initView sets them up.
 */
public abstract class QmBaseFragmentActivity extends RoboFragmentActivity {

    @Inject
    protected AppManager qmActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0, the default when neither method is overridden, skips binding, initView
        // and initData together.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
            initView();
            initData();
        }
    }

    /**
     * Falls back to getContentView, so overriding either method works. If both are overridden,
     * getLayoutId decides.
     */
    protected int getLayoutId() {
        return getContentView();
    }

    protected int getContentView() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
