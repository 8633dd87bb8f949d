/*
 * Butter Knife-style binding that looks up jcBiFaLayout for AnalysisOddsFooter and clears it on
 * unbind.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;

public class AnalysisOddsFooter_ViewBinding implements Unbinder {
  private AnalysisOddsFooter target;

  @UiThread
  public AnalysisOddsFooter_ViewBinding(AnalysisOddsFooter target) {
    this(target, target);
  }

  @UiThread
  public AnalysisOddsFooter_ViewBinding(AnalysisOddsFooter target, View source) {
    this.target = target;

    // Fails at bind time if jcBiFaLayout is missing or is not an AnalysisProfitAndLossLayout.
    target.jcBiFaLayout = Utils.findRequiredViewAsType(source, R.id.jcBiFaLayout, "field 'jcBiFaLayout'", AnalysisProfitAndLossLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisOddsFooter target = this.target;
    // Only one unbind is allowed; the second finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.jcBiFaLayout = null;
  }
}
