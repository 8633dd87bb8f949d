// Stand-in for the app's backend server: the data file plus the in-memory state (accounts, tokens, read marks, devices, request log).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** All methods are synchronized: the HTTP threads and the tests share one store. */
final class Store {
    /** Fields of an account that the app knows as UserAccountBean (hasPwd is derived). */
    private static final String[] ACCOUNT_FIELDS = {"userName", "nickName", "mobileId", "balance", "isNameCheck",
            "bankName", "bankNo", "bankUserName", "certId", "name", "followMatch"};

    /** The data file, read-only. */
    final JSONObject data;

    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();   // userNo -> account
    private final Map<String, String> autoLoginTokens = new HashMap<>();      // token -> userNo
    private final Map<String, String> accessTokens = new HashMap<>();         // token -> userNo
    private final Map<String, Set<String>> readAlerts = new HashMap<>();      // userNo -> alert ids
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();    // imei (or token) -> device
    private final List<JSONObject> requests = new ArrayList<>();              // {route, params}
    private long nextUserNo = 10000001;

    Store(String resource) {
        data = JSON.parseObject(readResource(resource), Feature.OrderedField);
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            JSONObject account = new JSONObject(true);
            account.putAll(u);
            JSONArray tokens = (JSONArray) account.remove("autoLoginTokens");
            accounts.put(u.getString("userNo"), account);
            for (Object t : tokens) {
                autoLoginTokens.put((String) t, u.getString("userNo"));
            }
            nextUserNo = Math.max(nextUserNo, Long.parseLong(u.getString("userNo")) + 1);
        }
        version.putAll(data.getJSONObject("version"));
        publishApk(version.getString("latest"), null);
    }

    private static String readResource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing classpath resource " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts and tokens

    /** A new account, or, for a mobile already known, that account with the new password. */
    synchronized String addUser(String mobile, String md5Password) {
        JSONObject existing = findByMobile(mobile);
        if (existing != null) {
            existing.put("password", md5Password == null ? "" : md5Password);
            return existing.getString("userNo");
        }
        String userNo = String.valueOf(nextUserNo++);
        JSONObject a = new JSONObject(true);
        a.put("userNo", userNo);
        a.put("mobileId", mobile);
        a.put("password", md5Password == null ? "" : md5Password);
        a.put("userName", mobile);
        a.put("nickName", "");
        a.put("balance", "0.00");
        a.put("isNameCheck", "0");
        a.put("name", "");
        a.put("certId", "");
        a.put("bankName", "");
        a.put("bankNo", "");
        a.put("bankUserName", "");
        a.put("followMatch", "");
        accounts.put(userNo, a);
        return userNo;
    }

    synchronized JSONObject findByMobile(String mobile) {
        for (JSONObject a : accounts.values()) {
            if (a.getString("mobileId").equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    synchronized boolean hasUser(String userNo) {
        return userNo != null && accounts.containsKey(userNo);
    }

    /** A copy of the stored account, or null. */
    synchronized Map<String, Object> account(String userNo) {
        JSONObject a = accounts.get(userNo);
        return a == null ? null : new LinkedHashMap<>(a);
    }

    synchronized String issueAutoLoginToken(String userNo) {
        requireUser(userNo);
        String token = "ALT" + UUID.randomUUID().toString().replace("-", "");
        autoLoginTokens.put(token, userNo);
        return token;
    }

    synchronized String issueAccessToken(String userNo) {
        requireUser(userNo);
        String token = "AT" + UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(token, userNo);
        return token;
    }

    /** The user an auto-login token belongs to, or null. */
    synchronized String userOfAutoLoginToken(String token) {
        return autoLoginTokens.get(token);
    }

    /** The live account record, to be changed only while holding this store's lock; null when unknown. */
    synchronized JSONObject accountRecord(String userNo) {
        return accounts.get(userNo);
    }

    /** The user whose access token this is, or null. */
    synchronized String userOfAccessToken(String token) {
        return accessTokens.get(token);
    }

    synchronized boolean isAccessTokenOf(String token, String userNo) {
        return token != null && userNo != null && userNo.equals(accessTokens.get(token));
    }

    private void requireUser(String userNo) {
        if (!accounts.containsKey(userNo)) {
            throw new IllegalArgumentException("unknown user " + userNo);
        }
    }

    /** The account as the app's UserAccountBean. */
    synchronized JSONObject userAccountBean(String userNo) {
        JSONObject a = accounts.get(userNo);
        JSONObject bean = new JSONObject(true);
        for (String f : ACCOUNT_FIELDS) {
            bean.put(f, a.getString(f));
        }
        bean.put("hasPwd", a.getString("password").isEmpty() ? "0" : "1");
        return bean;
    }

    /** The logged-in user as the app's UserBean. */
    synchronized JSONObject userBean(String userNo, String accessToken, String autoLoginToken) {
        JSONObject a = accounts.get(userNo);
        JSONObject bean = new JSONObject(true);
        bean.put("userNo", userNo);
        bean.put("accessToken", accessToken);
        bean.put("autoLoginToken", autoLoginToken);
        bean.put("userName", a.getString("userName"));
        bean.put("mobileId", a.getString("mobileId"));
        bean.put("userAccountBean", userAccountBean(userNo));
        return bean;
    }

    // ---- alert messages

    synchronized boolean isAlertRead(String userNo, String id) {
        Set<String> read = readAlerts.get(userNo);
        return read != null && read.contains(id);
    }

    synchronized void markAlertRead(String userNo, String id) {
        Set<String> read = readAlerts.get(userNo);
        if (read == null) {
            read = new HashSet<>();
            readAlerts.put(userNo, read);
        }
        read.add(id);
    }

    // ---- devices (push tokens)

    /** Stores the push token of a device, keyed by its imei (or by the token when there is none). */
    synchronized void registerDevice(JSONObject device) {
        String imei = device.getString("imei");
        String key = imei == null || imei.isEmpty() ? device.getString("token") : imei;
        JSONObject known = devices.get(key);
        // A device that merge/merge already tied to a user stays tied when it registers again.
        if (known != null && device.getString("userNo").isEmpty()) {
            device.put("userNo", known.getString("userNo"));
        }
        devices.put(key, device);
    }

    /** Ties the device (keyed as in registerDevice) to a user; a device not registered yet is added. */
    synchronized void mergeDevice(String imei, String token, String userNo) {
        String key = imei == null || imei.isEmpty() ? token : imei;
        JSONObject d = devices.get(key);
        if (d == null) {
            d = new JSONObject(true);
            d.put("imei", imei);
            d.put("token", token);
            devices.put(key, d);
        }
        d.put("userNo", userNo);
    }

    synchronized List<Map<String, Object>> devices() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JSONObject d : devices.values()) {
            out.add(new LinkedHashMap<>(d));
        }
        return out;
    }

    // ---- request log

    synchronized void log(String route, JSONObject params) {
        JSONObject entry = new JSONObject(true);
        entry.put("route", route);
        entry.put("params", params);
        requests.add(entry);
    }

    /** The parameters of every request to this route, oldest first. */
    synchronized List<Map<String, Object>> requests(String route) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JSONObject r : requests) {
            if (r.getString("route").equals(route)) {
                out.add(new LinkedHashMap<>(r.getJSONObject("params")));
            }
        }
        return out;
    }

    // ---- personal (PersonalHandlers)

    /** The live account with this nickname, or null. */
    synchronized JSONObject findByNickName(String nickName) {
        for (JSONObject a : accounts.values()) {
            if (nickName.equals(a.getString("nickName"))) {
                return a;
            }
        }
        return null;
    }

    /** Logout: the access token stops naming its user. */
    synchronized void revokeAccessToken(String token) {
        accessTokens.remove(token);
    }

    // ---- the latest app version and its APK file (StartupHandlers, StubServer)

    private final JSONObject version = new JSONObject(true);
    private final Map<String, byte[]> files = new HashMap<>();

    /** The live version record; its APK is served at /download/app.apk with md5Str its real md5 unless set otherwise. */
    synchronized JSONObject version() {
        return version;
    }

    /** A small APK file for this version; md5Str is the file's md5, or the given one. */
    synchronized void publishApk(String latest, String md5Str) {
        byte[] apk = ("stand-in APK of version " + latest).getBytes(StandardCharsets.UTF_8);
        files.put("/download/app.apk", apk);
        version.put("latest", latest);
        version.put("md5Str", md5Str != null ? md5Str : Codec.md5Hex(apk));
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }
}
