/*
 * Binds PersonInfoActivity's thirteen view fields by id and clears them on unbind. Five are
 * RelativeLayout rows, one is an ImageView, one is a Button and six are TextViews. Each lookup
 * fails at once if the id is missing or the view has another type.
 */
package com.renlavel.intelligence.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Using the decor view as root means the layout must be inflated before this binding is
    // created, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // For several rows the resource id and field name differ, for example relateive_user_headimg
    // binds userHeadLayout; the quoted field name is what an error message reports.
    target.userHeadLayout = Utils.findRequiredViewAsType(source, R.id.relateive_user_headimg, "field 'userHeadLayout'", RelativeLayout.class);
    target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.btn_nickname, "field 'nickNameLayout'", RelativeLayout.class);
    target.updateNickName = Utils.findRequiredViewAsType(source, R.id.updateNickName, "field 'updateNickName'", TextView.class);
    target.passWordLayout = Utils.findRequiredViewAsType(source, R.id.btn_password, "field 'passWordLayout'", RelativeLayout.class);
    target.updatePwdBtn = Utils.findRequiredViewAsType(source, R.id.updatePwdBtn, "field 'updatePwdBtn'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'phoneLayout'", RelativeLayout.class);
    target.updateTeleBtn = Utils.findRequiredViewAsType(source, R.id.updateTeleBtn, "field 'updateTeleBtn'", TextView.class);
    // commonBackBtn is looked up as a Button while the labels are TextViews; changing a view's
    // class in the layout requires changing the type here too.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.textNameInfo = Utils.findRequiredViewAsType(source, R.id.textNameInfo, "field 'textNameInfo'", TextView.class);
    target.nameInfo = Utils.findRequiredViewAsType(source, R.id.nameInfo, "field 'nameInfo'", TextView.class);
    target.imageNameInfo = Utils.findRequiredViewAsType(source, R.id.imageNameInfo, "field 'imageNameInfo'", ImageView.class);
    target.nameInfoLayout = Utils.findRequiredViewAsType(source, R.id.nameInfoLayout, "field 'nameInfoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, matching the thirteen bound above, so no view stays
    // referenced by the activity.
    target.userHeadLayout = null;
    target.nickNameLayout = null;
    target.updateNickName = null;
    target.passWordLayout = null;
    target.updatePwdBtn = null;
    target.phoneLayout = null;
    target.updateTeleBtn = null;
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.textNameInfo = null;
    target.nameInfo = null;
    target.imageNameInfo = null;
    target.nameInfoLayout = null;
  }
}
