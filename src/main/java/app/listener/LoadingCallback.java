/*
 * Three hooks: onStart, plus result delivery as either a ReturnBean or a BaseBean with a request
 * code.
 */
package app.listener;

import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;

public interface LoadingCallback {


	void onReturnResult(ReturnBean returnObj, String requestCode);

	void onBaseResult(BaseBean baseBean, String requestCode);

	void onStart();

}
