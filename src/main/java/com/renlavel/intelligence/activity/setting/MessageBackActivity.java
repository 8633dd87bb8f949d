/*
 * Feedback screen: the user types a message, and the send button posts it through SearchService
 * under the tag sendMessageCode. The activity registers itself with the service in onCreate, then
 * removes itself and stops all requests in onDestroy. Replies arrive in onSummary and go to
 * ResultHandler; of the errorCode_ callbacks, only the single-bean success for this tag acts, by
 * showing the server message, clearing the text and closing. A user who is not logged in is sent
 * to the login screen first, and a successful return from it triggers the send.
 */
package com.renlavel.intelligence.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.MatchCallback;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.controller.service.SearchService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import java.util.List;

public class MessageBackActivity extends QmBaseActivity implements OnClickListener,ResultCallback,ErrorCallback,MatchCallback{

	@BindView(R.id.commonBackBtn)
	Button commonBackBtn;
	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;
	@BindView(R.id.loginBtn)
	ShapeTextView loginBtn;
	@BindView(R.id.messageBack)
	EditText messageBack;
	
	@Inject
	private SearchService messageService;
	@Inject
	private UserBean userBean;
	@Inject
	private UserInfoManager userUtils;

	@Inject
	protected DialogHandler qmcErrorHandler;
	
	/**
	 * Built with this activity as its callback target.
	 */
	private ResultHandler helper = new ResultHandler(this);
	
	/**
	 * Tag attached to the send request and compared in errorCode_SUCCESS, so replies carrying any
	 * other tag are ignored.
	 */
	private String messageTag = "sendMessageCode" ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the injected UserBean with the stored user info, so the user number is current
		// when the message is sent.
		userBean = userUtils.getUserInfo();
		
		commonBackBtn.setVisibility(View.VISIBLE);
		commonBackBtn.setOnClickListener(this);
		centerTopTitle.setText("意见反馈");
		// 绑定各个控件
		bindListeners();
		
		// Paired with removeItem in onDestroy; service errors are reported to errorCallBack.
		messageService.addItem(this);
		messageService.setErrorCallback(this);
	}
	
	private void bindListeners() {
		
		// commonBackBtn already got this listener in onCreate; setting it again replaces it with
		// the same one.
		commonBackBtn.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		messageBack.addTextChangedListener(new MessageTextWatcher(this));
	}
	
	@Override
	protected int getContentView() {
		return R.layout.message_back_layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonBackBtn:
			finish();
			break;
		case R.id.loginBtn:	
			if (!userUtils.isLoggedIn()) {
				Intent regIntent = new Intent(MessageBackActivity.this, UserLoginActivity.class);
				// Request code 1001 is matched in onActivityResult to resume the send after login.
				startActivityForResult(regIntent, 1001);
			} else {
				sendMessage();
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloaded on every result, since a login may have changed the stored user.
		userBean = userUtils.getUserInfo();
		if(resultCode == RESULT_OK && requestCode == 1001){
			sendMessage();
		}
	}
	

	private void sendMessage() {
		String message = messageBack.getText().toString();
		// Empty input only shows a prompt and sends no request; the text is sent as typed.
		if (TextUtils.isEmpty(message)) {
			ToastUtil.showToast(this, "请输入您的意见或者建议");
		} else {
			messageService.loadSearch(userBean.getUserNo(), message, messageTag);
		}
	}

	@Override
	public void onSummary(ReturnBean result, String tag) {
		// Every reply is handed to ResultHandler.sendSingle with the label single.
		helper.sendSingle(result, tag, "single");
		
	}

	@Override
	public void errorCode_SUCCESS(BaseBean data, String tag) {
		if(messageTag.equals(tag)){
			// The server's message is shown as the confirmation, and the reply is cast to
			// ReturnBean, the type onSummary receives.
			ToastUtil.showToast(MessageBackActivity.this, ((ReturnBean)data).getMessage());
			messageBack.setText("");
			finish();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> data, String tag) {
		
	}

	@Override
	public void errorCode_ERROR(String errorcode, String msg, String data, String tag) {
		
	}

	@Override
	public Context getContext() {
		return null;
	}
	
	@Override
	public void errorCallBack(String errcode, String errtype, String errmesge, String testmodle) {
		// Sets this activity as the handler's context before each report.
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendError( errcode, errtype, errmesge, testmodle);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reverses the registration made in onCreate, then stops the service's requests.
		messageService.removeItem(this);
		messageService.stopAll();
	}
}
