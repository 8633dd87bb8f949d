/*
 * Click handler for the dialog's cancel button. It dismisses the helper's dialog and sets the
 * dialog field to null so the next show() builds a new one. It then starts MainActivity with
 * isTurnByHtml set and mainTabIndex 0. Any exception is only printed.
 */
package com.renlavel.intelligence.component;

import android.content.Intent;
import android.view.View;

import com.renlavel.intelligence.activity.home.MainActivity;

class MainRedirectListener implements View.OnClickListener {
    final AlertDialogHelper owner;

    MainRedirectListener(AlertDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.dialog.dismiss();
            owner.dialog = null;
            //返回
            Intent intent = new Intent(owner.context, MainActivity.class);
            intent.putExtra("isTurnByHtml", true);
            intent.putExtra("mainTabIndex", 0);
            owner.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
