/*
 * Supplies key names and builds the common request parameters: a JSON object of device, install
 * and session details, and a query string of install details. buildJsonParams and buildQueryString
 * run on an instance whose Context and ShellPreferences are injected, while
 * buildJsonParamsFromPrefs and getChannelCode are static and take a Context directly. The JSON
 * builders prefer values already held in static AppConfig fields and fall back to the stored
 * "phoneInfo" and "userInfo" groups. The builders share AppConfig.sessionUserNo: whichever needs
 * it while it is empty loads it from stored user info, and later calls reuse that value.
 */
package app.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.util.AppUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.contansts.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.ShellPreferences;

/**
 * The instance methods dereference the injected fields, so they need an injected instance; the
 * static methods do not.
 */
public class CommonParams {


    /**
     * Several of these reassignable keys share one string, such as cipherKey and secretKey, which
     * both map to "key", so either one writes the same entry.
     */
    public static String userNo = "userNo";
    public static String accessToken = "accessToken";
    public static String imei = "imei";
    public static String mac = "mac";
    public static String bssid = "bssid";
    public static String version = "version";
    public static String channel = "channel";
    public static String machineId = "machineId";
    public static String platform = "platform";
    public static String productName = "productName";
    public static String pkgName = "pkgName";
    public static String osVersion = "osVersion";
    public static String token = "token";
    public static String type = "type";
    public static String mobileId = "mobileId";
    public static String cipherKey = "key";
    public static String isAutoLogin = "isAutoLogin";
    public static String code = "code";
    public static String encPassword = "encPassword";
    public static String secretKey = "key";

    ////登录名
    public static String userName = "userName";

    public static String nickName = "nickName";
    public static String userInfo = "userInfo";
    public static String autoLoginToken = "autoLoginToken";
    public static String oldEncPassword = "oldEncPassword";//旧密码
    /**
     * Same key as type, and JSONObject.put replaces an existing entry, so putting both into one
     * object keeps only the later value.
     */
    public static String typeParam = "type";
    public static String content = "content";

    /**
     * Same key string as autoLoginToken above.
     */
    public static String autoLoginTokenParam = "autoLoginToken";

    ////request params
    public static String command = "command";
    public static String requestType = "requestType";
    public static String amount = "amount";
    /**
     * The key for a record id is the short "id", not the field name.
     */
    public static String recordId = "id";
    public static String transactionDetail = "transactionDetail";

    public static String recordName = "name";
    ////实名认证
    public static String certId = "certId";
    public static String flag="flag";


    public static String pageIndex = "pageIndex";
    public static String maxResult = "maxResult";


    public static String orderId = "orderId";


    public static String dateType = "dateType";

    public static String event = "event";

    ////request keys of AccountApi
    public static final String USER_NO = "userNo";
    /**
     * These final constants repeat many strings above under upper-case names; for example, USER_NO
     * and userNo are both "userNo". Unlike the lower-case fields, they cannot be reassigned.
     */
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String COMMAND = "command";
    public static final String METHOD = "method";
    public static final String AMOUNT = "amount";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String MAX_RESULT = "maxResult";
    public static final String ORDER_ID = "orderId";
    public static final String CERT_ID = "certId";
    /**
     * Shares the key "name" with recordName.
     */
    public static final String REAL_NAME = "name";
    public static final String NICK_NAME = "nickName";
    public static final String USER_NAME = "userName";
    public static final String AUTO_LOGIN_TOKEN = "autoLoginToken";
    public static final String OLD_PASSWORD = "oldEncPassword";
    public static final String PASSWORD = "encPassword";
    public static final String AUTO_LOGIN = "isAutoLogin";
    /**
     * Maps to "mobileId", the same key as the mobileId field, not "mobile".
     */
    public static final String MOBILE = "mobileId";
    public static final String AUTH_CODE = "code";
    public static final String LOGIN_NAME = "loginName";
    public static final String ENCRYPTED_USER_NO = "encryUserno";
    public static final String LOGIN_TOKEN = "loginToken";
    public static final String LOT_ID = "lotId";
    public static final String PUSH_TYPE = "pushType";
    public static final String RECORD_IDS = "ids";
    public static final String RECOMMEND_FLAG = "recommendFlag";
    public static final String FINANCE_MODULE = "financeMdl";
    public static final String NETWORKING_KEY = "networking";

