/*
 * Builds the list of four entries by looking up each key in the title, description, icon and url
 * maps and copying the results into a DecryptInfoBean.
 */
package com.renlavel.intelligence.shenhe.manager;

import com.renlavel.intelligence.model.DecryptInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DecryptListProvider {

    /**
     * The order here is the order of the returned list; a key absent from a map gets null for that
     * field.
     */
    private static String[] keys = {"jczx", "zqzlk", "hsss", "ptlz"};

    private static HashMap<String, String> titles = new DecryptTitleMap();

    private static HashMap<String, String> descriptions = new DecryptDescriptionMap();

    private static HashMap<String, Integer> icons = new DecryptIconMap();

    private static HashMap<String, String> urls = new DecryptUrlMap();

    /**
     * A new list and new beans are created on every call, while the maps behind them are built
     * once at class load.
     */
    public static List<DecryptInfoBean> buildDecryptList() {
        List<DecryptInfoBean> decryptList = new ArrayList<>();
        for( int i = 0; i < keys.length; i ++) {
            DecryptInfoBean decryptInfoBean = new DecryptInfoBean();
            decryptInfoBean.setDesTitle(descriptions.get(keys[i]));
            decryptInfoBean.setTitle(titles.get(keys[i]));
            decryptInfoBean.setDrawableId(icons.get(keys[i]));
            decryptInfoBean.setUrl(urls.get(keys[i]));

            decryptList.add(decryptInfoBean);
        }

        return decryptList;
    }
}
