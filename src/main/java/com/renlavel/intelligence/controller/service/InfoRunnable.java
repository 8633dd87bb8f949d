/*
 * Background task that calls getLastUserInfo on the controller's AccountApi, parses the JSON reply
 * into a ReturnBean and hands it to the controller's listeners under the caller's tag.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.ReturnBean;

import app.util.JsonUtils;

class InfoRunnable implements Runnable {
    final OrderListController controller;
    
    InfoRunnable(OrderListController controller, String tag) {
        this.tag = tag;
        this.controller = controller;
    }
	final String tag;
   
    @Override
    public void run() {
        try {
            ReturnBean returnBean = JsonUtils.fromJson(this.controller.mHttpCommonInterface.getLastUserInfo(),ReturnBean.class);
            // Listeners are notified only when handleReturnWithCode returns false for this bean
            // and tag.
            if ( !this.controller.handleReturnWithCode(returnBean, tag) ) {
            	this.controller.notifyListeners(returnBean,tag);
            }
        } catch(Exception exception){
            exception.printStackTrace();
        }
    }
}
