/*
 * Screen-side receiver: ResultHandler calls the two success overloads and reads getContext once
 * when it is built; DialogHandler calls errorCode_ERROR.
 */
package app.handler;

import android.content.Context;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public interface ResultCallback {

	public void errorCode_SUCCESS(BaseBean bean, String requestCode);
	
	public void errorCode_SUCCESS(List<BaseBean> list, String requestCode);

	public void errorCode_ERROR(String command, String code, String message, String requestCode);
	
	public Context getContext();
	
}
