/*
 * One hook that receives a ReturnBean together with its request code.
 */
package app.listener;

import com.renlavel.intelligence.model.ReturnBean;

public interface LiveCallback {
	
	void onSchedule(ReturnBean returnObj, String requestCode);

}
