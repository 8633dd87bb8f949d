/*
 * Two callbacks, for a result and for an empty result, each given the ReturnBean reply and its
 * request code.
 */
package app.listener;

import com.renlavel.intelligence.model.ReturnBean;

/**
 * Replies of the smart-recommendation requests of MatchRecommendService.
 */
public interface RecommendListener {

	void onResult(ReturnBean returnBean, String requestCode);

	void onEmptyReturn(ReturnBean returnBean, String requestCode);
}
