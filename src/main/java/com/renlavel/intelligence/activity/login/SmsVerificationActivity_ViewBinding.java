/*
 * Connects the SmsVerificationActivity view fields to views in its layout by resource ID, and
 * clears them again on unbind.
 */
package com.renlavel.intelligence.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.VerificationCodeView;
import com.renlavel.intelligencea.R;

public class SmsVerificationActivity_ViewBinding implements Unbinder {
  private SmsVerificationActivity target;

  @UiThread
  public SmsVerificationActivity_ViewBinding(SmsVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsVerificationActivity_ViewBinding(SmsVerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'mVerificationCodeView'", VerificationCodeView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.textCountDown, "field 'textCountDown'", TextView.class);
    target.textResend = Utils.findRequiredViewAsType(source, R.id.textResend, "field 'textResend'", TextView.class);
    target.aginst_send = Utils.findRequiredViewAsType(source, R.id.aginst_send, "field 'aginst_send'", TextView.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsVerificationActivity target = this.target;
    // A second unbind throws, because the target reference is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is set back to null, so views must not be used after
    // unbinding.
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.mVerificationCodeView = null;
    target.textCountDown = null;
    target.textResend = null;
    target.aginst_send = null;
    target.countdownLayout = null;
    target.container = null;
  }
}
