/*
 * Updates the password-recovery countdown from queued messages. A message with what 1 ends the
 * countdown and brings back a clickable "重新发送" (resend) button, and what 2 shows the remaining
 * seconds. Other codes are ignored.
 */
package com.renlavel.intelligence.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountDownHandler extends Handler {
	final FindBackPasswordActivity activity;

	CountDownHandler(FindBackPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		try{
			switch (msg.what) {
			case 1:
				activity.textCountDown.setText("0s");
				activity.countdownLayout.setVisibility(View.GONE);
				activity.btnYanZhengMa.setVisibility(View.VISIBLE);
				activity.btnYanZhengMa.setText("重新发送");
				activity.btnYanZhengMa.setClickable(true);
				break;
			case 2:
				// msg.obj must be a boxed Long; a null or other type throws here, and the catch
				// below only prints the stack trace.
				long curr_time = (Long) msg.obj;
				activity.textCountDown.setText(curr_time + "s");
				break;
			default:
				break;
		}
	}catch(Exception e){
		e.printStackTrace();
	}
}
}
