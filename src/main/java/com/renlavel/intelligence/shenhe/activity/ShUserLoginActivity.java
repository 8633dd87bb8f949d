/*
 * Takes a phone number and agreement consent and opens SMS verification, or opens password login
 * or one of two agreement pages. initViews wires the checkbox, text watcher and focus listener,
 * and all clicks go through one onClick switch. Both login routes are started for result. A
 * RESULT_OK return under request code 1000, 1001 or 1002 is passed up to this screen's caller
 * before it finishes, which is how ShTabMineActivity learns that login succeeded.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.PasswordLoginActivity;
import com.renlavel.intelligence.activity.login.SmsVerificationActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;
import app.util.ValidationUtils;

public class ShUserLoginActivity extends QmBaseActivity implements View.OnClickListener {

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.text_tip_r)
    TextView text_tip_r;
    @BindView(R.id.text_tip_ys)
    TextView text_tip_ys;
    @BindView(R.id.btn_check_agree)
    CheckBox btn_check_agree;
    @BindView(R.id.loginBtn)
    ShapeTextView loginBtn;
    @BindView(R.id.clear_img)
    ImageView clear_img;
    @BindView(R.id.password_login)
    TextView passwordLogin;
    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews uses the bound view fields, so it must run after super.onCreate.
        initViews();
    }

    @Override
    protected int getContentView() {
        return R.layout.sh_login_login;
    }

    private void initViews() {
        commonBackBtn.setVisibility(View.VISIBLE);
        centerTopTitle.setText("登录");
        commonBackBtn.setOnClickListener(this);
        text_tip_r.setOnClickListener(this);
        text_tip_ys.setOnClickListener(this);
        btn_check_agree.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        passwordLogin.setOnClickListener(this);
        clear_img.setOnClickListener(this);

        // Separate listener classes receive this activity and react to checkbox changes and to
        // edits and focus on the phone field.
        btn_check_agree.setOnCheckedChangeListener(new LoginCheckedListener(this));
        phoneNumber.addTextChangedListener(new PhoneTextWatcher(this));
        phoneNumber.setOnFocusChangeListener(new PhoneFocusListener(this));
    }

    @Override
    public void onClick(View v) {
        // Any exception from a click branch is printed and swallowed, leaving the screen as it
        // was; the checkbox is registered here too but has no case, so its clicks do nothing in
        // this switch.
        try {
            switch (v.getId()) {
                case R.id.commonBackBtn:// 回退
                    finish();
                    break;
                case R.id.clear_img:
                    phoneNumber.setText("");
                    break;
                case R.id.text_tip_r:
                    openAgreement(0);
                    break;
                case R.id.text_tip_ys:
                    openAgreement(1);
                    break;
                case R.id.loginBtn:// 登录
                    attemptLogin();
                    break;
                case R.id.password_login:// 密码登录
                    openPasswordLogin();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  private void openPasswordLogin(){
    startActivityForResult(new Intent(this, PasswordLoginActivity.class),1001);
  }
  /**
   * Type 0 opens the service agreement URL and any other value opens the privacy URL, passed to
   * the detail page as "linkUrl".
   */
  private void openAgreement(int type) {
        String url;
        if (type == 0) {
            url = AppConfig.serviceAgreementUrl;
        } else {
            url = AppConfig.privacyUrl;
        }
        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three login paths report success the same way, so this screen forwards RESULT_OK and
        // closes.
        if (resultCode == RESULT_OK &&
                (1000 == requestCode
                        || 1001 == requestCode
                        || 1002 == requestCode)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The phone check runs before the consent check, so an invalid number is reported even when
     * the box is unticked; only when both pass is the number sent on as "phoneNumber" under
     * request code 1002.
     */
    private void attemptLogin() {
        String phone = phoneNumber.getText().toString();
        // check valid phone number
        if (!isValidPhone(phone)) {
            ToastUtil.showToast(this, getResources().getString(R.string.phone_number_invalid_warning));
        } else if (!btn_check_agree.isChecked()) {
            ToastUtil.showToast(this, "请勾选相关协议");
        } else {
            // jump to the veryfication page for the further steps
            Intent intent = new Intent(this, SmsVerificationActivity.class);
            intent.putExtra("phoneNumber", phone);
            startActivityForResult(intent, 1002);
        }
    }

    private boolean isValidPhone(String phone) {
        return ValidationUtils.isValidPhone(phone);
    }

}
