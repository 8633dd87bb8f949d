/*
 * Binds nine views of ShUserLoginActivity to its fields by id and nulls every one of them again on
 * unbind.
 */
package com.renlavel.intelligence.shenhe.activity;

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

public class ShUserLoginActivity_ViewBinding implements Unbinder {
  private ShUserLoginActivity target;

  @UiThread
  public ShUserLoginActivity_ViewBinding(ShUserLoginActivity target) {
    // Without an explicit root the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShUserLoginActivity_ViewBinding(ShUserLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
    // field name is what appears in that error message.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.text_tip_r = Utils.findRequiredViewAsType(source, R.id.text_tip_r, "field 'text_tip_r'", TextView.class);
    target.text_tip_ys = Utils.findRequiredViewAsType(source, R.id.text_tip_ys, "field 'text_tip_ys'", TextView.class);
    target.btn_check_agree = Utils.findRequiredViewAsType(source, R.id.btn_check_agree, "field 'btn_check_agree'", CheckBox.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
    target.clear_img = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clear_img'", ImageView.class);
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShUserLoginActivity target = this.target;
    // Guards against a repeated unbind: the target is nulled before its fields are cleared, so a
    // second call fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
