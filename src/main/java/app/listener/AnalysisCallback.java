/*
 * Screen hooks that take a bean and a request code; showOdds adds a position, and showAnalysis
 * adds a JCAnalysisBean and a LinearLayout.
 */
package app.listener;

import android.widget.LinearLayout;

import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.analysis.JCAnalysisBean;

public interface AnalysisCallback {
	
	void showBuyInfo(BaseBean baseBean, String requestCode);

	void showBaseData(BaseBean baseBean, String requestCode);
	
	void showOdds(BaseBean baseBean, String requestCode, int position);
	
	void showAnalysis(BaseBean baseBean, JCAnalysisBean analysisBean, LinearLayout lsSp, String requestCode);
	
}
