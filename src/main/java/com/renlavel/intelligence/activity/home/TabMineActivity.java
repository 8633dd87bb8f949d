package com.renlavel.intelligence.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligencea.R;

/**
 * Tab 2 of the main screen, hosted by MainActivity.
 */
public class TabMineActivity extends QmBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.centerTopTitle)).setText(TabHelper.TAB_TITLES[2]);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tab_layout;
    }
}
