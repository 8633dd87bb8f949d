/*
 * Listener for the text dialog opened by showTextPop, bound to one message. Confirm marks the
 * message read, stores its location state as "1" and follows its URL; cancel does the same without
 * navigating. No image is involved, so nothing is evicted from the cache.
 */
package com.renlavel.intelligence.component;

import android.content.Context;

import com.renlavel.intelligence.model.AlertMsgBean;

class TextPopCallback  implements SimpleConfirmDialog.ActionListener{
	 final AlertMsgBean alertMsgBean;
	 final Context context;
	 final AlertPopManager popManager;
	

	TextPopCallback(AlertPopManager popManager, AlertMsgBean alertMsgBean, Context context){
	     super();
	     this.popManager = popManager;
		 this.alertMsgBean = alertMsgBean;
		 this.context = context;
	}

	@Override
	public void onConfirm() {
		try {
			popManager.new ReturnBeanTask().execute(alertMsgBean.getId());
			popManager.shellRW.putString("popInfoState",  alertMsgBean.getLocation() + "MsgState", "1");
			popManager.handleAlertClick(context, alertMsgBean);
			popManager.reportPopAction(context, alertMsgBean, "text","clickbox");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public void onCancel() {
		// Unlike onConfirm there is no try/catch here, so an exception from the state write
		// reaches the dialog.
		popManager.shellRW.putString("popInfoState",  alertMsgBean.getLocation() + "MsgState", "1");
		popManager.new ReturnBeanTask().execute(alertMsgBean.getId());
		popManager.reportPopAction(context, alertMsgBean, "text","qx");
	}

	@Override
	public void onDismiss() {
	}
	

}
