/*
 * Calls StartActivity.openMain when run; onResume posts it with a two-second delay.
 */
package com.renlavel.intelligence.activity.welcome;

class OpenMainRunnable implements Runnable {
    final StartActivity startActivity;

    OpenMainRunnable(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void run() {
        startActivity.openMain();
    }
}
