/*
 * Drives the SMS screen countdown from queued messages. A message with what 1 sets the label to
 * "0秒" (zero seconds), hides the countdown and shows a clickable "重新发送" (resend) button, and what
 * 2 writes the remaining seconds. Other codes are ignored.
 */
package com.renlavel.intelligence.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SmsCountDownHandler extends Handler {
	final SmsVerificationActivity activity;

	 SmsCountDownHandler(SmsVerificationActivity activity){
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                	activity.textCountDown.setText("0秒");
                	activity.countdownLayout.setVisibility(View.GONE);
                	activity.aginst_send.setVisibility(View.VISIBLE);
                	activity.aginst_send.setText("重新发送");
                	activity.aginst_send.setClickable(true);
                    break;
                case 2:
                    // msg.obj must be a boxed Long of seconds; a null or wrong type throws, and
                    // the catch only prints it. For example, 42L shows as "42秒".
                    long curr_time = (Long) msg.obj;
                    activity.textCountDown.setText(curr_time + "秒");
                    break;
                default:
                	break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
