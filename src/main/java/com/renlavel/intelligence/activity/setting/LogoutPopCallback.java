/*
 * Answers the logout confirmation dialog: confirming starts SettingActivity's LogoutTask, while
 * cancel and dismiss do nothing.
 */
package com.renlavel.intelligence.activity.setting;

import com.renlavel.intelligence.component.SimpleConfirmDialog;

class LogoutPopCallback implements SimpleConfirmDialog.ActionListener {
    final SettingActivity activity;

    LogoutPopCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // LogoutTask is an inner class, so it is created on the activity instance; the task never
        // reads its empty-string argument.
        activity.new LogoutTask().execute(new String[]{""});
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
