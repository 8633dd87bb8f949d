/*
 * Updates the countdown popup from messages whose arg1 holds the remaining seconds: above zero it
 * rewrites the popup text, and at zero it closes the popup and starts the pay-result query.
 */
package com.renlavel.intelligence.pay.activity;

import android.os.Handler;
import android.os.Message;

import com.renlavel.intelligencea.R;

class CountdownHandler extends Handler {

	final PayActivity activity;

	CountdownHandler(PayActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			int seconds = msg.arg1;
			// Zero ends the countdown, and queryEnabled is set before queryPayResult runs so the
			// query can go ahead.
			if (seconds == 0) {
				activity.dynamicTitlePopWindow.dismiss();
				activity.queryEnabled = true;
				activity.queryPayResult();
			} else {
				String content = String.format(activity.getResources().getString(R.string.recharge_check_countdown_pop_content), seconds + "");
				activity.dynamicTitlePopWindow.setContentText(content);
			}
			break;

		default:
			break;
		}
	};
}
