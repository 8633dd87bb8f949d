/*
 * Generic base for data managers: it keeps a duplicate-free list of listeners of type T, one
 * ErrorCallback, and a list of QMCBoolean run flags through which background jobs are stopped.
 * Work goes to the shared ThreadPoolManager pool through execute. Replies are checked by
 * handleReturn or handleReturnWithCode, which treat a null bean or any code other than "0000" as
 * an error and report it to the error callback. release clears the callback and stops all flagged
 * jobs, so it belongs at the end of a screen's use.
 */
package app.base;

import app.callback.ErrorCallback;
import app.util.Logger;

import com.renlavel.intelligence.model.QMCBoolean;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.ArrayList;
import java.util.List;

public class BaseDataManager<T> {
	
	public static final String DEFAULT_REQUEST = "default";

	private ErrorCallback errorCallback;
	
	/**
	 * Sent as the command argument of every error report; it stays empty until a subclass sets it.
	 */
	protected String requestCode = "";
	
	protected List<T> items = new ArrayList<T>();
	
	/**
	 * Public and replaceable through setRunFlags, so stopAll and stopThread act on whichever list
	 * is current.
	 */
	public List<QMCBoolean>runFlags=new ArrayList<QMCBoolean>();

	public void setErrorCallback(ErrorCallback errorCallback) {
		this.errorCallback = errorCallback;
	}

	public void clearCallback() {
		errorCallback = null;
	}
	

	
	/** 
	 * @return the runFlags
	 */
	public List<QMCBoolean> getRunFlags() {
		return runFlags;
	}

	/** 
	 * @param runFlags the runFlags to set
	 */
	public void setRunFlags(List<QMCBoolean> runFlags) {
		this.runFlags = runFlags;
	}
	
	/**
	 * Turns every non-null flag off, then empties the list even if the loop threw, because the
	 * exception is swallowed before clear runs.
	 */
	public void stopAll(){
		try {
			for(QMCBoolean qmcb:runFlags){
				Logger.debug("=========", "=========for");
				if(qmcb!=null){
					Logger.debug("=========","=========false"+qmcb.getIsRun());
					qmcb.setIsRun(false);
				}
			}
		} catch (Exception e) {
		}
		runFlags.clear();
	}
	
	/**
	 * Flags whose thread id equals id are turned off and dropped from the list; an exception in
	 * the loop, such as one from a null entry, ends it silently.
	 */
	public void stopThread(String id){
		try {
			for(QMCBoolean qmcb:runFlags){
				if(qmcb.getThreadId().equals(id)){
					qmcb.setIsRun(false);
					runFlags.remove(qmcb);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Equality is by equals, so registering the same listener twice keeps one entry.
	 */
	public void addItem(T t) {
		if (!items.contains(t)) {
			items.add(t);
		}
	}

	public void removeItem(T t) {
		if (items.contains(t)) {
			items.remove(t);
		}
	}

	public void clearItems() {
		items.clear();
	}

	// The names that the screens use to add a listener.
	public void setNoticeCallback(T t) {
		addItem(t);
	}

	public void setProfileCallback(T t) {
		addItem(t);
	}

	public void registerProfileCallback(T t) {
		addItem(t);
	}

	public void registerTrendCallback(T t) {
		addItem(t);
	}

	/** Wires the error callback of a screen. */
	public void register(Object callback) {
		// Objects that are not an ErrorCallback are ignored here, and nothing is added to items.
		if (callback instanceof ErrorCallback) {
			setErrorCallback((ErrorCallback) callback);
		}
	}

	/** Removes the listener, and the error callback when it is the same object. */
	public void unregister(Object callback) {
		// Compared by reference, so only the exact registered object clears the error callback.
		items.remove(callback);
		if (callback == errorCallback) {
			clearCallback();
		}
	}

	public void release() {
		clearCallback();
		stopAll();
	}

	protected void execute(Runnable runnable) {
		try {
			ThreadPoolManager.getInstance().execute(runnable);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void notifyError(String command, String errorCode, String message) {
		if (errorCallback != null) {
			// These reports always carry DEFAULT_REQUEST as the request code.
			errorCallback.errorCallBack(command, errorCode, message,DEFAULT_REQUEST);
		}
	}


	/**
	 * @return true if the bean is missing or carries an error code
	 */
	public boolean handleReturn(ReturnBean returnBean) {
		// Example: a bean with code "1001" reports (requestCode, "1001", message) and returns
		// true, while "0000" returns false with no report.
		boolean isErrorCode = true;
		if(returnBean==null){
			notifyEmptyError();
		}else{
			if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
				notifyError(requestCode, returnBean.getErrorCode(),returnBean.getMessage());
			} else {
				isErrorCode = false;
			}
		}
		return isErrorCode;
	}

	public boolean handleReturnWithCode(ReturnBean returnBean, String requestCode) {
		boolean isErrorCode = true;
		if(returnBean==null){
			notifyEmptyError();
		}else{
			if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
				// The field requestCode goes out as the command, and the parameter of the same
				// name is passed as the request code.
				notifyErrorWithCode(this.requestCode, returnBean.getErrorCode(),returnBean.getMessage(),requestCode);
			} else {
				isErrorCode = false;
			}
		}
		return isErrorCode;
	}

	public void notifyErrorWithCode(String command, String errorCode, String message, String requestCode) {
		if (errorCallback != null) {
			errorCallback.errorCallBack(command, errorCode, message,requestCode);
		}
	}
	
	public void notifyEmptyError(){
		// A null bean is reported with an empty code and an empty message.
		notifyError(requestCode, "", "");
	}
	
}
