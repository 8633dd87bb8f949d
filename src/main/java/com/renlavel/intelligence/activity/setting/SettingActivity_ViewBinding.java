/*
 * Fills SettingActivity's five annotated view fields by id and type, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must be in place
 * first, while the second constructor accepts any root. After one unbind the target is gone, and a
 * second call throws IllegalStateException.
 */
package com.renlavel.intelligence.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.login_quit = Utils.findRequiredViewAsType(source, R.id.login_quit, "field 'login_quit'", ShapeTextView.class);
    // The field name differs from its id: selectorButton is bound to quiet_btn, the id that
    // SettingActivity.onClick matches for the push toggle.
    target.selectorButton = Utils.findRequiredViewAsType(source, R.id.quiet_btn, "field 'selectorButton'", TextView.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.login_quit = null;
    target.selectorButton = null;
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.container = null;
  }
}
