package com.renlavel.intelligence.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hides the cursor of a code box once it holds its digit and shows it again when it is cleared.
 */
class CodeTextWatcher implements TextWatcher {
    final VerificationCodeView view;
    final android.widget.EditText editText;

    CodeTextWatcher(VerificationCodeView view, android.widget.EditText editText) {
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
        editText.setCursorVisible(s.length() == 0);
    }
}
