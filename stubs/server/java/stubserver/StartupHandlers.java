// Stand-in for the app's backend server: the requests the app sends while it starts up.
package stubserver;

import static stubserver.StubServer.Style.HEX;
import static stubserver.StubServer.Style.PLAIN;
import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Request;

final class StartupHandlers {
    static final String BAD_LOGIN_TOKEN = "2001";
    static final String NO_USER = "2002";
    static final String BAD_ACCESS_TOKEN = "2003";
    static final String NO_MESSAGE = "2004";
    static final String NO_DEVICE_TOKEN = "2005";

    private final Store store;

    StartupHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(SECURE, "login/loginByToken", this::loginByToken);
        s.route(SECURE, "account/resourceUserCenter", this::resourceUserCenter);
        s.route(SECURE, "login/isOpen", this::isOpen);
        s.route(SECURE, "queryRecords/findByIds", this::findByIds);
        s.route(SECURE, "message/alertMsgList", this::alertMsgList);
        s.route(SECURE, "message/updateAlertMsg2Read", this::updateAlertMsg2Read);
        s.route(SECURE, "config/chargeMode", this::chargeMode);
        s.route(SECURE, "reg/merge", this::registerDevice);
        s.route(SECURE, "merge/merge", this::merge);
        s.route(PLAIN, "config/userIconStyle", this::userIconStyle);
        s.route(HEX, "version/update", this::versionUpdate);
    }

    /**
     * userNo + loginToken: a valid auto-login token gets a fresh access token. An empty userNo is
     * allowed (the token alone names the user); a userNo that differs from the token's owner is refused.
     */
    private JSONObject loginByToken(Request r) {
        String userNo = r.str("userNo");
        if (!userNo.isEmpty() && !store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        String token = r.str("loginToken");
        String owner = token.isEmpty() ? null : store.userOfAutoLoginToken(token);
        if (owner == null || !(userNo.isEmpty() || userNo.equals(owner))) {
            return error(BAD_LOGIN_TOKEN, "自动登录已失效，请重新登录");
        }
        String user = store.userBean(owner, store.issueAccessToken(owner), token).toJSONString();
        JSONObject reply = envelope("0000", "登录成功", user);
        reply.put("autoLogin", user);
        return reply;
    }

    /** userNo + the common accessToken: the account as UserAccountBean. */
    private JSONObject resourceUserCenter(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        if (!store.isAccessTokenOf(r.str("accessToken"), userNo)) {
            return error(BAD_ACCESS_TOKEN, "登录已过期，请重新登录");
        }
        return ok(store.userAccountBean(userNo));
    }

    /** The picture-captcha switch: {"value":"0"|"1"}. */
    private JSONObject isOpen(Request r) {
        JSONObject result = new JSONObject(true);
        result.put("value", store.data.getJSONObject("settings").getString("pictureCaptcha"));
        return ok(result);
    }

    /** ids = comma list of switch keys: an object with exactly those keys ("" for an unknown key). */
    private JSONObject findByIds(Request r) {
        JSONObject switches = store.data.getJSONObject("switches");
        JSONObject result = new JSONObject(true);
        for (String id : r.str("ids").split(",")) {
            id = id.trim();
            if (!id.isEmpty()) {
                result.put(id, switches.containsKey(id) ? switches.getString(id) : "");
            }
        }
        return ok(result);
    }

    /** The user's unread alert messages: those for everyone plus those for this user. */
    private JSONObject alertMsgList(Request r) {
        String userNo = r.str("userNo");
        JSONArray list = new JSONArray();
        for (JSONObject m : alertsFor(userNo)) {
            if (!store.isAlertRead(userNo, m.getString("id"))) {
                JSONObject msg = (JSONObject) r.expand(m);
                msg.remove("userNo");
                msg.put("hasread", "0");
                list.add(msg);
            }
        }
        return ok(list);
    }

    /** userNo + id: marks one of the user's alert messages read. */
    private JSONObject updateAlertMsg2Read(Request r) {
        String userNo = r.str("userNo");
        String id = r.str("id");
        for (JSONObject m : alertsFor(userNo)) {
            if (m.getString("id").equals(id)) {
                store.markAlertRead(userNo, id);
                return ok("");
            }
        }
        return error(NO_MESSAGE, "消息不存在");
    }

    private List<JSONObject> alertsFor(String userNo) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : store.data.getJSONArray("alertMessages")) {
            JSONObject m = (JSONObject) o;
            String target = m.getString("userNo");
            if (target.isEmpty() || target.equals(userNo)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * GET config/userIconStyle?parameter={..,"userNo":..}: the home icons in icon_location order;
     * icons marked "user" go to known users, "guest" ones to everybody else, "all" to both.
     */
    private JSONObject userIconStyle(Request r) {
        String audience = store.hasUser(r.str("userNo")) ? "user" : "guest";
        JSONArray icons = new JSONArray();
        for (Object o : store.data.getJSONArray("icons")) {
            JSONObject icon = (JSONObject) o;
            String a = icon.getString("audience");
            if ("all".equals(a) || audience.equals(a)) {
                JSONObject copy = (JSONObject) r.expand(icon);
                copy.remove("audience");
                icons.add(copy);
            }
        }
        icons.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("icon_location")));
        return ok(icons);
    }

    /** support = comma list of pay types: {chargeList:[{"<rechargeType>":{chargeName,...}}]}. */
    private JSONObject chargeMode(Request r) {
        Set<String> support = new HashSet<>(Arrays.asList(r.str("support").split(",")));
        support.remove("");
        JSONArray chargeList = new JSONArray();
        for (Object o : store.data.getJSONArray("payTypes")) {
            JSONObject bean = (JSONObject) r.expand(o);
            String type = (String) bean.remove("rechargeType");
            if (support.isEmpty() || support.contains(type)) {
                JSONObject entry = new JSONObject(true);
                entry.put(type, bean);
                chargeList.add(entry);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("chargeList", chargeList);
        return ok(result);
    }

    /** reg/merge (common body only): stores the device's push token. */
    private JSONObject registerDevice(Request r) {
        if (r.str("token").isEmpty()) {
            return error(NO_DEVICE_TOKEN, "设备令牌为空");
        }
        JSONObject device = new JSONObject(true);
        for (String key : new String[]{"imei", "token", "userNo", "channel", "platform", "version", "pkgName"}) {
            device.put(key, r.str(key));
        }
        store.registerDevice(device);
        return ok("");
    }

    /** merge/merge (userNo): ties this device (imei, else its token) to the user. */
    private JSONObject merge(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        store.mergeDevice(r.str("imei"), r.str("token"), userNo);
        return ok("");
    }

    /** Style C, the body's version against the data file's latest: tag "0" = a newer version exists. */
    private JSONObject versionUpdate(Request r) {
        JSONObject v = store.version();
        String latest = v.getString("latest");
        JSONObject result = new JSONObject(true);
        result.put("tag", compareVersions(latest, r.str("version")) > 0 ? "0" : "1");
        result.put("currentVersion", latest);
        result.put("downLoadUrl", v.getString("downLoadUrl"));
        result.put("md5Str", v.getString("md5Str"));
        result.put("updateContext", v.getString("updateContext"));
        result.put("updateType", v.getIntValue("updateType"));
        result.put("downloadType", v.getString("downloadType"));
        return ok(r.expand(result));
    }

    /** Compares dotted versions part by part as numbers ("1.1.16" > "1.1.9"). */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int d = Integer.compare(number(pa, i), number(pb, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
