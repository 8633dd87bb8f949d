/*
 * Click listener for the second button; each tap sends an analytics event named "tempbutton" with
 * the owning MainActivity as context.
 */
package com.briderel.analyse;

import android.view.View;

import analytics.Analytics;

class Tempbutton1Listener implements View.OnClickListener {

    final MainActivity activity;

    Tempbutton1Listener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(activity, "tempbutton");
    }
}
