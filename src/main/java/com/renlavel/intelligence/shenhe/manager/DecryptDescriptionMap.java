/*
 * Fixed map from entry key to the subtitle text for that entry; DecryptListProvider reads it with
 * the same keys.
 */
package com.renlavel.intelligence.shenhe.manager;

import java.util.HashMap;

final class DecryptDescriptionMap extends HashMap<String, String> {

    DecryptDescriptionMap () {
        put("jczx", "新鲜资讯，全面了解赛场内外");
        put("zqzlk", "海量足球数据，一手赛事资料");
        put("hsss", "动画说联赛，轻松涨知识");
        put("ptlz", "美女视频推荐，带你玩赚足球");
    }
}
