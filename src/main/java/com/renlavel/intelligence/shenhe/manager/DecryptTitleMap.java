/*
 * Fixed map from entry key to the short title shown for that entry.
 */
package com.renlavel.intelligence.shenhe.manager;

import java.util.HashMap;

final class DecryptTitleMap extends HashMap<String, String> {

    DecryptTitleMap () {
        put("jczx", "资讯");
        put("zqzlk", "资料宝典");
        put("hsss", "画说赛事");
        put("ptlz", "凭投论足");
    }
}
