/*
 * Reacts to the image dialog for one message, using the manager, message and context it was
 * created with. Both actions store "<location>MsgState" as "1" in "popInfoState" and queue a
 * mark-read request. They also evict the picture from the cache, so the same message is not shown
 * again at its location.
 */
package com.renlavel.intelligence.component;

import android.content.Context;

import com.renlavel.intelligence.model.AlertMsgBean;

/**图片弹窗回调
 	关闭时只标记消息，点击图片时执行跳转
 */
 class ImagePopCallback implements ImageDialog.ImageDialogCallback{
    final AlertMsgBean alertMsgBean;
	final  Context context;
	final AlertPopManager popManager;
	
	ImagePopCallback(AlertPopManager popManager, AlertMsgBean alertMsgBean, Context context){
	   super();
	   this.popManager = popManager;
	   this.alertMsgBean = alertMsgBean;
	   this.context = context;
	}
	
	@Override
	public void onDeleteClick(){
		 try{
         	 // This literal must equal AlertPopManager's private LOCATION constant, or
         	 // showAlertPop will not see the state.
         	 popManager.shellRW.putString("popInfoState",  alertMsgBean.getLocation() + "MsgState" , "1");
        	 popManager.new ReturnBeanTask().execute(alertMsgBean.getId());
        	 popManager.popWindowImgManager.removeCachedImage(alertMsgBean.getPictureUrl());
        	 popManager.reportPopAction(context, alertMsgBean, "image","gb");
         }catch (Exception e) {
        	 e.printStackTrace();
         }
	}

	@Override
	public void onImageClick(){
		 try{
			 popManager.shellRW.putString("popInfoState",  alertMsgBean.getLocation() + "MsgState" , "1");
        	 popManager.new ReturnBeanTask().execute(alertMsgBean.getId());
        	 // handleAlertClick swallows its own exceptions, so eviction and reporting still run
        	 // after a failed navigation.
        	 popManager.handleAlertClick(context, alertMsgBean);
        	 popManager.popWindowImgManager.removeCachedImage(alertMsgBean.getPictureUrl());
        	 popManager.reportPopAction(context, alertMsgBean, "image","goto");
         }catch (Exception e){
        	 e.printStackTrace();
		}

	}

	@Override
	public void onDismiss() {
	}

}
