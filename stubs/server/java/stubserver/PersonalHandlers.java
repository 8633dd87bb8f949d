// Stand-in for the app's backend server: personal info, password change, real-name verification, feedback and push settings.
package stubserver;

import static stubserver.StubServer.Style.PLAIN;
import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer.Request;

/**
 * The account changes a logged-in user makes. Every request names the user (userNo) and carries
 * the access token of the login (accessToken, from the common body); the GET push-config requests
 * carry only the userNo. Changes land in the live account record: nickName, password (md5),
 * name + certId + isNameCheck, and two records of this server's own, "feedback" (the user's
 * messages) and "pushSettings" (pushType -> "0"/"1").
 */
final class PersonalHandlers {
    static final String NO_USER = StartupHandlers.NO_USER;
    static final String BAD_ACCESS_TOKEN = StartupHandlers.BAD_ACCESS_TOKEN;
    static final String BAD_NICKNAME = "3001";
    static final String NICKNAME_TAKEN = "3002";
    static final String BAD_OLD_PASSWORD = "3003";
    static final String BAD_PASSWORD = "3004";
    static final String BAD_REAL_NAME = "3005";
    static final String BAD_CERT_ID = "3006";
    static final String ALREADY_VERIFIED = "3007";
    static final String BAD_FEEDBACK = "3008";
    static final String BAD_PUSH_SETTING = "3009";

    /** The push types a user can switch, all on for a user who never changed them. */
    private static final String[] PUSH_TYPES = {"mainSwitch"};
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private final Store store;

    PersonalHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(SECURE, "userInfo/modifyNickName", this::modifyNickName);
        s.route(SECURE, "password/reset", this::resetPassword);
        s.route(SECURE, "userInfo/bindCertId", this::bindCertId);
        s.route(SECURE, "advise/add", this::addAdvice);
        s.route(SECURE, "userDetail", this::logout);
        s.route(PLAIN, "pushConfig/get", this::pushSettings);
        s.route(PLAIN, "pushConfig/change", this::changePushSetting);
    }

    /** null when userNo + accessToken name a logged-in user, else the error to send. */
    private JSONObject refuseLogin(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        if (!store.isAccessTokenOf(r.str("accessToken"), userNo)) {
            return error(BAD_ACCESS_TOKEN, "登录已过期，请重新登录");
        }
        return null;
    }

    /** nickName: 4-12 characters (a Chinese character counts two), not blank, not another user's. */
    private JSONObject modifyNickName(Request r) {
        JSONObject refused = refuseLogin(r);
        if (refused != null) {
            return refused;
        }
        String nick = r.str("nickName");
        int length = 0;
        for (char c : nick.toCharArray()) {
            length += c > 0x7f ? 2 : 1;
        }
        if (nick.trim().isEmpty() || length < 4 || length > 12) {
            return error(BAD_NICKNAME, "昵称应为4-12个字符");
        }
        synchronized (store) {
            JSONObject taken = store.findByNickName(nick);
            if (taken != null && !taken.getString("userNo").equals(r.str("userNo"))) {
                return error(NICKNAME_TAKEN, "该昵称已被使用");
            }
            store.accountRecord(r.str("userNo")).put("nickName", nick);
        }
        return envelope("0000", "昵称修改成功", "");
    }

    /** oldEncPassword must be the stored md5; encPassword (md5 of 6-16 characters) replaces it. */
    private JSONObject resetPassword(Request r) {
        JSONObject refused = refuseLogin(r);
        if (refused != null) {
            return refused;
        }
        String newPassword = r.str("encPassword");
        if (!newPassword.matches("[0-9a-f]{32}")) {
            return error(BAD_PASSWORD, "新密码无效");
        }
        synchronized (store) {
            JSONObject account = store.accountRecord(r.str("userNo"));
            String stored = account.getString("password");
            if (stored.isEmpty() || !stored.equals(r.str("oldEncPassword"))) {
                return error(BAD_OLD_PASSWORD, "原密码错误");
            }
            if (stored.equals(newPassword)) {
                return error(BAD_PASSWORD, "新密码不能与原密码相同");
            }
            account.put("password", newPassword);
        }
        return envelope("0000", "密码修改成功", "");
    }

    /** name (2-20 Chinese characters, "·" between parts) + certId (18 characters, valid check digit), once. */
    private JSONObject bindCertId(Request r) {
        JSONObject refused = refuseLogin(r);
        if (refused != null) {
            return refused;
        }
        String name = r.str("name");
        String certId = r.str("certId").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*") || name.length() < 2 || name.length() > 20) {
            return error(BAD_REAL_NAME, "请填写真实的中文姓名");
        }
        if (!isValidCertId(certId)) {
            return error(BAD_CERT_ID, "身份证号码无效");
        }
        synchronized (store) {
            JSONObject account = store.accountRecord(r.str("userNo"));
            if ("1".equals(account.getString("isNameCheck"))) {
                return error(ALREADY_VERIFIED, "您已完成实名认证，不能重复认证");
            }
            account.put("name", name);
            account.put("certId", certId);
            account.put("isNameCheck", "1");
        }
        return envelope("0000", "实名认证成功", "");
    }

    /** content: 1-500 characters, kept with its time in the user's "feedback" record. */
    private JSONObject addAdvice(Request r) {
        JSONObject refused = refuseLogin(r);
        if (refused != null) {
            return refused;
        }
        String content = r.str("content");
        if (content.trim().isEmpty()) {
            return error(BAD_FEEDBACK, "请输入您的意见或者建议");
        }
        if (content.length() > 500) {
            return error(BAD_FEEDBACK, "意见内容不能超过500字");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("content", content);
        entry.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        synchronized (store) {
            JSONObject account = store.accountRecord(r.str("userNo"));
            JSONArray feedback = account.getJSONArray("feedback");
            if (feedback == null) {
                feedback = new JSONArray();
                account.put("feedback", feedback);
            }
            feedback.add(entry);
        }
        return envelope("0000", "感谢您的反馈", "");
    }

    /** Logout (userDetail//): the access token of this login stops working. */
    private JSONObject logout(Request r) {
        JSONObject refused = refuseLogin(r);
        if (refused != null) {
            return refused;
        }
        store.revokeAccessToken(r.str("accessToken"));
        return envelope("0000", "已退出登录", "");
    }

    /** GET pushConfig/get?userNo=: [{pushType, status}] for every push type. */
    private JSONObject pushSettings(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        JSONArray list = new JSONArray();
        synchronized (store) {
            JSONObject settings = store.accountRecord(userNo).getJSONObject("pushSettings");
            for (String type : PUSH_TYPES) {
                JSONObject bean = new JSONObject(true);
                bean.put("pushType", type);
                bean.put("status", settings != null && settings.containsKey(type) ? settings.getString(type) : "1");
                list.add(bean);
            }
        }
        return ok(list);
    }

    /** GET pushConfig/change?userNo=&pushType=&status=: status "0" off or "1" on. */
    private JSONObject changePushSetting(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        String type = r.str("pushType");
        String status = r.str("status");
        if (!java.util.Arrays.asList(PUSH_TYPES).contains(type) || !("0".equals(status) || "1".equals(status))) {
            return error(BAD_PUSH_SETTING, "推送设置无效");
        }
        synchronized (store) {
            JSONObject account = store.accountRecord(userNo);
            JSONObject settings = account.getJSONObject("pushSettings");
            if (settings == null) {
                settings = new JSONObject(true);
                account.put("pushSettings", settings);
            }
            settings.put(type, status);
        }
        return envelope("0000", "保存成功", "");
    }

    /** 18 characters: 17 digits with a real birth date, then the check digit (0-9 or X). */
    static boolean isValidCertId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }
}
