/*
 * Binds each view field of FindBackPasswordActivity to the view with the matching id under a root
 * view, and sets them all back to null in unbind. Lookups go through Butter Knife's
 * findRequiredViewAsType, which throws when an id is missing or the view is not of the requested
 * class. The one-argument constructor searches from the activity window's decor view, so it only
 * works once the content layout is in place.
 */
package com.renlavel.intelligence.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class FindBackPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; it is null after unbind, and that is how a second unbind call
     * is detected.
     */
    private FindBackPasswordActivity target;

    @UiThread
    public FindBackPasswordActivity_ViewBinding(FindBackPasswordActivity target) {
        // Uses the decor view as root so that every view in the window, toolbar included, can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindBackPasswordActivity_ViewBinding(FindBackPasswordActivity target, View source) {
        // The reference is kept only so unbind can reach the same activity later.
        this.target = target;

        // Fields are assigned one by one, so if an id is missing the exception stops the
        // constructor and every field after it stays unset. The quoted field name is used only in
        // that error message.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", ShapeTextView.class);
        target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.editVerifyCode, "field 'editVerifyCode'", EditText.class);
        target.btnYanZhengMa = Utils.findRequiredViewAsType(source, R.id.btnYanZhengMa, "field 'btnYanZhengMa'", TextView.class);
        target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
        target.textCountDown = Utils.findRequiredViewAsType(source, R.id.textCountDown, "field 'textCountDown'", TextView.class);
        target.textResend = Utils.findRequiredViewAsType(source, R.id.textResend, "field 'textResend'", TextView.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
        target.showPwdBtn = Utils.findRequiredViewAsType(source, R.id.showPwdBtn, "field 'showPwdBtn'", ImageView.class);
        target.serviceLine = Utils.findRequiredViewAsType(source, R.id.serviceLine, "field 'serviceLine'", TextView.class);
        target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
        target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
        target.clear_img = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clear_img'", ImageView.class);
        target.imgClearPassword = Utils.findRequiredViewAsType(source, R.id.imgClearPassword, "field 'imgClearPassword'", ImageView.class);
        // The view with id container must be a RelativeLayout for this screen.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindBackPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding lets go of the activity even
        // if a later line throws.
        this.target = null;

        // The fields here match the constructor's one for one. Nulling them lets the views be
        // freed while the activity object is still referenced.
        target.editPhone = null;
        target.btnNext = null;
        target.editVerifyCode = null;
        target.btnYanZhengMa = null;
        target.countdownLayout = null;
        target.textCountDown = null;
        target.textResend = null;
        target.editPwd = null;
        target.showPwdBtn = null;
        target.serviceLine = null;
        target.commonBackBtn = null;
        target.centerTopTitle = null;
        target.clear_img = null;
        target.imgClearPassword = null;
        target.container = null;
    }
}
