/*
 * A single callback with no arguments, so the listener learns only that the list is empty.
 */
package app.listener;

/**
 * Told by a list adapter that its list is empty.
 */
public interface ResultListener {

	void onEmptyCallback();
}
