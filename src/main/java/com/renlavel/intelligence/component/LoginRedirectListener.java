/*
 * Click handler for the dialog's OK button. It dismisses the helper's dialog and sets the dialog
 * field to null so the next show() builds a new one. It then starts the login screen by class name
 * with isLoginErrorFlag set. Any exception, such as from a null dialog, is only printed.
 */
package com.renlavel.intelligence.component;

import android.content.Intent;
import android.view.View;

class LoginRedirectListener implements View.OnClickListener {
    final AlertDialogHelper owner;

    LoginRedirectListener(AlertDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.dialog.dismiss();
            owner.dialog = null;
            //登录
            Intent intent = new Intent();
            intent.setClassName(owner.context, "com.renlavel.intelligence.activity.login.UserLoginActivity");
            intent.putExtra("isLoginErrorFlag", true);
            owner.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
