/*
 * Binds AnalysisAgainstHeader's views by id and routes clicks on the record and lineup tabs
 * through AnalysisHeaderClickListener and AnalysisHeaderSecondClickListener, each built from this
 * binding and the header. unbind clears every bound field and removes both click listeners, and
 * can run only once.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisAgainstHeader_ViewBinding implements Unbinder {
  private AnalysisAgainstHeader target;

  /**
   * Kept so unbind can detach the click listeners after the header's fields are nulled.
   */
  private View tabRecordView;
  private View tabLineupView;
  @UiThread
  public AnalysisAgainstHeader_ViewBinding(AnalysisAgainstHeader target) {
    this(target, target);
  }

  @UiThread
  public AnalysisAgainstHeader_ViewBinding(AnalysisAgainstHeader target, View source) {
    this.target = target;

    target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
    target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
    // findRequiredView throws when the source has no view with this id; the message names both the
    // field and the click method bound to it.
    View view = Utils.findRequiredView(source, R.id.tab_record, "field 'tabRecord' and method 'onViewClicked'");
    target.tabRecord = Utils.castView(view, R.id.tab_record, "field 'tabRecord'", RadioButton.class);
    tabRecordView = view;
    view.setOnClickListener(new AnalysisHeaderClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tab_lineup, "field 'tabLineup' and method 'onViewClicked'");
    target.tabLineup = Utils.castView(view, R.id.tab_lineup, "field 'tabLineup'", RadioButton.class);
    tabLineupView = view;
    view.setOnClickListener(new AnalysisHeaderSecondClickListener(this,target));
    // The reference tab is looked up but gets no click listener.
    target.tabReference = Utils.findRequiredViewAsType(source, R.id.tab_reference, "field 'tabReference'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisAgainstHeader target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.noGalleryView = null;
    target.tabRecord=null;
    target.tabLineup=null;
    target.tabReference = null;

    // Removing the listeners drops the tabs' references to them, and through them to this binding
    // and the header.
    tabRecordView.setOnClickListener(null);
    tabRecordView = null;
    tabLineupView.setOnClickListener(null);
    tabLineupView = null;

  }
}
