/*
 * Wraps the app's account, login, messaging, expert and match-data server calls as blocking
 * methods that each return the raw response text. Most methods take the common JSON parameters
 * from the injected CommonParams field, add call-specific keys, and POST the JSON through
 * HttpApi.postSecure. The POST path usually comes from buildUrl, joining AppConfig.lotServerUrl, a
 * module name and a method name. The match-data, push-setting and marketing methods instead build
 * a query URL and fetch it with HttpApi.requestWithCache. Every method catches any exception,
 * prints its stack trace and returns the empty string, so callers cannot tell a failed request
 * from an empty reply.
 */
package app.request;

import android.content.Context;

import app.http.HttpApi;
import app.util.AppUtils;
import app.util.Logger;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.contansts.AppConfig;

import app.storage.ShellPreferences;

import org.json.JSONObject;

/**
 * Guice keeps one instance, so every caller shares both injected fields. The two static methods,
 * buildUrl and logPush, never touch those fields and work without an injected instance.
 */
@Singleton
public class AccountApi {
    /**
     * Supplies the common request body through buildJsonParams and the common query suffix through
     * buildQueryString(true), and nearly every instance method starts from one of them. If this is
     * still null, the resulting NullPointerException is caught and the method returns the empty
     * string.
     */
    @Inject
    CommonParams ConstantsInterface;
    /**
     * Local key-value store, used here only under the "userInfo" group. It writes "accessToken"
     * and reads "lastuserNo", "autologintoken" and "userno", each read defaulting to the empty
     * string when nothing is stored.
     */
    @Inject
    ShellPreferences rwSharedPreferences;


    /**
     * The json argument is not the request body. It becomes the method segment of the URL under
     * the ApiNames.image module, and the body is only the common parameters. For example, json
     * "upload" makes the path end in ApiNames.image followed by "/upload/".
     */
    public String postJson(String json) {
        String result = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.image, json), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Puts a slash after the second and third parts but none between the first two, so baseUrl
     * must already end with its own separator. For example, "B/", "login" and "byCode" give
     * "B/login/byCode/", while an empty method gives "B/login//". A null appNo or method appends
     * the text "null", and a null baseUrl makes the StringBuffer constructor throw.
     */
    public static String buildUrl(String baseUrl, String appNo, String method) {
        StringBuffer stringBuffer = new StringBuffer(baseUrl).append(appNo + "/").append(method + "/");
        return stringBuffer.toString();
    }


