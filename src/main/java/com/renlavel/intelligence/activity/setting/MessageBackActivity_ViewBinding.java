/*
 * Fills MessageBackActivity's four annotated view fields from the layout by id and type, and sets
 * them to null on unbind. The one-argument constructor searches the window's decor view, so the
 * content layout must be set first. A second unbind throws, because the first one drops the
 * target.
 */
package com.renlavel.intelligence.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class MessageBackActivity_ViewBinding implements Unbinder {
  private MessageBackActivity target;

  @UiThread
  public MessageBackActivity_ViewBinding(MessageBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageBackActivity_ViewBinding(MessageBackActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, naming the field
    // in the message.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
    target.messageBack = Utils.findRequiredViewAsType(source, R.id.messageBack, "field 'messageBack'", EditText.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the null check above catches repeat
    // calls.
    this.target = null;

    target.commonBackBtn = null;
    target.loginBtn = null;
    target.messageBack = null;
    target.centerTopTitle = null;
  }
}
