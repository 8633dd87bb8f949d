/*
 * Holds the pay-type identifiers used by the recharge screens, groups of them joined as
 * comma-separated strings, and a cache of the server's pay-type list. saveCachedPayTypes stores
 * the raw JSON response in the injected shell preferences, and getCachedPayTypes parses it back
 * into PayTypeBean objects, so a save must come first for the getter to return anything. Both
 * methods share that one preferences store, and the class is an injected singleton.
 */
package com.renlavel.intelligence.pay.contansts;

import android.text.TextUtils;

import app.util.JsonUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.pay.model.PayTypeBean;

import app.storage.ShellPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class PayTypeManager {

    /**
     * This is a comma-separated list of type ids, and it reads static constants declared further
     * down, which works because they are compile-time constants.
     */
    public final String wechatPayTypes = PayTypeManager.DYNAMIC_WECHAT_PAY
			+ "," + PayTypeManager.DYNAMIC_ZHONGXIN_PAY + "," + PayTypeManager.DYNAMIC_H5_WECHAT_PAY + "," + PayTypeManager.WECHAT_PAY_QIANHAI_H5
			+ "," + PayTypeManager.H5_USE_BROWSER_TYPE+ "," + PayTypeManager.DYNAMIC_ZHONGXIN_RSA_APPLET_PAY;
	public final String alipayAppType = PayTypeManager.ALIPAY_APP_PAY;
	public final String qqOrH5Types = PayTypeManager.QQ_PAY_ZHONGXIN_TYPE
			+ "," + PayTypeManager.H5_USE_BROWSER_TYPE;
	public final String h5BrowserType = PayTypeManager.H5_USE_BROWSER_TYPE;
	public static final String QQ_PAY_ZHONGXIN_TYPE = "qqPayZhongXinPay";//QQ支付

	public static final String H5_USE_BROWSER_TYPE = "H5UseBrowser";//H5支付
	
	public static final String ALIPAY_PLUS_AND_UPMP_TYPES = PayTypeManager.ALIPAY_PLUS + "," + PayTypeManager.UPMP;
	
	public static final String ALIPAY_APP_PAY = "alipayAPPPay"; // 支付宝APP支付
	public static final String ALIPAY_SECURITY = "alipaySecurity"; // 支付宝安全认证
	public static final String UPMP = "upmp"; // 银联支付
	public static final String SPAY = "spay";
	
	public static final String WX_ZHONGXIN_SDK_TYPE = "pay_wx_zhongxin_sdk"; // 微信SDK支付
	
	public static final String NOW_PAY = "nowPay"; // nowPay支付
	public static final String WECHAT_PAY_PLUS = "wechatPayPlus"; // wechatPayPlus 微信支付
	public static final String ALIPAY_PLUS = "alipayPlus"; // alipayPlus 支付
	public static final String QQ_PAY_PLUS = "qqPayPlus"; // qqPayPlus 支付
	
	public static final String UCF_PAY = "ucfPay";
	public static final String UCF_QUICK_PAY = "ucfQuickPay";
	public static final String YEE_PAY = "yeePay"; // 易宝支付
	public static final String ALIPAY_TRANSFER = "alipayTransfer"; // 支付宝转账
	public static final String BANKCARD_TRANSFER = "bankcardTransfer"; // 银行卡转账
	public static final String PAYECO = "payeco";
	public static final String LL_PAY = "llPay"; //连连支付
	public static final String JD_SDK_PAY = "jdSdkPay"; //京东SDK支付
	public static final String ECO_QUICK_PAY = "ecoQuickPay";
	public static final String UPMP_PLUS = "upmpPlus"; //银联支付
	
	/**
	 * 动态中信支付类型
	 */
	public static final String DYNAMIC_ZHONGXIN_PAY = "dynamicZhongXinPay";
	/**
	 * 动态微信支付类型
	 */
	public static final String DYNAMIC_WECHAT_PAY = "dynamicWechatPay";
	/**
	 * 动态微信H5支付类型
	 */
	public static final String DYNAMIC_H5_WECHAT_PAY = "dynamicH5WechatPay";
	/**
	 * 动态前海微信H5支付类型
	 */
	public static final String WECHAT_PAY_QIANHAI_H5="wechatPayQianHaiH5";
	/**
	 * 动态中信RSA支付类型
	 */
	public static final String DYNAMIC_ZHONGXIN_RSA_APPLET_PAY="dynamicZhongXinRSAAppletPay";
	
	public static final String ALIPAY_WAP_NOW_PAY="alipayWapNowPay";
	
	@Inject
	private ShellPreferences shellRW;
	
	public static String DEFAULT_CODE = "00";
	
	/**
	 * Maps a plus type to the comma-separated types it covers. It must stay declared after
	 * wechatPayTypes, since instance fields initialize in textual order and an earlier position
	 * would store null.
	 */
	public Map<String, String> payTypeMap = new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;
		{
			put("alipayPlus", "alipayAPPPay");
			put("wechatPayPlus", wechatPayTypes);
		}
	};
	
	public void saveCachedPayTypes(String payTypes){
		try{
			// Null or empty input is ignored, which leaves the previous cache in place.
			if(!TextUtils.isEmpty(payTypes)){
				shellRW.putString("payListCached", "pay_type_list", payTypes);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public List<PayTypeBean> getCachedPayTypes(){
		// Uses the same group and key as saveCachedPayTypes, and the empty default yields an empty
		// list.
		String payTypes = shellRW.getString("payListCached", "pay_type_list", "");
		List<PayTypeBean> contentList = new ArrayList<PayTypeBean>();

		if(!TextUtils.isEmpty(payTypes)){
			ReturnBean payListInBack =  JsonUtils.parseObject(payTypes, ReturnBean.class);
			// Only a response with error code 0000 is read, and anything else returns the empty
			// list.
			if(payListInBack!= null && "0000".equals(payListInBack.getErrorCode())){
				try{
					String contentStr = JsonUtils.getField("chargeList", payListInBack.getResult());
					if(!TextUtils.isEmpty(contentStr)){
						JSONArray typeArray = JSONObject.parseArray(contentStr);
						for(int i = 0; i < typeArray.size(); i++){
							JSONObject jsonObj = typeArray.getJSONObject(i);	
							// Each array element is an object keyed by recharge type, so
							// {"upmp":{...}} gives one bean whose rechargeType is upmp, and an
							// element with several keys gives several beans.
							for(String key : jsonObj.keySet()){
								PayTypeBean payTypeBean = JsonUtils.parseObject(jsonObj.getString(key), PayTypeBean.class);
								payTypeBean.setRechargeType(key);
								contentList.add(payTypeBean);
							}
						}
					}
				}catch(Exception e){
					// A parse failure ends the loop here, and beans added before it are still
					// returned.
					e.printStackTrace();
				}
			}
		}
		return contentList;
	}
}
