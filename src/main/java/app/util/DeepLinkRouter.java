package app.util;

import android.content.Context;
import android.content.Intent;

import com.renlavel.intelligence.contansts.ActivityNames;

public class DeepLinkRouter {
	
	/**
	 * 根据链接跳转到对应的页面
	 * @param context
	 * @param url
	 */
	public static void routeUrl(Context context, String url) {
		String uri;
		if(url.contains("?")){
			uri = url.substring(0, url.lastIndexOf("?"));
		} else{
			uri = url;
		}
		Intent intent = new Intent();
		if(uri.equals("qmcai://mainActivity")||uri.equals("qmcai://usercenter")||uri.equals("qmcai://xshl_ss")){			
			int mainTabIndex = getTabIndex(uri);
			intent.setClassName(context, "com.renlavel.intelligence.activity.home.MainActivity");
	     	intent.putExtra("isTurnByHtml", true);
	     	intent.putExtra("mainTabIndex", mainTabIndex);
	     	context.startActivity(intent);
	     	return;
		} else if(uri.equals("qmcai://xshl_recharge")){
			intent.setClassName(context, ActivityNames.PayActivityName.payActivityClass);
		}else if(uri.equals("qmcai://xshl_hlzx")){
			intent.setClassName(context, "com.renlavel.intelligence.activity.information.InformationActivity");
		} else if (url.contains("https://")||url.contains("http://")) {
			intent.setClassName(context, "com.renlavel.intelligence.activity.information.ActionDetailActivity");
			intent.putExtra("linkUrl", url);
		} else {
			return;
		}		
		context.startActivity(intent);
	}
	
	private static int getTabIndex(String uri) {
		// The caller passes only the three main paths, so MainActivity receives 0, 1 or 2.
		int mainTabIndex = -1;
		if (uri.equals("qmcai://xshl_ss")) {
			mainTabIndex = 1;
		} else if (uri.equals("qmcai://usercenter")) {
			mainTabIndex = 2;
		} else if (uri.equals("qmcai://mainActivity")) {
			mainTabIndex = 0;
		} 
		return mainTabIndex;
	}
}
