/*
 * Shows the signed-in user's profile (nickname, masked phone number, password status and real-name
 * status) and opens the editors for them. Values come from UserInfoManager.getUserInfo when the
 * screen is created. Each editor is started for a result under its own request code: 100 for
 * nickname, 101 and 102 for password, and 1000 for real-name. onActivityResult then updates only
 * the matching label. realName and idCardNum hold masked values set by loadRealNameInfo, and
 * onClick uses them to choose between verifying and showing real-name details.
 */
package com.renlavel.intelligence.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.login.FindBackPasswordActivity;
import com.renlavel.intelligence.activity.personal.account.RealNameInfoActivity;
import com.renlavel.intelligence.activity.personal.account.VerifiedRealNameActivity;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

/*个人资料*/
public class PersonInfoActivity extends QmBaseActivity implements View.OnClickListener {

    @Inject
    private UserInfoManager userUtils;
    @Inject
    private UserBean userBean;

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;//返回按钮
    @BindView(R.id.btn_nickname)
    RelativeLayout nickNameLayout;//修改昵称
    @BindView(R.id.btn_password)
    RelativeLayout passWordLayout;// 修改密码
    @BindView(R.id.updateNickName)
    TextView updateNickName;// 修改昵称控件
    @BindView(R.id.updatePwdBtn)
    TextView updatePwdBtn;// 修改密码控件
    @BindView(R.id.btn_phone)
    RelativeLayout phoneLayout;// 修改手机号码
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;//标题
    @BindView(R.id.relateive_user_headimg)
    RelativeLayout  userHeadLayout;//修改头像布局
    @BindView(R.id.updateTeleBtn)
    TextView updateTeleBtn;//修改手机号码
    @BindView(R.id.textNameInfo)
    TextView textNameInfo;//名字信息
    @BindView(R.id.nameInfo)
    TextView nameInfo;//修改实名认证控件
    @BindView(R.id.imageNameInfo)
    ImageView imageNameInfo;
    @BindView(R.id.nameInfoLayout)
    RelativeLayout nameInfoLayout;//实名认证布局

