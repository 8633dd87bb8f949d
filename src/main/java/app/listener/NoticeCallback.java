/*
 * One hook that receives a ReturnBean result and its request code.
 */
package app.listener;

import com.renlavel.intelligence.model.ReturnBean;

public interface NoticeCallback {

	void onNotice(ReturnBean result, String requestCode);
	
}
