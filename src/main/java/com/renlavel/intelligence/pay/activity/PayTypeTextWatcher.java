/*
 * Keeps the two amount radio groups in step with the amount text field. After each edit, an exact
 * match in either amount map checks that button; otherwise any selected group is cleared. The
 * cursor is then kept at the end, and any exception is printed and swallowed.
 */
package com.renlavel.intelligence.pay.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PayTypeTextWatcher implements TextWatcher {

	final PayActivity activity;

	PayTypeTextWatcher(PayActivity activity) {
		this.activity = activity;
	}

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    	try{
	        String text = s.toString();
	        if (activity.firstGroupAmounts.containsKey(text)) {
	            activity.firstRadioGroup.check(activity.firstGroupAmounts.get(text));
	        } else if (activity.secondGroupAmounts.containsKey(text)) {
	            activity.secondRadioGroup.check(activity.secondGroupAmounts.get(text));
	        } else {
	            // Each ignore flag is raised before clearCheck, which notifies the group's change
	            // listener, so that listener can tell the clear came from typing.
	            if (activity.firstGroupSelected) {
	            	activity.ignoreFirstGroupChange = true;
	                activity.firstRadioGroup.clearCheck();
	            }
	            if (activity.secondGroupSelected) {
	            	activity.ignoreSecondGroupChange = true;
	                activity.secondRadioGroup.clearCheck();
	            }
	        }
	        activity.amountEdit.setSelection(s.length());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
