/*
 * ButterKnife binding for the list base class. It fills mRecyclerView from the analysis_list id
 * under the source view, and unbind clears it. A second unbind throws.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class BaseAnalysisListLayout_ViewBinding implements Unbinder {
  private BaseAnalysisListLayout target;

  @UiThread
  public BaseAnalysisListLayout_ViewBinding(BaseAnalysisListLayout target) {
    this(target, target);
  }

  @UiThread
  public BaseAnalysisListLayout_ViewBinding(BaseAnalysisListLayout target, View source) {
    this.target = target;

    // Fails at bind time if analysis_list is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAnalysisListLayout target = this.target;
    // The null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
