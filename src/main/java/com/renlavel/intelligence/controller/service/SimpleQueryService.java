/*
 * Fetches one user-center resource through SimpleQueryTask and gives the parsed reply and tag to
 * every registered ProfileCallback.
 */
package com.renlavel.intelligence.controller.service;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.listener.ProfileCallback;
import app.request.AccountApi;

public class SimpleQueryService extends BaseDataManager<ProfileCallback>{
	@Inject protected AccountApi mHttpCommonInterface;

    /**
     * uri is passed unchanged to getUserCenterResource by the task.
     */
    public void loadSimpleQuery(String uri, String tag){
		execute(new SimpleQueryTask(this, uri, tag));
	}

	final void notifySimpleQuery(ReturnBean bean, String tag){
		for (ProfileCallback cb : items) {
			cb.onProfile(bean, tag);
		}
	}

}
