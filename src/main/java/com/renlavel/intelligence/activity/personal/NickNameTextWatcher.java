/*
 * Runs after each edit of the nickname field and reads the field from the activity, not from the
 * Editable argument. Unlike the password watchers, it ignores focus.
 */
package com.renlavel.intelligence.activity.personal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the nickname clear icon only while the field holds text.
 */
class NickNameTextWatcher implements TextWatcher {

	final BindNickNameActivity activity;

	NickNameTextWatcher(BindNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Once the text is emptied, by typing or by setText, the icon is hidden again.
		if (TextUtils.isEmpty(activity.nickNameEditText.getText().toString())) {
			activity.imgClearNickName.setVisibility(View.GONE);
		} else {
			activity.imgClearNickName.setVisibility(View.VISIBLE);
		}
	}
}