    /**
     * Both hold masked text, not raw data: they are what RealNameInfoActivity receives and what
     * decides whether verification counts as done.
     */
    private  String realName;//真实姓名
    private  String idCardNum;//身份证号码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // refreshUserInfo is called only here, so later changes reach the labels through
        // onActivityResult rather than by a full reload.
        refreshUserInfo();
    }

    private void initViews() {
        centerTopTitle.setText("个人资料");
        commonBackBtn.setVisibility(View.VISIBLE);
        commonBackBtn.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        passWordLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        nameInfoLayout.setOnClickListener(this);

    }

    /**
     * 刷新UI上用户信息
     */
    private void refreshUserInfo() {
        userBean = userUtils.getUserInfo();
        if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNickName())) {
            updateNickName.setText(userBean.getUserAccountBean().getNickName());
        } else {
            updateNickName.setText("设置");
        }
        // 手机号码
        String phoneNum = userUtils.getUserInfo().getUserAccountBean()
                .getMobileId();
        // Only the masked form of the mobile id is put on screen.
        updateTeleBtn.setText(AppUtils.maskMiddle(phoneNum));
        // 密码
        if (userUtils.getUserInfo() != null
                && userUtils.getUserInfo().getUserAccountBean() != null
                && "1".equals(userUtils.getUserInfo().getUserAccountBean().getHasPwd())) {
            // Only the string "1" means a password exists; any other value, including null, shows
            // "未设置".
            updatePwdBtn.setText("修改");
        } else {
            updatePwdBtn.setText("未设置");
        }
        //实名认证
        loadRealNameInfo();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Only the bean is reloaded here; the labels keep what onCreate or onActivityResult last
        // set.
        userBean = userUtils.getUserInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.person_info_layout;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled editor, leaves every label
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                try {
                    // For request 100 a null Intent would throw on getStringExtra; the catch below
                    // logs it and the label stays as it was.
                    if (requestCode == 100) {
                        // 修改昵称
                        String nickname = data.getStringExtra("nickname");
                        updateNickName.setText(nickname);
                    } else if (requestCode == 101 || requestCode == 102) {
                        // 修改密码
                        updatePwdBtn.setText("修改");
                    } else if (requestCode == 1000) { // 实名认证
                        // Real-name success is acted on only when data is returned; with null data
                        // the labels are not refreshed even on RESULT_OK.
                        if (data == null) {
                            return;
                        }
                        // Reloaded first so loadRealNameInfo reads the current stored name and
                        // cert id, not the values loaded earlier.
                        userBean = userUtils.getUserInfo();
                        loadRealNameInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonBackBtn:
                back(v);
                break;
            case R.id.btn_nickname:
                openNickNameEditor(v);
                break;
            case R.id.btn_password:
                openPasswordEditor(v);
                break;
            case R.id.nameInfoLayout:
                // The check uses the masked fields from loadRealNameInfo: if either is empty the
                // user goes to verification, otherwise to the details screen.
                if (TextUtils.isEmpty(realName)
                        || TextUtils.isEmpty(idCardNum)) {
                    startRealNameVerify();
                } else {
                    openRealNameInfo();
                }
        }
    }

    /**
     * 打开实名认证界面
     */
    private void startRealNameVerify() {
        // Request code 1000 is the one onActivityResult matches to reload the real-name labels.
        startActivityForResult(new Intent(this, VerifiedRealNameActivity.class), 1000);
    }


    /**
     * 打开实名认证好的信息展示界面
     */
    private void openRealNameInfo() {
        Intent intent = new Intent(this, RealNameInfoActivity.class);
        // These extras carry the masked strings, so the details screen receives masked values, not
        // the raw name and number.
        intent.putExtra("realName", realName);// 真实姓名
        intent.putExtra("idCardNum", idCardNum);// 身份证号
        startActivity(intent);
    }


    public void back(View v) {
        PersonInfoActivity.this.finish();
    }


    /**
     * 打开修改昵称的界面
     */
    private void openNickNameEditor(View v) {
        // Request code 100 pairs with the "nickname" extra that BindNickNameActivity returns with
        // RESULT_OK.
        startActivityForResult(new Intent(this,
                BindNickNameActivity.class), 100);
    }

    /**
     * 打开修改密码的界面,未设置密码时打开找回密码界面
     */
    private void openPasswordEditor(View v) {
        // Reloaded so the choice below follows the latest stored password flag.
        userBean = userUtils.getUserInfo();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            // A hasPwd of "1" opens the change-password screen. Otherwise, if a mobile number is
            // stored, the find-back flow opens with that number. With neither, the tap does
            // nothing.
            if ("1".equals(userBean.getUserAccountBean().getHasPwd())) {

                startActivityForResult(new Intent(this,
                        UpdatePwdActivity.class), 101);
            } else if (userBean != null
                    && userBean.getUserAccountBean() != null
                    && !TextUtils.isEmpty(userUtils.getUserInfo().getUserAccountBean().getMobileId())
                    ) {
                // 跳转至忘记密码页面
                Intent intent = new Intent(this,
                        FindBackPasswordActivity.class);
                intent.putExtra(
                        "mobileNumber",
                        userUtils.getUserInfo().getUserAccountBean()
                                .getMobileId());
                intent.putExtra("titleName", true);
                // onActivityResult treats 101 and 102 alike and sets the label to "修改".
                startActivityForResult(intent, 102);
            }
        }
    }

    private void loadRealNameInfo() {
        // The empty test below runs on the output of AppUtils.maskHalf and maskMiddle, so bound
        // status depends on the masked strings being non-empty.
        realName = AppUtils.maskHalf(userBean.getUserAccountBean().getName()); // 真实姓名
        idCardNum = AppUtils.maskMiddle(userBean
                .getUserAccountBean().getCertId());// 身份证号
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCardNum)) {
            textNameInfo.setText("实名认证：");
            nameInfo.setText("去绑定");
        } else {
            textNameInfo.setText("实名信息：");
            nameInfo.setText(realName);//姓名处理
            // The gray colour is set only in this branch; the other branch leaves whatever colour
            // the layout or an earlier call gave.
            nameInfo.setTextColor(getResources().getColor(R.color.gray_little_color));
        }
    }

}
