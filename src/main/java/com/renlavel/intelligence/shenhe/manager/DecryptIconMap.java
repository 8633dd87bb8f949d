/*
 * Fixed map from entry key to the drawable resource id of its icon, keyed like the other maps
 * DecryptListProvider reads.
 */
package com.renlavel.intelligence.shenhe.manager;

import com.renlavel.intelligencea.R;

import java.util.HashMap;

final class DecryptIconMap extends HashMap<String, Integer> {

    DecryptIconMap () {
        put("jczx", R.drawable.decrypt_jczx_icon);
        put("zqzlk", R.drawable.decrypt_zlk_icon);
        put("hsss", R.drawable.decrypt_hsss_icon);
        put("ptlz", R.drawable.decrypt_ptlz_icon);
    }
}
