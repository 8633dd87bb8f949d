/*
 * Two callbacks that each deliver a ReturnBean reply with a request code string; the caller
 * decides which of the two receives a given reply.
 */
package app.listener;

import com.renlavel.intelligence.model.ReturnBean;

/**
 * Replies of ExportDataService: the expert channel's expert and plan lists come to
 * onExportOtherResult, every other reply (follow, detail, more experts, recommended experts) to
 * onExportResult.
 */
public interface ExportCallback {

	void onExportResult(ReturnBean returnBean, String requestCode);

	void onExportOtherResult(ReturnBean returnBean, String requestCode);
}
