/*
 * Fixed map from personal menu key to its displayed title, using the keys listed in
 * PersonalMenuProvider.menuKeys.
 */
package com.renlavel.intelligence.shenhe.manager;

import java.util.HashMap;

final class PersonalMenuTitleMap extends HashMap<String, String> {


    PersonalMenuTitleMap() {

        put("login", "登录/注册");

        put("update", "检查更新");

        put("feedback", "意见反馈");

        put("about", "关于我们");

        put("hotline", "客服热线");

        put("setting", "设置");
    }


}
