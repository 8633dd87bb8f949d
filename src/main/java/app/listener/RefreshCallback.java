/*
 * One hook with no parameters, called as onRefresh.
 */
package app.listener;

public interface RefreshCallback {

	void onRefresh();
	
}
