/*
 * Handles the buttons of the activity's shared titled popup, where the action string given at
 * construction picks the branch. Confirm may close the activity, stop the countdown task or open
 * the main screen, and cancel may open the dialer. Both then dismiss the popup, and any exception
 * is printed and swallowed.
 */
package com.renlavel.intelligence.pay.activity;

import android.content.Intent;
import android.net.Uri;

import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.component.TitledPopupDialog;

class PopupActionListener implements TitledPopupDialog.TitledActionListener {
	final PayActivity activity;
	final String action;

	PopupActionListener(PayActivity activity, String action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onConfirm() {// 确定按钮点击事件监听
		try {
			if ("PersonalCenter".equals(action)) { // 个人中心点击事件

				activity.finish();
			} else if (activity.countdownTarget.equals(action)) {
				if (null != activity.countdownTask) {// 停止查询
					activity.countdownTask.setRunning(false);
				}
			} else if (activity.rechargeStateTarget.equals(action)) {// 充值中 确定
				// Opens the main screen on tab index 2 in a new task, with an extra marking the
				// jump as internal.
				Intent intent = new Intent(activity, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("isAppInternalTurn", true);
				intent.putExtra("mainTabIndex", 2);
				activity.startActivity(intent);
			}
			activity.dynamicTitlePopWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel() {// 取消按钮 点击事件
		try {
			if (activity.failTarget.equals(action)) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ "400-000-0000"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
			activity.dynamicTitlePopWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDismiss() {
	}
}
