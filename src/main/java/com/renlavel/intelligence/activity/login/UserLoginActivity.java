package com.renlavel.intelligence.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import app.util.ValidationUtils;

/**
 * 手机号登录界面
 */
public class UserLoginActivity extends QmBaseActivity implements View.OnClickListener {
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
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.login_login;
    }

    private void initView() {
        commonBackBtn.setVisibility(View.VISIBLE);
        centerTopTitle.setText("登录");

        commonBackBtn.setOnClickListener(this);
        text_tip_r.setOnClickListener(this);
        text_tip_ys.setOnClickListener(this);
        btn_check_agree.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        passwordLogin.setOnClickListener(this);
        clear_img.setOnClickListener(this);

        btn_check_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is only restyled, never disabled; submitPhoneNumber checks the number
                // again. The colors are opaque ARGB values.
                if (s.length() == 11 && isValidPhone(s.toString())) {
                    loginBtn.setSolidColor(0xFF0180FF);
                    loginBtn.setTextColor(0xFFFFFFFF);
                    clear_img.setVisibility(View.VISIBLE);
                } else {
                    loginBtn.setSolidColor(0xFFF0F0F0);
                    loginBtn.setTextColor(0xFFAAAAAA);
                    clear_img.setVisibility(View.GONE);
                }
            }
        });

        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The clear icon shows only while the field has focus and contains text.
                    if (phoneNumber.getText().toString().length() == 0) {
                        clear_img.setVisibility(View.GONE);
                    } else {
                        clear_img.setVisibility(View.VISIBLE);
                    }
                } else {
                    clear_img.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Exceptions from any click handler are printed and swallowed.
        try {
            switch (v.getId()) {
                case R.id.commonBackBtn:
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
                case R.id.loginBtn:
                    submitPhoneNumber();
                    break;
                case R.id.password_login:
                    openPasswordLogin();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开密码登录界面
    private void openPasswordLogin() {
        Intent intent = new Intent(this, PasswordLoginActivity.class);
        // Request codes: 1001 for password login and 1002 for SMS login. onActivityResult also
        // accepts 1000.
        startActivityForResult(intent, 1001);
    }

    //打开用户协议/隐私政策
    private void openAgreement(int type) {
        // Type 0 opens the service agreement; any other value opens the privacy policy.
        String url = type == 0 ? AppConfig.serviceAgreementUrl : AppConfig.privacyUrl;
        Intent intent = new Intent().setClassName(this, "com.renlavel.intelligence.activity.information.ActionDetailActivity");
        intent.putExtra("linkUrl", url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success from one of these request codes closes this screen with RESULT_OK.
        if (resultCode == RESULT_OK
                && (requestCode == 1000 || requestCode == 1001 || requestCode == 1002)) {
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
     * 提交手机号
     */
    private void submitPhoneNumber() {
        String phoneNumberStr = phoneNumber.getText().toString();

        // The number is validated before the agreement box, so an invalid number is reported first
        // even when the box is unchecked.
        if (!isValidPhone(phoneNumberStr)) {
            ToastUtil.showToast(this, getResources().getString(R.string.phone_number_invalid_warning));
        } else if (!btn_check_agree.isChecked()) {
            ToastUtil.showToast(this, "请勾选相关协议");
        } else {
            Intent intent = new Intent(UserLoginActivity.this, SmsVerificationActivity.class);
            // SmsVerificationActivity reads this extra under the same key.
            intent.putExtra("phoneNumber", phoneNumberStr);
            startActivityForResult(intent, 1002);
        }
    }

    private boolean isValidPhone(String phoneNumber) {
        return ValidationUtils.isValidPhone(phoneNumber);
    }

}
