/*
 * A worker that holds this object reads getIsRun to decide whether to go on, and threadId is
 * final, so a flag keeps the tag it was created with.
 */
package com.renlavel.intelligence.model;

/**
 * A stop flag for one worker loop, keyed by the loop's tag. It starts running; another thread
 * clears it with setIsRun(false) (BaseDataManager.stopAll / stopThread), so the field is volatile.
 */
public class QMCBoolean {
	private final String threadId;
	/**
	 * Starts true, and nothing here resets it except an explicit setIsRun call.
	 */
	private volatile boolean isRun = true;

	public QMCBoolean(String threadId) {
		this.threadId = threadId;
	}

	public boolean getIsRun() {
		return isRun;
	}

	public void setIsRun(boolean isRun) {
		this.isRun = isRun;
	}

	public String getThreadId() {
		return threadId;
	}
}
