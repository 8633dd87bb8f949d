/*
 * Binds AboutActivity's annotated view fields to views found by id, and clears them again on
 * unbind. Each field is looked up under the given root view and cast to its declared type. unbind
 * drops the target first, so the binding can be cleared only once.
 */
package com.renlavel.intelligence.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the lookup starts at the window's decor view, which holds the whole
    // content, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // the view has another type; the quoted field name goes into that message.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'topCenterTitle'", TextView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
    target.btnServiceClause = Utils.findRequiredViewAsType(source, R.id.btnServiceClause, "field 'btnServiceClause'", TextView.class);
    target.btnUserAgreement = Utils.findRequiredViewAsType(source, R.id.btnUserAgreement, "field 'btnUserAgreement'", TextView.class);
    target.textCompanyNet = Utils.findRequiredViewAsType(source, R.id.textCompanyNet, "field 'textCompanyNet'", TextView.class);
    target.textCompanyPhone = Utils.findRequiredViewAsType(source, R.id.textCompanyPhone, "field 'textCompanyPhone'", TextView.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.textCompany, "field 'textCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no reference to its views after unbinding.
    target.commonBackBtn = null;
    target.topCenterTitle = null;
    target.textVersion = null;
    target.btnServiceClause = null;
    target.btnUserAgreement = null;
    target.textCompanyNet = null;
    target.textCompanyPhone = null;
    target.textCompany = null;
  }
}
