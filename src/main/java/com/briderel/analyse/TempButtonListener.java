/*
 * Click listener that sends an analytics event named "tempbutton" through the owning MainActivity
 * whenever its view is tapped.
 */
package com.briderel.analyse;

import android.view.View;

import analytics.Analytics;

class TempButtonListener implements View.OnClickListener {

    final MainActivity activity;

    TempButtonListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(activity, "tempbutton");
    }
}
