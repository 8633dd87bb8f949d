/*
 * Handles the image-and-text dialog for one message by calling the package-private members of the
 * AlertPopManager that created it. Every action writes the handled state, queues ReturnBeanTask
 * with the message id and removes the picture from the cache, so the message is not shown again at
 * its location. The two actions differ in navigation and in the click code passed to
 * reportPopAction.
 */
package com.renlavel.intelligence.component;

import android.content.Context;

import com.renlavel.intelligence.model.AlertMsgBean;

/**图文弹窗回调
	点击内容时执行跳转，点击按钮时只标记消息
 */
 class ImgAndTextPopCallback  implements ImageTextDialog.ImageTextDialogCallback{
	final AlertMsgBean alertMsgBean;
	final  Context context;
	final AlertPopManager popManager;
	
	   ImgAndTextPopCallback(AlertPopManager popManager,AlertMsgBean alertMsgBean, Context context){
	    super();
	    this.popManager = popManager;
	    this.alertMsgBean = alertMsgBean;
	    this.context = context;
	   }

	@Override
	public void onTextClick() {
		try{
			popManager.shellRW.putString("popInfoState",  alertMsgBean.getLocation() + "MsgState" , "1");
	    	popManager.new ReturnBeanTask().execute(alertMsgBean.getId());
	    	// Navigation runs after the state write, so the message counts as handled even if no
	    	// screen opens.
	    	popManager.handleAlertClick(context, alertMsgBean);
	    	popManager.popWindowImgManager.removeCachedImage(alertMsgBean.getPictureUrl());
	    	popManager.reportPopAction(context, alertMsgBean, "image-text","clickbox");
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}

	@Override
	public void onButtonClick() {
		try{
			popManager.shellRW.putString("popInfoState",  alertMsgBean.getLocation() + "MsgState" , "1");
	    	popManager.new ReturnBeanTask().execute(alertMsgBean.getId());
			popManager.popWindowImgManager.removeCachedImage(alertMsgBean.getPictureUrl());
			popManager.reportPopAction(context, alertMsgBean, "image-text","qx");
	    } catch (Exception e) {
        	e.printStackTrace();
        }
	}

	@Override
	public void onDismiss() {
	}
	

}
