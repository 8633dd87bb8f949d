/*
 * Binds the real-name verification screen's views into the activity's fields with Butter Knife's
 * Utils, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one accepts any root view. Only one unbind is allowed per binding,
 * because the first call drops the target reference and a second call throws.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class VerifiedRealNameActivity_ViewBinding implements Unbinder {
  private VerifiedRealNameActivity target;

  @UiThread
  public VerifiedRealNameActivity_ViewBinding(VerifiedRealNameActivity target) {
    // Searches the whole window, so the activity's layout must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedRealNameActivity_ViewBinding(VerifiedRealNameActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has
    // another class, and the quoted field name goes into that error message.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'backFinishBtn'", Button.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.realNameEdit, "field 'realNameEdit'", EditText.class);
    target.personIdCardEdit = Utils.findRequiredViewAsType(source, R.id.personIdCardEdit, "field 'personIdCardEdit'", EditText.class);
    target.completeBinding = Utils.findRequiredViewAsType(source, R.id.completeBinding, "field 'completeBinding'", ShapeTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.serviceTips = Utils.findRequiredViewAsType(source, R.id.serviceTips, "field 'serviceTips'", TextView.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    // These two clear icons are the views the focus listeners and text watchers toggle, so they
    // must be bound before any of those listeners runs.
    target.imgClearRealName1 = Utils.findRequiredViewAsType(source, R.id.imgClearRealName1, "field 'imgClearRealName1'", ImageView.class);
    target.imgClearCertId1 = Utils.findRequiredViewAsType(source, R.id.imgClearCertId1, "field 'imgClearCertId1'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VerifiedRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing twice.
    this.target = null;

    // Setting every field to null leaves the activity holding no references to the bound views.
    target.backFinishBtn = null;
    target.realNameEdit = null;
    target.personIdCardEdit = null;
    target.completeBinding = null;
    target.container = null;
    target.serviceTips = null;
    target.centerTopTitle = null;
    target.imgClearRealName1 = null;
    target.imgClearCertId1 = null;
  }
}
