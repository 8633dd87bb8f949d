/*
 * Base screen. After RoboActivity's onCreate has injected the fields, it sets the layout that the
 * subclass returns and binds the annotated views. A subclass can use its views only after calling
 * super.onCreate.
 */
package com.renlavel.intelligence.activity.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.renlavel.intelligence.manager.AppManager;

import roboguice.activity.RoboActivity;

/**
 * Base of the app's screens: injects the fields, sets the layout that getContentView names and
 * binds its views (the screens' *_ViewBinding classes).
 */
public abstract class QmBaseActivity extends RoboActivity {

    @Inject
    protected AppManager qmActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
    }

    protected abstract int getContentView();
}
