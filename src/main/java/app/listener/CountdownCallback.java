/*
 * One hook that receives a long time value and a request code.
 */
package app.listener;

public interface CountdownCallback {

	void onUpdateDownCountTime(long remindTime, String requestCode);
	
}
