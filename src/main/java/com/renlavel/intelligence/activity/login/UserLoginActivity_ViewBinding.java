/*
 * Connects the UserLoginActivity view fields to views in its layout by resource ID, and clears
 * them again on unbind.
 */
package com.renlavel.intelligence.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.text_tip_r = Utils.findRequiredViewAsType(source, R.id.text_tip_r, "field 'text_tip_r'", TextView.class);
    target.text_tip_ys = Utils.findRequiredViewAsType(source, R.id.text_tip_ys, "field 'text_tip_ys'", TextView.class);
    target.btn_check_agree = Utils.findRequiredViewAsType(source, R.id.btn_check_agree, "field 'btn_check_agree'", CheckBox.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
    target.clear_img = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clear_img'", ImageView.class);
    // The ID password_login is stored in the field passwordLogin, and phone_number in phoneNumber;
    // the field names differ from the IDs.
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws, because the target reference is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is set back to null, so views must not be used after
    // unbinding.
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.text_tip_r = null;
    target.text_tip_ys = null;
    target.btn_check_agree = null;
    target.loginBtn = null;
    target.clear_img = null;
    target.passwordLogin = null;
    target.phoneNumber = null;
  }
}
