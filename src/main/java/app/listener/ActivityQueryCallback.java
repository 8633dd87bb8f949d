/*
 * Receives queried ActivityQueryBean items along with the ReturnBean they came in.
 */
package app.listener;

import com.renlavel.intelligence.model.ActivityQueryBean;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.List;

public interface ActivityQueryCallback {

	public void onQueryResult(List<ActivityQueryBean> beans, ReturnBean returnBean);
	
}
