/*
 * Receiver of error reports; BaseDataManager fills requestCode with DEFAULT_REQUEST or a caller's
 * code.
 */
package app.callback;

public interface ErrorCallback {
	public void errorCallBack(String command, String errorCode, String message,String requestCode);
}
