/*
 * Shows a real name and an ID card number, passed in by the launching intent under the "realName"
 * and "idCardNum" extras, as read-only text with a back button that closes the screen. initViews
 * reads the extras before filling the two text views, and a null or empty extra leaves that view's
 * layout text unchanged.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligencea.R;

public class RealNameInfoActivity extends QmBaseActivity implements View.OnClickListener {

	@BindView(R.id.centerTopTitle)TextView centerTopTitle;
	@BindView(R.id.commonBackBtn)Button commonBackBtn;
	@BindView(R.id.update_real_name)TextView update_real_name;
	@BindView(R.id.update_id_card_num)TextView update_id_card_num;

	private String realName;
	private String idCardNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
	}
	
	@Override
	protected int getContentView() {
		return R.layout.personal_real_name_info_layout;
	}

	private void initViews() {
		readIntentExtras();
		centerTopTitle.setVisibility(View.VISIBLE);
		commonBackBtn.setVisibility(View.VISIBLE);
		centerTopTitle.setText("实名信息");
		if (!TextUtils.isEmpty(realName)) {
			update_real_name.setText(realName);
		}
		if (!TextUtils.isEmpty(idCardNum)) {
			update_id_card_num.setText(idCardNum);
		}
		commonBackBtn.setOnClickListener(this);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// getStringExtra returns null when the key is absent, and the isEmpty checks in initViews
		// then skip that view.
		realName = intent.getStringExtra("realName");
		idCardNum = intent.getStringExtra("idCardNum");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonBackBtn:
			finish();
			break;
		}
	}
}
