/*
 * Background task that calls getAccountList on the service's AccountApi for one request type,
 * status and page, parses the reply into an OrderListBean and passes it to the service's listeners
 * with the tag.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.OrderListBean;

import app.util.JsonUtils;

class OrderListRunnable implements Runnable {
    final TopicService service;
    
    OrderListRunnable(TopicService service, String requestType, String status, String pageIndex, String tag) {
        this.service = service;
        this.status=status;
        this.requestType=requestType;
        this.pageIndex=pageIndex;
        this.tag = tag;
    }
	final String requestType;
	final String status;
	final String pageIndex;
	final String tag;
  
    @Override
    public void run() {
        try {
        	OrderListBean  returnBean;
             returnBean = JsonUtils.fromJson(this.service.mHttpCommonInterface.getAccountList(requestType,status,pageIndex), OrderListBean.class);
            // A true result from handleReturnWithCode means the listeners are not called.
            if ( !this.service.handleReturnWithCode(returnBean, tag) ) {
            	this.service.notifyListeners(returnBean,tag);
            }
        } catch(Exception exception){
            // A failure in the request, the parsing or a listener is printed and swallowed, so
            // listeners get no callback for it.
            exception.printStackTrace();
        }
    }
}
