/*
 * Builds every endpoint once, at class initialization, by joining strings, so each derived field
 * is fixed from serverUrl when the class first loads; assigning serverUrl afterwards changes none
 * of them. The URLs form layers: lotServerUrl for the encrypted commands, serverUrl and
 * mlDataRootUrl for GET data, h5Root for web pages, then aliases that reuse those page strings.
 * All fields are public, mutable statics shared by the whole app. The run-time ones start out null
 * until other code assigns them.
 */
package com.renlavel.intelligence.contansts;

import com.renlavel.intelligencea.AppBuildConfig;

/**
 * Server addresses, request values and the run-time state that the requests share. Every server
 * URL derives from one setting, the system property "intelligence.server" (default: the
 * replacement server on this machine).
 */
public class AppConfig {

    /** The one server setting; it ends in "/". */
    public static String serverUrl = System.getProperty("intelligence.server", "http://localhost:8765/");

    // Encrypted POST commands: lotServerUrl + module + "/" + method + "/".
    public static String lotServerUrl = serverUrl + "lotserver/";
    public static String configFindByIdsUrl = lotServerUrl + "queryRecords/findByIds/";
    public static String orderToBuyUrl = lotServerUrl + "order/toBuy/";
    public static String accountDetailUrl = lotServerUrl + "account/accountDetail/";
    public static String orderListUrl = lotServerUrl + "order/orderList/";
    public static String orderDetailUrl = lotServerUrl + "order/orderDetail/";
    public static String expertListUrl = lotServerUrl + "expert/expertList/";
    public static String expertPlanListUrl = lotServerUrl + "expert/planList/";
    public static String expertFollowUrl = lotServerUrl + "expert/follow/";
    public static String expertRecommendDetailUrl = lotServerUrl + "expert/recommendDetail/";
    public static String dataRecommendDetailUrl = lotServerUrl + "recommend/channelDetail/";
    public static String dataRecommendHistoryUrl = lotServerUrl + "recommend/channelHistory/";
    public static String dataRecommendSubscribeUrl = lotServerUrl + "recommend/subscribe/";
    /**
     * Unlike the commands above, this hangs straight off serverUrl and has no trailing slash.
     */
    public static String versionUpdateUrl = serverUrl + "version/update";

    // GET data URLs.
    public static String mlDataRootUrl = serverUrl + "mldata";
    /**
     * mlDataRootUrl has no trailing slash, so each path supplies its own "/". URLs ending in "?"
     * take a query string from the caller, e.g. homePageMatchUrl + "a=1".
     */
    public static String mlBetfairUrl = mlDataRootUrl + "/betfairDefault?";
    public static String homePageMatchUrl = mlDataRootUrl + "/homePageMatch?";
    public static String cmsContentUrl = serverUrl + "cms/content?";
    /**
     * pushConfigUrl ends in "/", so whatever is appended extends the path, whereas
     * marketingMessageUrl ends with neither "/" nor "?".
     */
    public static String pushConfigUrl = serverUrl + "pushConfig/";
    public static String marketingMessageUrl = serverUrl + "marketing/message";
    /** The hit-rate page of the home page's rate row. */
    public static String performanceAltUrl = serverUrl + "h5/performance.html";
    /** The match list of the match tab (followed by the common query). */
    public static String matchListUrl = mlDataRootUrl + "/matchList?";
    /** Extra key of the page address that ActionDetailActivity opens. */
    public static String linkUrlKey = "linkUrl";
    /** Alert link meaning "turn notifications on": it opens the system's application settings. */
    public static String sourceCode = "qmcai://notificationSetting";
    /** The list of "more experts"; the expert channel appends listKey. */
    public static String expertMoreUrl = serverUrl + "expert/more?";
    /** The smart-recommendation channels of the home page (followed by the common query). */
    public static String recommendChannelUrl = serverUrl + "recommend/channelList?";
    public static String userIconStyleUrl = serverUrl + "config/userIconStyle";

