/*
 * Update hooks that pass ReturnBean results with their request code; the base-analysis hook also
 * hands over a BaseBean, a LinearLayout and an ImageView, and the odds hook a position.
 */
package app.listener;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;

/**
 * 分析界面view回调
 *
 */
public interface AnalysisViewCallback {
	
	void onUpdateZqLiveData(ReturnBean returnObj, String requestCode);
	
	void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnObj, LinearLayout lsSp, ImageView pan, String requestCode);
	
	void onUpdateZqAnalysisData(ReturnBean returnObj, String requestCode);
	
	void onUpdateBiFaRanking(ReturnBean result, String requestCode);
	
	void onUpdateOddsDetail(ReturnBean returnObj, String requestCode, int oddsPosition);
	
}
