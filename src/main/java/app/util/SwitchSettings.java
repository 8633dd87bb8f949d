/*
 * Stores feature switches and tip settings from server replies in preferences and reads them back.
 * handleSwitchResult parses a ReturnBean result into a SwitchBean. Depending on which request it
 * answers, it writes one or two values through saveUserSwitch, and loadUserSwitch reads them back
 * by the same static keys.
 */
package app.util;

import app.storage.ShellPreferences;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.SwitchBean;

public class SwitchSettings {	
	/**
	 * 限免开关的key
	 */
	public static String limitFreeSwitchKey = "ml_limitFreeSwitch";
	/**
	 * 安卓渠道充值提示的key
	 */
	public static String androidChargeTipsKey = "ml_android_chargeTips";
	/**
	 * 订单提示的key
	 */
	public static String orderTipsKey = "ml_orderTips";
	/**
	 * 获取开关的key
	 */
	public static String switchTypeKey = "switchType";
	/**
	 * 提示信息开关的key
	 */
	public static String tipsTypeKey  = "tipsType";
	
	/**
	 * Injected by Guice; save and load both use the "userSwitchRw" name, so values written by one
	 * are visible to the other.
	 */
	@Inject
	private ShellPreferences rwSharedPreferences;
	/**
	 * 将开关信息存储到rwSharedPreferences文件
	 * @param key
	 * @param value
	 */
	public void saveUserSwitch(String key, String value) {
		rwSharedPreferences.put("userSwitchRw", key, value);
	}
	/**
	 * 根据key获取存入rwSharedPreferences文件 的value值
	 * @param key
	 * @param defaultValue
	 */
	public String loadUserSwitch(String key, String defaultValue) {
		return rwSharedPreferences.get("userSwitchRw", key, defaultValue);
	}
	
	/**
	 * 接受到的字符串转成SwitchBean的json数据并存入rwSharedPreferences文件中
	 * @param returnBean
	 * @param strKey
	 */
	public void handleSwitchResult(ReturnBean returnBean, String strKey){
		try {
			SwitchBean switchBean = JsonUtils.parseObject(returnBean.getResult(), SwitchBean.class);
			// An unrecognised strKey saves nothing, and a parse failure is printed and also saves
			// nothing.
			if (switchTypeKey.equals(strKey)) {
				saveUserSwitch(limitFreeSwitchKey, switchBean.getMl_limitFreeSwitch());
			} else if (SwitchSettings.tipsTypeKey.equals(strKey)) {
				saveUserSwitch(androidChargeTipsKey, switchBean.getMl_android_chargeTips());
				saveUserSwitch(orderTipsKey, switchBean.getMl_orderTips());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
