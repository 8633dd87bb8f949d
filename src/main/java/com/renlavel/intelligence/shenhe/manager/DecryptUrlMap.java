/*
 * Fixed map from entry key to the link or page path each entry opens.
 */
package com.renlavel.intelligence.shenhe.manager;

import com.renlavel.intelligence.contansts.AppConfig;

import java.util.HashMap;

final class DecryptUrlMap extends HashMap<String, String> {

    DecryptUrlMap() {
        put("jczx", "information");
        put("zqzlk", AppConfig.zqzlkLeagueListUrl);
        put("hsss", AppConfig.leagueVideoUrl);
        put("ptlz", AppConfig.ptlzUrl);

        // These puts replace the values set above for the same keys, so only the later values
        // remain.
        put("jczx", AppConfig.informationPath);
        put("zqzlk", AppConfig.leagueListUrl);
        put("hsss", AppConfig.leagueVideoAltUrl);

        put("tzjq", AppConfig.caipiaoClassAltUrl);
        put("ptlz", AppConfig.ptlzAltUrl);
    }
}