    /**
     * 判断注册手机号码
     *
     * @param mobileId
     */
    public String checkMobile(String method, String mobileId) {
        String result = "";

        try {
            JSONObject json = ConstantsInterface.buildJsonParams();
            // The method argument goes in the body under the LOT_ID key. mobileId becomes the last
            // URL segment under the mobile module, so the number travels in the path, not the
            // body.
            json.put(CommonParams.LOT_ID, method);
            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.mobile, mobileId), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 第三方绑定手机号
     */
    public String bindThirdParty(String method, String param) {
        String result = "";
        try {
            // The caller's method picks the endpoint under the login module, and param goes in the
            // body as the mobile number. Unlike logout and loginByCode, this call clears no stored
            // token first.
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            jsonObject.put(CommonParams.MOBILE, param);
            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.login, method), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 提交图片验证码并发送短信验证码
     */
    public String requestSecurityCode(String module, String method, String mobile, String checkKey, String checkCode) {
        String result = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            jsonObject.put(CommonParams.MOBILE, mobile);//手机号码
            // checkKey goes under the USER_NAME key and checkCode under the literal "code" key.
            // verifySecurityCode uses the same pair of keys for its user name and code.
            jsonObject.put(CommonParams.USER_NAME, checkKey);
            jsonObject.put("code", checkCode);//验证码
            // Auto-login is always requested as "1" here. loginByCode is the only method in this
            // class that takes the flag from its caller.
            jsonObject.put(CommonParams.AUTO_LOGIN, "1");

            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, module, method), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 清除本地登录令牌后以手机号和验证码登录
     */
    public String logout(String method, String param, String param1, String param2) {
        String result = "";
        try {
            // Both the stored token and the in-memory AppConfig.currentAccessToken are cleared
            // before the request is built. They stay cleared even when the request fails, because
            // the catch block does not restore them, so a failed call leaves no token at all.
            rwSharedPreferences.putString("userInfo", "accessToken", "");
            AppConfig.currentAccessToken = null;

            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            // param is sent as the mobile number and param1 as the SMS auth code, and auto-login
            // is fixed at "1" as in requestSecurityCode.
            jsonObject.put(CommonParams.MOBILE, param);
            jsonObject.put(CommonParams.AUTH_CODE, param1);
            jsonObject.put(CommonParams.AUTO_LOGIN, "1");

            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.login, method), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getUserCenterResource(String param) {
        String result = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            // Adds only the caller's user number to the common parameters and posts to the fixed
            // resourceUserCenter method of the account module.
            jsonObject.put(CommonParams.USER_NO, param);

            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.account, "resourceUserCenter"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取登陆开关
     */
    public String getLoginSwitch() {
        String result = "";

        try {
            JSONObject json = ConstantsInterface.buildJsonParams();

            // Module and method are literals here rather than ApiNames entries. The response is
            // written to the debug log only when postSecure returns normally; when it throws,
            // nothing is logged and the empty string is returned.
            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, "login", "isOpen"), json.toString());
            Logger.debug("result==", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 验证码登录
     */
    public String loginByCode(String userName, String pass, String autologin, String encryUserno, String authCode) {
        String result = "";
        try {
            // Clears both copies of the access token first, as logout does, so the old token is
            // gone whether or not this login succeeds.
            rwSharedPreferences.putString("userInfo", "accessToken", "");
            AppConfig.currentAccessToken = null;
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            jsonObject.put(CommonParams.LOGIN_NAME, userName);
            // The password is sent as the digest from AppUtils.md5, the same transform that
            // findPassword and resetPassword apply. Any change to the hashing has to be made in
            // all three to keep them matching.
            jsonObject.put(CommonParams.PASSWORD, AppUtils.md5(pass));
            jsonObject.put(CommonParams.AUTO_LOGIN, autologin);//自动登录标识
            jsonObject.put(CommonParams.ENCRYPTED_USER_NO, encryUserno);
            jsonObject.put(CommonParams.AUTH_CODE, authCode);

            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.login, "byCode"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取验证码的链接
     */
    public String getValidateCode() {
        String result = "";

        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            // Sends only the common parameters to the validateCode method and hands the raw reply
            // back for the caller to parse.
            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.validate, "validateCode"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 找回密码
     */
    public String findPassword(String phone, String smsAuthCode, String pwd) {
        String result = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            jsonObject.put(CommonParams.MOBILE, phone);
            jsonObject.put(CommonParams.AUTH_CODE, smsAuthCode);
            // The new password is hashed before sending, while the SMS code goes unchanged under
            // AUTH_CODE.
            jsonObject.put(CommonParams.PASSWORD, AppUtils.md5(pwd));

            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.password, "findPwdNew"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 验证 密码保护
     */
    public String verifySecurityCode(String module, String phone, String uName, String sCode) {
        String result = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            jsonObj.put(CommonParams.MOBILE, phone);
            jsonObj.put(CommonParams.USER_NAME, uName);//用户名
            jsonObj.put("code", sCode);//密码保护内容

            // The caller chooses the module, but the method is fixed to "securityCode2", so the
            // same check can be aimed at different modules.
            result = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, module, "securityCode2"), jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 以上次登录的用户编号请求
     */
    public String getLastUserInfo() {
        String result = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            // Reads the user number saved under "lastuserNo". If none was saved, the request is
            // still sent, with an empty user number.
            String localUserNo = rwSharedPreferences.getString("userInfo", "lastuserNo", "");

            jsonObj.put(CommonParams.USER_NO, localUserNo);

            // Unlike the rest of the class, this goes through HttpApi.postWithUserNo to the fixed
            // AppConfig.versionUpdateUrl instead of a buildUrl path.
            result = HttpApi.postWithUserNo(AppConfig.versionUpdateUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 修改当前昵称
     *
     * @param userno
     * @param nickname
     */
    public String modifyNickName(String userno, String nickname) {
        String res = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // The target user number and the new nickname both come from the caller; nothing is
            // read from local storage.
            jsonObj.put(CommonParams.USER_NO, userno);
            jsonObj.put(CommonParams.NICK_NAME, nickname);//新昵称

            res = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.userInfo, "modifyNickName"), jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 重置密码
     */
    public String resetPassword(String userno, String oldPass, String newPass) {
        String res = "";
        try {
            JSONObject jsobj = ConstantsInterface.buildJsonParams();

            jsobj.put(CommonParams.USER_NO, userno);

            // When the preferences field is null, the AUTO_LOGIN_TOKEN key is left out of the body
            // entirely. When the field is present but nothing is stored, an empty token is sent
            // instead.
            if (rwSharedPreferences != null) {
                String autoLoginToken = rwSharedPreferences.getString("userInfo", "autologintoken", "");

                jsobj.put(CommonParams.AUTO_LOGIN_TOKEN, autoLoginToken);
            }

            // Old and new passwords are both passed through AppUtils.md5 before being placed in
            // the body.
            jsobj.put(CommonParams.OLD_PASSWORD, AppUtils.md5(oldPass));
            jsobj.put(CommonParams.PASSWORD, AppUtils.md5(newPass));

            res = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.password, "reset"), jsobj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 用户信息
     *
     * @param userno
     */
    public String getUserDetail(String userno) {
        String res = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            jsonObject.put(CommonParams.USER_NO, userno);
            // The empty method segment makes buildUrl return a path ending in ApiNames.userDetail
            // followed by "//".
            res = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.userDetail, ""), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 日志统计
     */
    public static String logPush(Context context, String userno, String msgId, String type) {
        String res = "";
        try {
            // Being static, it builds the common parameters from the given Context through
            // CommonParams.buildJsonParamsFromPrefs instead of the injected field. It can
            // therefore run where no injected AccountApi is available.
            JSONObject jsobj = CommonParams.buildJsonParamsFromPrefs(context);

            // msgId is sent under the CONTENT key, the same key addAdvice uses for feedback text.
            // type and userno are added alongside it, and the path uses the literal push module
            // and log method.
            jsobj.put(CommonParams.TYPE, type);
            jsobj.put(CommonParams.CONTENT, msgId);
            jsobj.put(CommonParams.USER_NO, userno);

            res = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, "push", "log"), jsobj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 用户反馈
     *
     * @param userno
     * @param description
     */
    public String addAdvice(String userno, String description) {
        String res = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            jsonObject.put(CommonParams.USER_NO, userno);
            jsonObject.put(CommonParams.CONTENT, description);

            // Module and method are literals, so this call does not depend on ApiNames. The
            // feedback text goes under CONTENT next to the caller's user number.
            res = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, "advise", "add"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 通过自动登录令牌登录
     */
    public String loginByToken(String sessionId, String autologintoken) {
        String res = "";
        try {
            JSONObject jsobj = ConstantsInterface.buildJsonParams();

            // The sessionId argument is sent under the USER_NO key and the token under
            // LOGIN_TOKEN. No stored token is cleared before this login.
            jsobj.put(CommonParams.USER_NO, sessionId);
            jsobj.put(CommonParams.LOGIN_TOKEN, autologintoken);

            res = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.login, "loginByToken"), jsobj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    public String getRequestUrlK() {
        String res = "";
        try {
            // The common suffix is appended directly after AppConfig.homePageMatchUrl with no
            // separator added here, so the base and the suffix together must form the final query.
            // Every requestWithCache call in this class passes the same false and 0.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.homePageMatchUrl)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getCallbackUrl() {
        String res = "";
        try {
            // The common parameters are embedded as the JSON text from toString() after
            // "parameter=". The URL ends with "&callback=" and no value after it, and no query
            // suffix is added.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.cmsContentUrl)
                            .append("parameter=")
                            .append(ConstantsInterface.buildJsonParams().toString())
                            .append("&callback=")
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 请求指定地址，附带公共查询参数
     *
     * @param baseUrl
     */
    public String buildGetUrl(String baseUrl) {
        String res = "";
        try {
            // Fetches the URL and returns the response body, not a URL, as do all the build*Url
            // methods below. The common suffix follows baseUrl directly, so baseUrl must end where
            // that suffix can start.
            res = HttpApi.requestWithCache(
                    new StringBuffer()
                            .append(baseUrl)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public String buildClasliUrl(String lottid, String event) {
        String res = "";
        try {
            // For example, lottid "L" and event "E" give mlDataRootUrl +
            // "/clasli?lottid=L&event=E" followed directly by the common suffix. Values are
            // appended as given, so a null becomes the text "null".
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/clasli?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * 比分直播
     */
    public String buildScoreLiveUrl(String lottid, String event) {
        String res = "";
        try {
            // Same shape as buildClasliUrl, with the scoreLive path under mlDataRootUrl; the
            // fetched response text is returned.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/scoreLive?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 联赛
     */
    public String buildLeagueUrl(String lottid, String event) {
        String res = "";
        try {
            // Same lottid and event query as the other match-data fetches, aimed at the league
            // path.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/league?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 欧赔
     */
    public String buildOddsUrl(String lottid, String event) {
        String res = "";
        try {
            // Same shape again, with the odds path. The detail view for these odds goes through
            // buildDetailUrl with resourceType "0".
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/odds?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 亚盘
     */
    public String buildHandicapUrl(String lottid, String event) {
        String res = "";
        try {
            // Handicap list with the shared lottid and event query; its detail counterpart is
            // resourceType "1" in buildDetailUrl.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/handicap?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 必发指数
     */
    public String buildBetfairUrl(String lottid, String event) {
        String res = "";
        try {
            // Same lottid and event query against the betfair path, followed by the common suffix.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/betfair?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 必发统计
     */
    public String buildBetfairRankingUrl(String lottid, String event) {
        String res = "";
        try {
            // Same shape with the betfairRanking path; only the path segment distinguishes it from
            // buildBetfairUrl.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlDataRootUrl + "/betfairRanking?")
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public String buildDefaultUrl() {
        String res = "";
        try {
            // Unlike the lottid and event fetches, this uses AppConfig.mlBetfairUrl as it stands,
            // with only the common query suffix appended.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.mlBetfairUrl)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 欧赔指数 亚盘 大小球详情
     */
    public String buildDetailUrl(String lottid, String event, String type, String cid, String resourceType) {
        String res = "";
        try {
            StringBuffer stringBuffer = new StringBuffer();

            // resourceType picks the path: "0" odds detail, "1" handicap detail, "2" size detail.
            // The constant-first equals keeps a null resourceType from throwing, but for null or
            // any other value no base is appended, and the URL starts with "lottid=". For example,
            // "1" with L, E, T and C gives mlDataRootUrl +
            // "/handicapDetail?lottid=L&event=E&type=T&cid=C" plus the common suffix.
            if ("0".equals(resourceType)) {//欧赔指数 详情
                stringBuffer.append(AppConfig.mlDataRootUrl + "/oddsDetail?");
            } else if ("1".equals(resourceType)) {//亚盘 详情
                stringBuffer.append(AppConfig.mlDataRootUrl + "/handicapDetail?");
            } else if ("2".equals(resourceType)) {//大小球 详情
                stringBuffer.append(AppConfig.mlDataRootUrl + "/sizeDetail?");
            }

            res = HttpApi.requestWithCache(stringBuffer
                            .append("lottid=" + lottid)
                            .append("&")
                            .append("event=" + event)
                            .append("&")
                            .append("type=" + type)
                            .append("&")
                            .append("cid=" + cid)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * 获取推荐的比赛详情
     */
    public String getMatchDetail(String batchCode) {
        String json = "";

        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // batchCode uses a literal key rather than a CommonParams constant. It goes to the
            // matchDetail method of the literal recommend module.
            jsonObj.put("batchCode", batchCode);

            json = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, "recommend", "matchDetail"), jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 获取推送类别设置
     */
    public String getPushSettings(String userNo) {
        String res = "";

        try {
            // Both push-setting calls use the cached fetch path with the user number in the query
            // rather than a POST body. For example, userNo U gives pushConfigUrl + "get?userNo=U"
            // plus the common suffix.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.pushConfigUrl + "get?")
                            .append("userNo=" + userNo)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * 修改推送设置
     */
    public String changePushSettings(String userNo, String pushType, String status) {
        String res = "";

        try {
            // For example, U, P and S give pushConfigUrl + "change?userNo=U&pushType=P&status=S"
            // followed by the common suffix. The values are appended as given.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.pushConfigUrl + "change?")
                            .append("userNo=" + userNo)
                            .append("&pushType=" + pushType)
                            .append("&status=" + status)
                            .append(ConstantsInterface.buildQueryString(true))
                            .toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getNetworkingInfo(String s) {
        String json = "";
        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // The argument is sent under NETWORKING_KEY to the networking method of
            // ApiNames.setting. The class-qualified buildUrl call is the same static method used
            // everywhere else.
            jsonObj.put(CommonParams.NETWORKING_KEY, s);

            json = HttpApi.postSecure(AccountApi.buildUrl(AppConfig.lotServerUrl, ApiNames.setting, "networking"), jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 合并账号
     */
    public String mergeAccount(String userNo) {
        String json = "";
        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            // Only the caller's user number is added to the common parameters before posting to
            // the merge method of ApiNames.merge.
            jsonObj.put(CommonParams.USER_NO, userNo);

            json = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.merge, "merge"), jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 标记警示消息已读（POST）
     *
     * @param id
     */
    public String markAlertRead(String id) {
        String json = "";

        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            // The user number comes from the stored "userno", not from a parameter, so the message
            // is marked for whoever is saved locally. With nothing stored, an empty user number is
            // sent.
            String userNo = rwSharedPreferences.getString("userInfo", "userno", "");

            jsonObject.put(CommonParams.USER_NO, userNo);
            jsonObject.put("id", id);

            json = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, "message", "updateAlertMsg2Read"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    public String getLayout(String marketingKey) {
        String json = "";

        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            // The marketing key goes under the literal "sign" key and is posted to the layout
            // method of ApiNames.marketing.
            jsonObject.put("sign", marketingKey);

            json = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.marketing, "layout"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 按类型获取消息
     *
     * @param popupType
     */
    public String buildTypeUrl(String popupType) {
        String res = "";
        try {
            // This method inserts "?type=" and an "&" before the common suffix itself, unlike the
            // other query builders, which append the suffix directly. For example, type X gives
            // marketingMessageUrl + "?type=X&" + suffix.
            res = HttpApi.requestWithCache(new StringBuffer().append(AppConfig.marketingMessageUrl)
                            .append("?type=").append(popupType).append("&" + ConstantsInterface.buildQueryString(true)).toString()
                    , false
                    , 0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取全部警示消息（POST）
     *
     * @param userNo
     */
    public String getAlertMessages(String userNo) {
        String json = "";
        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();
            // Unlike markAlertRead, the user number here comes from the caller, not from stored
            // preferences.
            jsonObject.put(CommonParams.USER_NO, userNo);

            json = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, "message", "alertMsgList"), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public String buildParameterUrl(String userNo) {
        String res = "";

        try {
            // JSONObject.put returns the same object, which lets the user number be added inline.
            // The resulting JSON text follows "?parameter=", and no common query suffix is
            // appended.
            res = HttpApi.requestWithCache(new StringBuffer()
                            .append(AppConfig.userIconStyleUrl)
                            .append("?parameter=")
                            .append(ConstantsInterface.buildJsonParams().put(CommonParams.USER_NO, userNo).toString())
                            .toString()
                    , false
                    , 0
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getActivityList(String userno) {
        String json = "";

        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // COMMAND and METHOD in the body repeat the module and method used in the URL path;
            // keep both in step when changing either.
            jsonObj.put(CommonParams.COMMAND, ApiNames.activity);
            jsonObj.put(CommonParams.METHOD, "activityList");
            jsonObj.put(CommonParams.USER_NO, userno);

            json = HttpApi.postSecure(buildUrl(
                    AppConfig.lotServerUrl, ApiNames.activity, "activityList"), jsonObj.toString()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    public String getMatchesByIds(String userNo, String recordIds) {
        String json = "";

        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // The body names queryRecords and findByIds, but the request goes to the fixed
            // AppConfig.configFindByIdsUrl rather than a buildUrl path. recordIds is passed
            // through as one string, in whatever joined form the caller built.
            jsonObj.put(CommonParams.COMMAND, ApiNames.queryRecords);
            jsonObj.put(CommonParams.METHOD, "findByIds");
            jsonObj.put(CommonParams.USER_NO, userNo);
            jsonObj.put(CommonParams.RECORD_IDS, recordIds);

            json = HttpApi.postSecure(AppConfig.configFindByIdsUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 绑定身份证
     *
     * @param userNo  用户编号
     * @param name    姓名
     * @param certId 身份证号码
     * @return JSON串
     */
    public String bindCertId(String userNo, String name, String certId) {
        String json = "";

        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // As in getActivityList, COMMAND and METHOD mirror the userInfo module and bindCertId
            // method used in the path.
            jsonObj.put(CommonParams.COMMAND, ApiNames.userInfo);
            jsonObj.put(CommonParams.METHOD, "bindCertId");
            jsonObj.put(CommonParams.USER_NO, userNo);
            jsonObj.put(CommonParams.REAL_NAME, name);
            jsonObj.put(CommonParams.CERT_ID, certId);

            json = HttpApi.postSecure(buildUrl(AppConfig.lotServerUrl, ApiNames.userInfo, "bindCertId"), jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * @param userNo 用户编号
     * @param type   推送类型
     * @param amount 数量
     * @return JSON串
     */
    public String setPushStatus(String userNo, String type, int amount) {
        String resutl = "";
        try {
            final JSONObject jsobj = ConstantsInterface.buildJsonParams();

            jsobj.put(CommonParams.USER_NO, userNo);
            jsobj.put(CommonParams.PUSH_TYPE, type);
            // amount is an int, so JSONObject stores it as a JSON number, while every other value
            // this class sends is a string.
            jsobj.put(CommonParams.AMOUNT, amount);

            resutl = HttpApi.postSecure(AppConfig.orderToBuyUrl, jsobj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }

    /**
     * 收支明细查询
     *
     * @param userNo     用户编号
     * @param pageIndex  页码
     * @param maxResult  页大小
     * @param financeMdl 流水模块
     * @param serialtype 收支类型
     * @return JSON串
     */
    public String getAccountDetail(String userNo, String pageIndex, String maxResult, String financeMdl, String serialtype) {
        String resutl = "";

        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // COMMAND and METHOD name accountDetail, yet the post goes to the fixed
            // AppConfig.accountDetailUrl.
            jsonObj.put(CommonParams.COMMAND, ApiNames.account);
            jsonObj.put(CommonParams.METHOD, "accountDetail");
            jsonObj.put(CommonParams.USER_NO, userNo);
            jsonObj.put(CommonParams.PAGE_INDEX, pageIndex);//页码
            jsonObj.put(CommonParams.MAX_RESULT, maxResult);
            jsonObj.put(CommonParams.FINANCE_MODULE, financeMdl);

            // The serial type goes under the generic TYPE key. pageIndex and maxResult are strings
            // passed without any numeric check, so "2" and "abc" are sent alike.
            jsonObj.put(CommonParams.TYPE, serialtype);

            resutl = HttpApi.postSecure(AppConfig.accountDetailUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }

    /**
     * 分页列表查询
     *
     * @param userNo    用户编号
     * @param pageIndex 起始页
     * @param maxResult 页大小
     * @return JSON串
     */
    public String getAccountList(String userNo, String pageIndex, String maxResult) {
        String resutl = "";
        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // Paging values go in unchanged under the same PAGE_INDEX and MAX_RESULT keys that
            // getAccountDetail uses, and the post targets the fixed orderListUrl.
            jsonObj.put(CommonParams.USER_NO, userNo);
            jsonObj.put(CommonParams.PAGE_INDEX, pageIndex);
            jsonObj.put(CommonParams.MAX_RESULT, maxResult);

            resutl = HttpApi.postSecure(AppConfig.orderListUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }


    /**
     * 注单详情
     *
     * @param id 注单号
     * @return JSON串
     */
    public String getBannerList(String id) {
        String resutl = "";
        try {
            final JSONObject jsonObj = ConstantsInterface.buildJsonParams();

            // The id is sent under ORDER_ID to AppConfig.orderDetailUrl, with nothing else added
            // to the common parameters.
            jsonObj.put(CommonParams.ORDER_ID, id);

            resutl = HttpApi.postSecure(AppConfig.orderDetailUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }

    /**
     * 首页推荐
     */
    public String getRecommendList(String lotId) {
        String json = "";

        try {
            JSONObject jsonObject = ConstantsInterface.buildJsonParams();

            jsonObject.put(CommonParams.COMMAND, ApiNames.queryRecords);
            jsonObject.put(CommonParams.METHOD, ApiNames.recordInfoList);
            jsonObject.put(CommonParams.LOT_ID, lotId);
            // RECOMMEND_FLAG is fixed at "1". The same ApiNames pair names both the body COMMAND
            // and METHOD and the URL path.
            jsonObject.put(CommonParams.RECOMMEND_FLAG, "1");

            json = HttpApi.postSecure(buildUrl(
                    AppConfig.lotServerUrl, ApiNames.queryRecords, ApiNames.recordInfoList), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 专家列表
     *
     * @param userNo  用户编号
     * @param listKey followList / expertList / profitList / recommendList / pushList
     */
    public String getExpertList(String userNo, String listKey) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            jsonObj.put(CommonParams.USER_NO, userNo);
            // listKey is sent under a literal key rather than a CommonParams constant, and the
            // reply comes from the fixed AppConfig.expertListUrl.
            jsonObj.put("listKey", listKey);
            json = HttpApi.postSecure(AppConfig.expertListUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 专家方案列表
     */
    public String getExpertPlanList(String userNo, String listKey, String pageIndex, String maxResult) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            jsonObj.put(CommonParams.USER_NO, userNo);
            jsonObj.put("listKey", listKey);
            // Paging uses the same PAGE_INDEX and MAX_RESULT keys as the account list calls,
            // together with the literal listKey key.
            jsonObj.put(CommonParams.PAGE_INDEX, pageIndex);
            jsonObj.put(CommonParams.MAX_RESULT, maxResult);
            json = HttpApi.postSecure(AppConfig.expertPlanListUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 关注/取消关注专家
     *
     * @param follow 当前关注状态，"1" 已关注
     */
    public String followExpert(String expertId, String follow) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            // No user number is added here, unlike the list calls. The body carries only the
            // common parameters, the expert id and the follow value as given.
            jsonObj.put("expertId", expertId);
            jsonObj.put("follow", follow);
            json = HttpApi.postSecure(AppConfig.expertFollowUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 更多专家（列表地址由调用方给出）
     */
    public String getExpertsByUrl(String userNo, String expertUrl) {
        String res = "";
        try {
            // Appends "&userNo=" directly, so expertUrl must already contain a query. No common
            // query suffix is added, so the request carries only what expertUrl holds plus the
            // user number.
            res = HttpApi.requestWithCache(new StringBuffer().append(expertUrl)
                    .append("&userNo=").append(userNo).toString(), false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 专家方案详情
     */
    public String getExpertRecommendDetail(String recommendId, String userNo) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            // The recommendation id goes under a literal key, and the user number under USER_NO,
            // both supplied by the caller.
            jsonObj.put("recommendId", recommendId);
            jsonObj.put(CommonParams.USER_NO, userNo);
            json = HttpApi.postSecure(AppConfig.expertRecommendDetailUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 智能推荐频道当前赛事
     *
     * @param type 频道类型 1 欧 2 美 3 亚
     */
    public String getDataRecommendDetail(String type) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            // type is sent as given under TYPE; nothing here limits it to the channel values
            // listed above.
            jsonObj.put(CommonParams.TYPE, type);
            json = HttpApi.postSecure(AppConfig.dataRecommendDetailUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 智能推荐频道历史推荐
     */
    public String getDataRecommendHistory(String type, String pageIndex) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            jsonObj.put(CommonParams.TYPE, type);
            // Uses the same TYPE key as getDataRecommendDetail plus a page index. No page size is
            // sent, unlike the other paged calls.
            jsonObj.put(CommonParams.PAGE_INDEX, pageIndex);
            json = HttpApi.postSecure(AppConfig.dataRecommendHistoryUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 订阅/取消订阅智能推荐频道
     *
     * @param follow 当前订阅状态，"1" 已订阅
     */
    public String subscribeDataRecommend(String expertId, String follow) {
        String json = "";
        try {
            JSONObject jsonObj = ConstantsInterface.buildJsonParams();
            // Uses the same expertId and follow keys as followExpert but posts to
            // AppConfig.dataRecommendSubscribeUrl, so the channel travels under the expertId key.
            jsonObj.put("expertId", expertId);
            jsonObj.put("follow", follow);
            json = HttpApi.postSecure(AppConfig.dataRecommendSubscribeUrl, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
