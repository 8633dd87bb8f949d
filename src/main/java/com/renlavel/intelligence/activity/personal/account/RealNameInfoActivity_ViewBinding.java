/*
 * Assigns RealNameInfoActivity's four bound view fields from a layout root, which is the
 * activity's decor view by default, and clears them in unbind. Each lookup throws if the id is
 * missing or the view is of another class. unbind stores null in target before clearing the
 * fields, so calling it twice throws IllegalStateException.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  @UiThread
  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    // Delegates with the whole window's decor view as the search root, so the ids may sit anywhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target, View source) {
    this.target = target;

    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.update_real_name = Utils.findRequiredViewAsType(source, R.id.update_real_name, "field 'update_real_name'", TextView.class);
    target.update_id_card_num = Utils.findRequiredViewAsType(source, R.id.update_id_card_num, "field 'update_id_card_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTopTitle = null;
    target.commonBackBtn = null;
    target.update_real_name = null;
    target.update_id_card_num = null;
  }
}
