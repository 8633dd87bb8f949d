/*
 * Binds BindNickNameActivity's view fields by id, including the ShapeTextView confirm button, and
 * clears them on unbind; unbinding twice throws.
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

public class BindNickNameActivity_ViewBinding implements Unbinder {
  private BindNickNameActivity target;

  @UiThread
  public BindNickNameActivity_ViewBinding(BindNickNameActivity target) {
    // The decor view serves as root, so every id below must exist in the activity's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNickNameActivity_ViewBinding(BindNickNameActivity target, View source) {
    this.target = target;

    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.nickNameEditText = Utils.findRequiredViewAsType(source, R.id.nickNameEditText, "field 'nickNameEditText'", EditText.class);
    // The type check covers custom views too: the confirmNickName id must resolve to a
    // ShapeTextView, or binding fails with IllegalStateException.
    target.confirmNickName = Utils.findRequiredViewAsType(source, R.id.confirmNickName, "field 'confirmNickName'", ShapeTextView.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.imgClearNickName = Utils.findRequiredViewAsType(source, R.id.imgClearNickName, "field 'imgClearNickName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNickNameActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.commonBackBtn = null;
    target.nickNameEditText = null;
    target.confirmNickName = null;
    target.centerTopTitle = null;
    target.imgClearNickName = null;
  }
}
