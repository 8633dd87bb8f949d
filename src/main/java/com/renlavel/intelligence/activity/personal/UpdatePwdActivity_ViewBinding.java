/*
 * Wires UpdatePwdActivity's nine bound view fields to views from a layout and clears them again.
 * The one-argument constructor looks them up under the activity window's decor view, and the
 * two-argument one searches the given root. findRequiredViewAsType throws when an id is absent or
 * its view is not of the requested class, so the layout must supply every id with a matching view
 * type. unbind is one-shot: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.renlavel.intelligence.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UpdatePwdActivity target;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when a lookup fails.
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.edit_former_password = Utils.findRequiredViewAsType(source, R.id.edit_former_password, "field 'edit_former_password'", EditText.class);
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    target.edit_new_password_confirm = Utils.findRequiredViewAsType(source, R.id.edit_new_password_confirm, "field 'edit_new_password_confirm'", EditText.class);
    target.imgClearOldPassWord = Utils.findRequiredViewAsType(source, R.id.imgClearOldPassWord, "field 'imgClearOldPassWord'", ImageView.class);
    target.imgClearNewPassWord = Utils.findRequiredViewAsType(source, R.id.imgClearNewPassWord, "field 'imgClearNewPassWord'", ImageView.class);
    target.imgClearNewPassWordAgain = Utils.findRequiredViewAsType(source, R.id.imgClearNewPassWordAgain, "field 'imgClearNewPassWordAgain'", ImageView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference stops the activity from holding on to its views after
    // unbinding.
    target.centerTopTitle = null;
    target.commonBackBtn = null;
    target.edit_former_password = null;
    target.edit_new_password = null;
    target.edit_new_password_confirm = null;
    target.imgClearOldPassWord = null;
    target.imgClearNewPassWord = null;
    target.imgClearNewPassWordAgain = null;
    target.btn_confirm = null;
  }
}
