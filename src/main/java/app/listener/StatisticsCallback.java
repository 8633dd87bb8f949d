/*
 * One hook that receives a ReturnBean and the request code it answers.
 */
package app.listener;

import com.renlavel.intelligence.model.ReturnBean;

public interface StatisticsCallback {

	void onPrize(ReturnBean returnObj, String requestCode);
	
}