    /**
     * Used for the package name and the channel meta-data lookup, and must be injected before the
     * instance methods run.
     */
    @Inject
    private Context context;

    /**
     * Queried below with a group name ("phoneInfo" or "userInfo"), a key and an empty-string
     * default.
     */
    @Inject
    private ShellPreferences shellRW;

    /**
     * Starts empty, so the first buildJsonParams call fills it from the Context and later calls
     * reuse it.
     */
    private String packageNameCache = "";


    /**
     * 创建用户信息json
     */
    public JSONObject buildJsonParams() {
        // Each device field takes the AppConfig value when it is non-null, even if that value is
        // an empty string. Otherwise it takes the stored value, which ends up as "" when nothing
        // is stored. A JSONException from put is caught and printed, and the object built so far
        // is returned.
        JSONObject jo = new JSONObject();
        try {
            if (null == AppConfig.currentImei) {
                jo.put(imei, shellRW.get("phoneInfo", "imei", ""));
            } else {
                jo.put(imei, AppConfig.currentImei);
            }

            if (null == AppConfig.currentMac) {
                jo.put(mac, shellRW.get("phoneInfo", "mac", ""));
            } else {
                jo.put(mac, AppConfig.currentMac);
            }

            if (null != AppConfig.currentAccessToken) {
                jo.put(accessToken, AppConfig.currentAccessToken);
            } else {
                jo.put(accessToken, shellRW.get("userInfo", "accessToken", ""));
            }

            if (null != AppConfig.currentDeviceToken) {
                jo.put(token, AppConfig.currentDeviceToken);
            } else {
                jo.put(token, shellRW.get("phoneInfo", "deviceToken", ""));
            }

            // A stored channel wins. Otherwise the QMC_CHANNEL meta-data number is turned into a
            // string, so a missing entry gives "0".
            String channelName = "";
            channelName = shellRW.get("phoneInfo", "channel", "");
            if (TextUtils.isEmpty(channelName)) {
                channelName = "" + getChannelCode(context);
                jo.put(channel, channelName);
            } else {
                jo.put(channel, channelName);
            }

            if (null != AppConfig.currentBssid) {
                jo.put(bssid, AppConfig.currentBssid);
            } else {
                jo.put(bssid, shellRW.get("phoneInfo", "bssid", ""));
            }
            jo.put(machineId, AppConfig.deviceModel);
            jo.put(version, AppConfig.appVersion);
            jo.put(platform, AppConfig.platform);

            try {
                jo.put(osVersion, Build.VERSION.RELEASE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            jo.put(productName, AppUtils.getEmptyString());


            // Copies the stored user number into the shared static so later calls and the other
            // builders skip the preference read. If nothing is stored, the field stays "" and the
            // read repeats on every call.
            if (TextUtils.isEmpty(AppConfig.sessionUserNo)) {
                AppConfig.sessionUserNo = shellRW.get("userInfo", "userno", "");
            }
            jo.put(userNo, AppConfig.sessionUserNo);

            if (TextUtils.isEmpty(packageNameCache)) {
                packageNameCache = context.getPackageName();
            }
            jo.put(pkgName, packageNameCache);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * 获取自定义渠道（读取 QMC_CHANNEL meta-data）
     */
    public static int getChannelCode(Context context) {
        // Reads the integer meta-data entry QMC_CHANNEL from this app's own package. It returns 0
        // when the package has no meta-data, when the entry is absent (Bundle.getInt's default) or
        // when the package lookup throws NameNotFoundException.
        String pkgName = context.getPackageName();
        int channel = 0;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            channel = info.metaData == null ? 0 : info.metaData.getInt("QMC_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }


    /**
     * 创建用户信息json
     */
    public static JSONObject buildJsonParamsFromPrefs(Context context) {
        // Static counterpart of buildJsonParams for callers without an injected instance: it opens
        // the two SharedPreferences groups itself through a new ShellPreferences and reads them
        // with getString. It fills the same keys except pkgName, which it never adds.
        JSONObject jo = new JSONObject();

        ShellPreferences shellPrefes = new ShellPreferences();
        SharedPreferences userInfoShellRW = shellPrefes.getSharedPreferences(context, "userInfo");


        // Device values come from "phoneInfo", while accessToken and userno come from
        // userInfoShellRW.
        SharedPreferences shellRW = shellPrefes.getSharedPreferences(context, "phoneInfo");
        try {
            if (null == AppConfig.currentImei) {
                jo.put(imei, shellRW.getString("imei", ""));
            } else {
                jo.put(imei, AppConfig.currentImei);
            }

            if (null == AppConfig.currentMac) {
                jo.put(mac, shellRW.getString("mac", ""));
            } else {
                jo.put(mac, AppConfig.currentMac);
            }

            if (null != AppConfig.currentAccessToken) {
                jo.put(accessToken, AppConfig.currentAccessToken);
            } else {
                jo.put(accessToken, userInfoShellRW.getString("accessToken", ""));
            }

            if (null != AppConfig.currentDeviceToken) {
                jo.put(token, AppConfig.currentDeviceToken);
            } else {
                jo.put(token, shellRW.getString("deviceToken", ""));
            }

            String channelName = "";
            channelName = shellRW.getString("channel", "");
            if (TextUtils.isEmpty(channelName)) {
                channelName = "" + getChannelCode(context);
                jo.put(channel, channelName);
            } else {
                jo.put(channel, channelName);
            }

            if (null != AppConfig.currentBssid) {
                jo.put(bssid, AppConfig.currentBssid);
            } else {
                jo.put(bssid, shellRW.getString("bssid", ""));
            }
            jo.put(machineId, AppConfig.deviceModel);
            jo.put(version, AppConfig.appVersion);
            jo.put(platform, AppConfig.platform);

            try {
                jo.put(osVersion, Build.VERSION.RELEASE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            jo.put(productName, AppUtils.getEmptyString());


            // Like buildJsonParams, this fills the shared AppConfig.sessionUserNo when it is
            // empty.
            if (TextUtils.isEmpty(AppConfig.sessionUserNo)) {
                AppConfig.sessionUserNo = userInfoShellRW.getString("userno", "");
            }
            jo.put(userNo, AppConfig.sessionUserNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * 创建公共请求参数串
     */
    public String buildQueryString(boolean useMachineId_withUserNO) {

        // The result starts with "&"; for example, with platform P, channel 0, version V and the
        // flag false it is "&platform=P&channel=0&version=V&productName=E&pkgName=N". Here E is
        // what AppUtils.getEmptyString returns and N is the package name, and with the flag true
        // "&userNo=U" follows.
        StringBuffer query = new StringBuffer();

        try {
            query.append("&platform=");
            query.append(AppConfig.platform);

            query.append("&channel=");

            // Unlike the JSON builders, this always takes the channel from the meta-data and
            // ignores any channel stored in "phoneInfo".
            String channelName = "" + getChannelCode(context);
            query.append(channelName);


            query.append("&version=");
            query.append(AppConfig.appVersion);

            query.append("&productName=");
            query.append(AppUtils.getEmptyString());

            query.append("&pkgName=");
            query.append(context.getPackageName());


            // The user number is appended only when the flag is set, after it is loaded into
            // AppConfig.sessionUserNo if empty. An empty stored number therefore yields "&userNo="
            // with no value.
            if (useMachineId_withUserNO) {
                if (TextUtils.isEmpty(AppConfig.sessionUserNo)) {
                    AppConfig.sessionUserNo = shellRW.get("userInfo", "userno", "");
                }
                query.append("&");
                query.append("userNo=");
                query.append(AppConfig.sessionUserNo);
            }


        } catch (Exception e) {
            // Any exception, including one from a null context passed into getChannelCode, stops
            // appending but still returns the part built so far.
            e.printStackTrace();
        }

        return query.toString();
    }


    /**
     * These final keys stand apart from the groups above and are not used by the builders in this
     * class.
     */
    public static final String dataAnalysisJcz = "dataAnalysisJcz";

    public static final String support = "support";

    public static final String cid = "cid";

}
