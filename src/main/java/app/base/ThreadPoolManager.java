/*
 * Process-wide holder of one cached thread pool, created lazily on the first getInstance call
 * under a class lock with a second null check. execute hands runnables to the pool, logs the
 * executor, and prints any failure instead of rethrowing it.
 */
package app.base;

import app.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

	protected ExecutorService executor;

	private static ThreadPoolManager instance = null;

	/*
	 * DCL(Double Check Lock)
	 * 
	 * @return ThreadPoolManager instance
	 */
	public static ThreadPoolManager getInstance() {
		if (instance == null) {
			synchronized (ThreadPoolManager.class) {
				if (instance == null) {
					instance = new ThreadPoolManager();
				}
			}
		}
		return instance;
	}

	/*
	 * provide cached thread pool executor service
	 */
	public ThreadPoolManager() {
		// A cached pool starts threads on demand and reuses idle ones.
		executor = Executors.newCachedThreadPool();
	}

	public void execute(Runnable runnable) {
		try {
			executor.execute(runnable);
			Logger.debug("CustomExecutorService", "===mServiceThreadPool="+executor);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
