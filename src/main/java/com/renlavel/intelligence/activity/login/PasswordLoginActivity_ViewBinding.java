/*
 * Binds each view field of PasswordLoginActivity to the view with the matching id under a root
 * view, and sets them all back to null in unbind. Lookups use Butter Knife's
 * findRequiredViewAsType, which throws when an id is missing or the view is not of the requested
 * class. The one-argument constructor searches from the window's decor view, so the content layout
 * must already be set.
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

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind so that a second call
     * throws.
     */
    private PasswordLoginActivity target;

    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
        // Searching from the decor view covers the whole window, including the top bar with the
        // back button and title.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
        this.target = target;

        // A missing id throws here, and the fields after it are left unset.
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.editUsername, "field 'editUsername'", EditText.class);
        target.clear_img = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clear_img'", ImageView.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
        target.showPwdBtn = Utils.findRequiredViewAsType(source, R.id.showPwdBtn, "field 'showPwdBtn'", ImageView.class);
        // container must be a LinearLayout in this layout. The activity anchors its popup to this
        // view.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.imgClearPassword = Utils.findRequiredViewAsType(source, R.id.imgClearPassword, "field 'imgClearPassword'", ImageView.class);
        // The check-code row is required even while hidden, so it has to be present in the layout.
        target.checkCodeLayout = Utils.findRequiredViewAsType(source, R.id.checkCodeLayout, "field 'checkCodeLayout'", RelativeLayout.class);
        target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.editCheckCode, "field 'editCheckCode'", EditText.class);
        // The id check_code_btn fills the field checkCodeBtn; id and field names differ here only.
        target.checkCodeBtn = Utils.findRequiredViewAsType(source, R.id.check_code_btn, "field 'checkCodeBtn'", ImageView.class);
        target.password_login = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'password_login'", TextView.class);
        target.serviceLine = Utils.findRequiredViewAsType(source, R.id.serviceLine, "field 'serviceLine'", TextView.class);
        target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
        target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped before the fields are cleared.
        this.target = null;

        // Every field bound in the constructor is nulled here, so the views can be freed while the
        // activity object lives on.
        target.editUsername = null;
        target.clear_img = null;
        target.editPassword = null;
        target.loginBtn = null;
        target.showPwdBtn = null;
        target.container = null;
        target.imgClearPassword = null;
        target.checkCodeLayout = null;
        target.editCheckCode = null;
        target.checkCodeBtn = null;
        target.password_login = null;
        target.serviceLine = null;
        target.commonBackBtn = null;
        target.centerTopTitle = null;
    }
}
