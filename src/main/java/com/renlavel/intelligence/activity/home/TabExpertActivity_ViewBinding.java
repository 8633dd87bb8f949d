/*
 * Looks up the four title-bar views of TabExpertActivity by id inside a source view and stores
 * them in its fields; unbind clears those fields and the stored target, so a second unbind throws.
 */
package com.renlavel.intelligence.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;

public class TabExpertActivity_ViewBinding implements Unbinder {
  private TabExpertActivity target;

  @UiThread
  public TabExpertActivity_ViewBinding(TabExpertActivity target) {
    // With no source given, views are found from the activity's window decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabExpertActivity_ViewBinding(TabExpertActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view is not of the given class; the quoted field name
    // goes into that error message.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.containMainLayout = Utils.findRequiredViewAsType(source, R.id.containMainLayout, "field 'containMainLayout'", LinearLayout.class);
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.topRightBtn, "field 'topRightBtn'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TabExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.containMainLayout = null;
    target.topRightBtn = null;
  }
}
