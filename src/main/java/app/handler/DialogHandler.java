/*
 * Guice singleton Handler that carries error reports onto its looper's thread. sendError packs
 * command, code, message and request code into a Bundle, and handleMessage unpacks them by the
 * same keys. It then dismisses the progress dialog, tells the ResultCallback listener and may show
 * the message. The injected Context, which setContext can replace, is used for the pay-code check
 * and for showing the message.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.AppUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton  
public class DialogHandler extends Handler {
	
	@Inject	private Context mContext;
	
	private ProgressDialog progressDialog;
	
	private ResultCallback listener;
	
	
 
	/** 
	 * @param listener the listener to set
	 */
	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}


	/** 
	 * @return the progressDialog
	 */
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}


	/** 
	 * @param progressDialog the progressDialog to set
	 */
	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}


	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			String command = msg.getData().getString("command");
			String code = msg.getData().getString("code");
			String message = msg.getData().getString("message");
			String requestCode = msg.getData().getString("requestCode");
			// Empty fallback, so a null message shows nothing, while the listener still gets the
			// raw value, which may be null.
			String text = "";
			if (message != null) {
				text = message;
			}
			// The dialog is dismissed before the listener runs, whatever the code.
			AppUtils.dismissDialog(progressDialog);
			if(listener!=null){
				listener.errorCode_ERROR(command, code, message,requestCode);
			}
			// Show the message only when the code was not handled elsewhere
			if(!AppUtils.handlePayCode(mContext, code, message) && mContext!=null && !TextUtils.isEmpty(text)){
				AppUtils.showMessage(mContext, text);
			}
			
		}
	}

	public void sendError(String command, String code, String message,String requestCode) {
		Bundle bundle = new Bundle();
		bundle.putString("command", command);
		bundle.putString("code", code);
		bundle.putString("message", message);
		bundle.putString("requestCode",requestCode);
		Message msg = obtainMessage();
		msg.setData(bundle);
		sendMessage(msg);
	}


	/** 
	 * @param mContext the mContext to set
	 */
	public void setContext(Context mContext) {
		this.mContext = mContext;
	}
	
}