    // H5 pages of the decrypt list.
    public static String h5Root = serverUrl + "h5/";
    // Recharge agreement page of the pay screen.
    public static String rechargeAgreementUrl = h5Root + "rechargeAgreement.html";
    /**
     * These four page strings are the sources for the decrypt list, the default home icons in
     * FormatSettingManager and the review-mode links below.
     */
    public static String ZQZLK_URL = h5Root + "zqzlk.html";
    public static String HSSS_URL = h5Root + "hsss.html";
    public static String TZJQ_URL = h5Root + "tzjq.html";
    public static String PTLZ_URL = h5Root + "ptlz.html";
    public static String DECRYPT_JCZX_URL = h5Root + "jczx.html";
    /**
     * Each alias receives its source's value at load, so reassigning ZQZLK_URL later leaves
     * DECRYPT_ZQZLK_URL and the other aliases on the old address.
     */
    public static String DECRYPT_ZQZLK_URL = ZQZLK_URL;
    public static String DECRYPT_HSSS_URL = HSSS_URL;
    public static String DECRYPT_TZJQ_URL = TZJQ_URL;
    public static String DECRYPT_PTLZ_URL = PTLZ_URL;
    // Expert channel help, an expert's home page, the hit-rate explanation (the caller appends "&type=").
    public static String EXPERT_HELP_URL = h5Root + "expertHelp.html";
    /**
     * expertHomeUrl ends in "expertId=", so the id is appended as is. HIT_RATE_DETAIL_URL already
     * carries a query, which is why its extra parameter starts with "&" and not "?".
     */
    public static String expertHomeUrl = h5Root + "expert.html?expertId=";
    public static String HIT_RATE_DETAIL_URL = h5Root + "hitRate.html?from=app";
    // The AI match recommendation's profitable-strategy page.
    public static String PROFITABLE_STRATEGY_URL = h5Root + "profitableStrategy.html";
    // Agreement pages of the about screen.
    public static String SERVICE_CLAUSE_URL = h5Root + "serviceClause.html";
    public static String USER_AGREEMENT_URL = h5Root + "userAgreement.html";
    // Agreement pages of the login screen.
    public static String serviceAgreementUrl = h5Root + "serviceAgreement.html";
    public static String privacyUrl = h5Root + "privacy.html";

    // Links of the review-mode feature list; informationPath marks the news row.
    public static String informationPath = "information";
    public static String zqzlkLeagueListUrl = ZQZLK_URL;
    /**
     * leagueListUrl is an alias of an alias: both it and zqzlkLeagueListUrl equal ZQZLK_URL.
     */
    public static String leagueListUrl = zqzlkLeagueListUrl;
    public static String leagueVideoUrl = HSSS_URL;
    public static String leagueVideoAltUrl = leagueVideoUrl;
    public static String caipiaoClassAltUrl = TZJQ_URL;
    public static String ptlzUrl = PTLZ_URL;
    public static String ptlzAltUrl = ptlzUrl;
    public static String caipiaoClassUrl = TZJQ_URL;
    // Pages of the review-mode home: the two banners and the model cells.
    public static String videoRecordingFullUrl = PTLZ_URL;
    public static String leagueVideoFullUrl = HSSS_URL;
    /**
     * Unlike the two banners, the model cells use pages that no other field shares.
     */
    public static String poissonUrl = h5Root + "poisson.html";
    public static String eloUrl = h5Root + "elo.html";

    /** AES key of the request and reply bodies: 16 ASCII characters. */
    public static String cipherKey = "QmcIntelligence1";
    /**
     * version, appVersion and VERSION_NAME all hold the same build version name, and os and
     * platform hold the same "android" text.
     */
    public static String version = AppBuildConfig.VERSION_NAME;
    public static String os = "android";
    public static String platform = "android";
    public static String appVersion = AppBuildConfig.VERSION_NAME;
    public static String VERSION_NAME = AppBuildConfig.VERSION_NAME;
    /** Sent as x-userno; the logged-in user number, "" while nobody is logged in. */
    public static String userNo = "";

    /** Push extra keys, which are also the notification types. */
    public static String userType = "user";
    public static String systemType = "system";

    // Run-time state.
    /** Access token of the logged-in user. */
    public static String currentAccessToken;
    /** Push device token. */
    public static String currentDeviceToken;
    /** MAC address. */
    public static String currentMac;
    /** Wi-Fi BSSID. */
    public static String currentBssid;
    /** IMEI. */
    public static String currentImei;
    /** Device model. */
    public static String deviceModel;
    /** User number of the current session. */
    public static String sessionUserNo;
    /** msg_id of the last push message. */
    public static String lastPushMsgId;

    // H5 pages of the match analysis screen: chart help pages (jcfxHelpUrl + page name), the live
    // page (liaoqiuUrl + query), the reference pages (neiCanUrl + url).
    public static String jcfxHelpUrl = h5Root + "jcfx/";
    public static String liaoqiuUrl = h5Root + "liaoqiu.html?";
    public static String neiCanUrl = h5Root + "neican/";
    /** Host of the news pages: the "%s" of the news category URLs. */
    public static String baoliaoHost = serverUrl;
    /** productName sent by the H5 pages; filled on first use. */
    public static String productName;
}
