/*
 * Records an update-screen click as one log line of the form eventId:content, with " (now)" added
 * when immediately is true.
 */
package updateutils;

import android.content.Context;

import app.util.Logger;

/**
 * 更新页点击记录。There is no statistics upload in this build, so the event is written to the log.
 */
public class ClickReporter {

	public static void report(Context context, String eventId, String content, boolean immediately) {
		Logger.info("ClickReporter", eventId + ":" + content + (immediately ? " (now)" : ""));
	}
}
