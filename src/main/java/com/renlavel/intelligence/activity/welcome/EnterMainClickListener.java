/*
 * Handles the click on the guide's last-page button: it starts MainActivity from the GuideActivity
 * reached through the page-change listener, then finishes the guide so Back does not return to it.
 */
package com.renlavel.intelligence.activity.welcome;

import android.content.Intent;
import android.view.View;

import com.renlavel.intelligence.activity.home.MainActivity;

class EnterMainClickListener implements View.OnClickListener {
    final GuidePageChangeListener pageChangeListener;

    EnterMainClickListener(GuidePageChangeListener guidePageChangeListener) {
        this.pageChangeListener = guidePageChangeListener;
    }

    @Override
    public void onClick(View v) {
        pageChangeListener.guideActivity.startActivity(new Intent(pageChangeListener.guideActivity, MainActivity.class));
        pageChangeListener.guideActivity.finish();
    }
}
