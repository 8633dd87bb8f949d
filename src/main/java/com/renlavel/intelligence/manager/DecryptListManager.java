/*
 * Builds the list of decrypt menu entries from five fixed keys, looking each key up in four static
 * maps for its description, title, drawable icon and URL. Entries come out in DECRYPT_KEYS order.
 * A new key needs an entry in every map, or that map's lookup returns null for it.
 */
package com.renlavel.intelligence.manager;

import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.DecryptInfoBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DecryptListManager {

	private static String[] DECRYPT_KEYS = new String[]{"jczx", "zqzlk", "hsss", "tzjq","ptlz"};
	
	private static HashMap<String, String> DECRYPT_TITLES ;
	
	static{
		DECRYPT_TITLES = new HashMap<String, String>();
		DECRYPT_TITLES.put("jczx", "红料资讯");
		DECRYPT_TITLES.put("zqzlk", "资料宝典");
		DECRYPT_TITLES.put("hsss", "画说赛事");
		DECRYPT_TITLES.put("tzjq", "红单秘籍");
		DECRYPT_TITLES.put("ptlz", "凭投论足");
	}
	private static HashMap<String, String> DECRYPT_DESCRIPTIONS ;
	static{
		DECRYPT_DESCRIPTIONS = new HashMap<String, String>();
		DECRYPT_DESCRIPTIONS.put("jczx", "新鲜资讯，全面了解赛场内外");
		DECRYPT_DESCRIPTIONS.put("zqzlk", "海量足球数据，一手赛事资料");
		DECRYPT_DESCRIPTIONS.put("hsss", "动画说联赛，轻松涨知识");
		DECRYPT_DESCRIPTIONS.put("tzjq", "投注干货集锦，收米技巧剖析");
		DECRYPT_DESCRIPTIONS.put("ptlz", "美女视频推荐，带你玩赚足球");
	}
	private static HashMap<String , Integer> DECRYPT_ICONS ;
	static{
		DECRYPT_ICONS = new HashMap<String, Integer>();
		DECRYPT_ICONS.put("jczx", R.drawable.decrypt_jczx_icon);
		DECRYPT_ICONS.put("zqzlk", R.drawable.decrypt_zlk_icon);
		DECRYPT_ICONS.put("hsss", R.drawable.decrypt_hsss_icon);
		DECRYPT_ICONS.put("tzjq", R.drawable.decrypt_tzjq_icon);
		DECRYPT_ICONS.put("ptlz", R.drawable.decrypt_ptlz_icon);
	}
	private static HashMap<String, String> DECRYPT_URLS ;
	static{
		DECRYPT_URLS = new HashMap<String, String>();
		DECRYPT_URLS.put("jczx", "information");
		DECRYPT_URLS.put("zqzlk", AppConfig.ZQZLK_URL);
		DECRYPT_URLS.put("hsss", AppConfig.HSSS_URL);
		DECRYPT_URLS.put("tzjq", AppConfig.TZJQ_URL);
		DECRYPT_URLS.put("ptlz", AppConfig.PTLZ_URL);
		// HashMap.put replaces the value of an existing key, so these five lines override the five
		// above, and getDecryptList returns only the DECRYPT_*_URL constants.
		DECRYPT_URLS.put("jczx", AppConfig.DECRYPT_JCZX_URL);
		DECRYPT_URLS.put("zqzlk", AppConfig.DECRYPT_ZQZLK_URL);
		DECRYPT_URLS.put("hsss", AppConfig.DECRYPT_HSSS_URL);
		DECRYPT_URLS.put("tzjq", AppConfig.DECRYPT_TZJQ_URL);
		DECRYPT_URLS.put("ptlz", AppConfig.DECRYPT_PTLZ_URL);
	}
	
	public static  List<DecryptInfoBean> getDecryptList() {
		// A new list and new beans are built on each call, so a caller can change them without
		// affecting later calls.
		List<DecryptInfoBean> result = new ArrayList<DecryptInfoBean>();
		for (int i = 0; i < DECRYPT_KEYS.length; i++) {
			DecryptInfoBean bean = new DecryptInfoBean();
			bean.setDesTitle(DECRYPT_DESCRIPTIONS.get(DECRYPT_KEYS[i]));
			bean.setTitle(DECRYPT_TITLES.get(DECRYPT_KEYS[i]));
			// DECRYPT_ICONS holds boxed Integers with R.drawable ids.
			bean.setDrawableId(DECRYPT_ICONS.get(DECRYPT_KEYS[i]));
			bean.setUrl(DECRYPT_URLS.get(DECRYPT_KEYS[i]) );
			result.add(bean);
		}
		return result;
	}

	
}
