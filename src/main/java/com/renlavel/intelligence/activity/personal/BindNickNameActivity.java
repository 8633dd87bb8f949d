/*
 * Lets the user change their nickname and reports the result back to the caller. Confirming reads
 * the edit text into the nickName field, checks its length and content, and compares it with the
 * stored nickname. It then shows a loading dialog and starts UpdateNickNameTask. The task sends
 * the request off the UI thread. Back on the UI thread it saves the new name into the cached
 * UserBean through UserInfoManager, returns it as the "nickname" extra with RESULT_OK and
 * finishes. The nickName field is shared with the task, which reads it both when sending and when
 * saving.
 */
package com.renlavel.intelligence.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.request.AccountApi;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.ValidationUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

public class BindNickNameActivity extends QmBaseActivity implements View.OnClickListener {

    /**
     * Holds the name captured at confirm time; the background task reads this field, not the edit
     * text, when sending and saving.
     */
    private String nickName = "";

    @Inject
    private UserInfoManager userUtils;

    @Inject
    private UserBean userBean;

    @Inject
    AccountApi httpCommonInterfance;

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.nickNameEditText)
    EditText nickNameEditText;
    @BindView(R.id.confirmNickName)
    ShapeTextView confirmNickName;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.imgClearNickName)
    ImageView imgClearNickName;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        centerTopTitle.setText("修改昵称");
        commonBackBtn.setVisibility(View.VISIBLE);
        commonBackBtn.setOnClickListener(this);
        confirmNickName.setOnClickListener(this);
        imgClearNickName.setOnClickListener(this);
        nickNameEditText.addTextChangedListener(new NickNameTextWatcher(this));
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_bind_nick_name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonBackBtn:
                AppUtils.hideKeyboard(v);
                BindNickNameActivity.this.finish();
                break;
            case R.id.imgClearNickName:
                nickNameEditText.setText("");
                break;
            case R.id.confirmNickName:
                submitNickName(v);
                break;
        }
    }

    private void submitNickName(View v) {
        // 1.判断新昵称的合法性：不为空,4-12个字符
        this.nickName = this.nickNameEditText.getText().toString();
        // The user is reloaded from UserInfoManager, so the comparison and the request use the
        // latest stored account rather than the injected instance.
        this.userBean = userUtils.getUserInfo();
        boolean valid = ValidationUtils.isLengthValid(nickName, 4, 12);
        // Length alone is not enough: four spaces pass the 4 to 12 bounds but trim to an empty
        // string, so they are rejected here.
        boolean empty = TextUtils.isEmpty(nickName.trim());
        if (!valid || empty) {
            ToastUtil.showWarning(this, R.string.nickName_invalid_warning);
        } else {
            // 2.判断新昵称与原昵称是否相同
            if (this.userBean.getUserAccountBean().getNickName().equals(nickName)) {
                ToastUtil.showWarning(this, R.string.newNickName_equals_oldNickName);
            } else {
                // 3.更新昵称到服务端
                progressDialog = AppUtils.showLoadingDialog(this, true);
                if (userBean != null) {
                    // The "" argument is ignored by requestUpdate, which takes its inputs from the
                    // activity's fields.
                    new UpdateNickNameTask().execute("");
                    AppUtils.hideKeyboard(v);
                }
            }
        }
    }

    /**
     * An inner class, so it reads nickName, userBean, httpCommonInterfance and progressDialog from
     * the activity; doInBackground runs on a worker thread and onPostExecute on the UI thread.
     */
    class UpdateNickNameTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return requestUpdate(params);
        }


        @Override
        protected void onPostExecute(ReturnBean result) {
            handleResult(result);
        }

        /**
         * 请求更新
         */
        protected ReturnBean requestUpdate(String... params) {
            // Runs on the worker thread; the user number comes from the userBean loaded in
            // submitNickName.
            String result = httpCommonInterfance.modifyNickName(userBean.getUserNo(), nickName);

            ReturnBean parseWithGson = JsonUtils.fromJson(result, ReturnBean.class);

            return parseWithGson;
        }

        /**
         * 处理结果
         */
        protected void handleResult(ReturnBean returnBean) {
            // "0000" marks success. The literal goes first, so a null error code falls to the else
            // branch; an empty or unreadable reply (null) shows nothing.
            if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
                // The cached bean is updated and then persisted, so later readers of
                // UserInfoManager, such as PersonInfoActivity, get the new name.
                userBean.getUserAccountBean().setNickName(nickName);
                userUtils.saveUserInfo(userBean);
                ToastUtil.showSuccess(BindNickNameActivity.this,
                        returnBean.getMessage());
                Intent data = new Intent();
                // PersonInfoActivity reads this "nickname" extra for request code 100 and shows it
                // without reloading the user.
                data.putExtra("nickname", nickNameEditText.getText().toString());
                BindNickNameActivity.this.setResult(RESULT_OK, data);
                BindNickNameActivity.this.finish();
            } else if (returnBean != null && !AppUtils.handlePayCode(BindNickNameActivity.this,
                    returnBean.getErrorCode(), returnBean.getMessage())) {
                // Reached only when AppUtils.handlePayCode returns false for the error code,
                // meaning the server message is shown as a plain warning.
                ToastUtil.showWarning(BindNickNameActivity.this, returnBean.getMessage());
            }
            // Dismissal runs on every outcome, including a null reply, so the loading dialog does
            // not stay up after the request finishes.
            AppUtils.dismissDialog(progressDialog);
        }
    }

}
