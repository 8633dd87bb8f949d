/*
 * Handler that routes reply beans to a ResultCallback on its own thread. sendSingle and sendList
 * wrap a bean or a list in a Bundle under "message" together with the request code. handleMessage
 * sends a "single" dataType to handleResult and everything else to deliverList. deliverSingle
 * reaches handleResult directly, without queuing.
 */
package app.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.ArrayList;
import java.util.List;

public class ResultHandler extends Handler {

	public static final int DEFAULT_TYPE = 1;
	
	private Context context;

	private ResultCallback callback;

	/**
	 * The no-argument Handler constructor binds to the looper of the creating thread; callback
	 * must be non-null because its context is read here.
	 */
	public ResultHandler(ResultCallback callback) {
		super();
		this.callback = callback;
		context = this.callback.getContext();
	}

	@Override
	public void handleMessage(Message msg) {
		String dataType = msg.getData().getString("dataType");
		String requestCode = msg.getData().getString("requestCode");
		// Example: sendList stores no dataType, so null is not "single" and the list branch reads
		// the data back.
		if (!"single".equals(dataType)) {
			deliverList(msg.getData().getParcelableArrayList("message"),requestCode);
		} else {
			handleResult((BaseBean) msg.getData().getParcelable("message"),requestCode);
		}
	}

	public void deliverSingle(BaseBean baseBean, String requestCode) {
		handleResult(baseBean, requestCode);
	}

	private void handleResult(BaseBean baseBean, String requestCode) {
		if (baseBean != null) {
			if (baseBean instanceof ReturnBean) {
				ReturnBean bean = (ReturnBean) baseBean;
				String errorCode = bean.getErrorCode();
				String errorMessage = bean.getMessage();
				// Codes "0000" and "1001" reach the success callback; "9999" and every other code
				// only show the message as a toast. A non-ReturnBean bean always counts as
				// success, and null is dropped.
				if ("9999".equals(errorCode)) {
					ToastUtil.showToast(context, errorMessage);
				} else {
					if ("0000".equals(errorCode)) {
						callback.errorCode_SUCCESS(bean, requestCode);
					} else if ("1001".equals(errorCode)) {
						callback.errorCode_SUCCESS(baseBean, requestCode);
					} else {
						ToastUtil.showToast(context, errorMessage);
					}

				}
			} else {
				callback.errorCode_SUCCESS(baseBean, requestCode);
			}
		}
	}

	private void deliverList(List<BaseBean> list, String requestCode) {
		if (list != null) {
			callback.errorCode_SUCCESS(list, requestCode);
		}
	}

	/**
	 * Null beans are dropped without sending; any dataType other than "single" makes handleMessage
	 * read the bundle as a list.
	 */
	public void sendSingle(BaseBean bean, String requestCode, String dataType) {
		if (bean != null) {
			Bundle bundle = new Bundle();
			bundle.putString("dataType", dataType);
			bundle.putString("requestCode", requestCode);
			bundle.putParcelable("message", bean);
			Message msg = obtainMessage();
			msg.setData(bundle);
			sendMessage(msg);
		}
	}

	public void sendList(List list, String requestCode, String dataType) {
		if (list != null) {
			Bundle bundle = new Bundle();
			bundle.putString("requestCode", requestCode);
			bundle.putParcelableArrayList("message", (ArrayList) list);
			Message msg = obtainMessage();
			msg.setData(bundle);
			sendMessage(msg);
		}
	}

	/** As sendSingle; with notice, a successful reply's message is also shown (follow results). */
	public void sendSingle(final BaseBean bean, String requestCode, String dataType, boolean notice) {
		if (notice && bean instanceof ReturnBean && "0000".equals(((ReturnBean) bean).getErrorCode())) {
			// Posted before sendSingle queues the result, so the toast runs ahead of the callback.
			post(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showToast(context, ((ReturnBean) bean).getMessage());
				}
			});
		}
		sendSingle(bean, requestCode, dataType);
	}

}
