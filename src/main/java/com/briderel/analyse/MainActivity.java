/*
 * Demo screen for the analytics library: it stores app info and a user number via UserConfig,
 * attaches two click listeners that send events, and reports resume and pause to Analytics.
 */
package com.briderel.analyse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import analytics.UserConfig;
import analytics.Analytics;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These are stored first, so they are in place before either button can send an event.
        UserConfig.saveAppInfo(this,"channel__ceshi","version__ceshi","productName__ceshi");
        UserConfig.setUserNo(this, "userNo__ceshi1");

        ((Button)findViewById(R.id.tempbutton)).setOnClickListener(new TempButtonListener(this));
        ((Button)findViewById(R.id.tempbutton1)).setOnClickListener(new Tempbutton1Listener(this));
    }

    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    };

    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    };

}
