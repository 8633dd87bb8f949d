/*
 * Looks up the four views that ExpertMoreActivity declares with @BindView and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.CommonDefaultPageLayout;

public class ExpertMoreActivity_ViewBinding implements Unbinder {
  private ExpertMoreActivity target;

  @UiThread
  public ExpertMoreActivity_ViewBinding(ExpertMoreActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertMoreActivity_ViewBinding(ExpertMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.expertRecycleView = Utils.findRequiredViewAsType(source, R.id.expertRecycleView, "field 'expertRecycleView'", ListView.class);
    target.noDataOrNetPage = Utils.findRequiredViewAsType(source, R.id.noDataOrNetPage, "field 'noDataOrNetPage'", CommonDefaultPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertMoreActivity target = this.target;
    // target is cleared before the fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.expertRecycleView = null;
    target.noDataOrNetPage = null;
  }
}
