/*
 * One hook that receives a BaseBean result and its request code.
 */
package app.listener;

import com.renlavel.intelligence.model.BaseBean;

public interface BuyStateCallback {

	void onUpdateBuyState(BaseBean result, String requestCode);
	
}
