/*
 * A TextWatcher attached to one EditText that reacts only after an edit. It sets the box's
 * selected state from whether any text is left, so clearing the box unselects it again.
 */
package com.renlavel.intelligence.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Marks one box of the VerificationCodeView as selected while it holds a digit, so its background
 * shows the filled state.
 */
class CodeTextWatcher implements TextWatcher {
	final VerificationCodeView view;
	final EditText editText;

	CodeTextWatcher(VerificationCodeView view, EditText editText) {
		this.view = view;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		editText.setSelected(s.length() > 0);
	}
}
