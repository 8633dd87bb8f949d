/*
 * Holds seven personal-menu keys and a map from each key to its title, filled once when the class
 * loads. Both fields are public, static and non-final, so any code can replace or change them.
 */
package com.renlavel.intelligence.manager;

import java.util.HashMap;

public class PersonalMenuConfig {
	
	public static String[] MENU_KEYS = new String[]{"my_orders","account_details", "update","feedback", "about", "hotline", "setting"};
	
	public static HashMap<String, String> MENU_TITLES ;
	
	static{
		MENU_TITLES = new HashMap<String, String>();
		MENU_TITLES.put("my_orders", "我的订单");
		MENU_TITLES.put("account_details", "账户明细");
		MENU_TITLES.put("update", "检查更新");
		MENU_TITLES.put("feedback", "意见反馈");
		MENU_TITLES.put("about", "关于我们");
		MENU_TITLES.put("hotline", "客服热线");
		MENU_TITLES.put("setting", "设置");
	}
}
