// Stand-in for the app's backend server: logging in, registering by SMS code, picture captchas and password recovery.
package stubserver;

import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.StubServer.Request;

final class LoginHandlers {
    static final String CAPTCHA_NEEDED = "1011";   // the app shows the captcha row on this code
    static final String BAD_MOBILE = "2101";
    static final String BAD_SMS_CODE = "2102";
    static final String BAD_CAPTCHA = "2103";
    static final String BAD_PASSWORD = "2104";
    static final String NO_USER = "2002";
    /** Wrong passwords after which a login needs a picture captcha (the app shows it past 2). */
    static final int FREE_TRIES = 3;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** All maps are guarded by this handler's lock. */
    private final Map<String, String> smsCodes = new HashMap<>();     // purpose:mobile -> code
    private final Map<String, String> lastSms = new HashMap<>();      // mobile -> last code sent
    private final Map<String, String> captchas = new HashMap<>();     // key -> digits
    private final Map<String, Integer> failures = new HashMap<>();    // login name -> wrong passwords

    LoginHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(SECURE, "mobile/generate", this::captcha);
        s.route(SECURE, "validate/validateCode", this::captcha);
        s.route(SECURE, "login/sendMsg", r -> sendSms(r, "login"));
        s.route(SECURE, "login/securityCode", r -> captchaThenSms(r, "login"));
        s.route(SECURE, "password/securityCode2", r -> captchaThenSms(r, "password"));
        s.route(SECURE, "login/loginFree", this::loginFree);
        s.route(SECURE, "login/byCode", this::loginByPassword);
        s.route(SECURE, "password/findPwdNew", this::findPassword);
    }

    /** The SMS code last sent to this mobile, or null (what the user would read on the phone). */
    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** A new picture captcha: {image: base64 PNG of 4 digits, key}. */
    private JSONObject captcha(Request r) throws IOException {
        String digits = String.format("%04d", random.nextInt(10000));
        String key = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            captchas.put(key, digits);
        }
        JSONObject result = new JSONObject(true);
        result.put("image", Base64.getEncoder().encodeToString(png(digits)));
        result.put("key", key);
        return ok(result);
    }

    /** mobileId: sends a login code; the number must be a mobile. */
    private JSONObject sendSms(Request r, String purpose) {
        String mobile = r.str("mobileId");
        if (!mobile.matches("1\\d{10}")) {
            return error(BAD_MOBILE, "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (this) {
            smsCodes.put(purpose + ":" + mobile, code);
            lastSms.put(mobile, code);
        }
        return envelope("0000", "验证码已发送", "");
    }

    /** mobileId, userName = captcha key, code = captcha: a right captcha sends the SMS code. */
    private JSONObject captchaThenSms(Request r, String purpose) {
        if (!takeCaptcha(r.str("userName"), r.str("code"))) {
            return error(BAD_CAPTCHA, "图片验证码错误");
        }
        if ("password".equals(purpose) && store.findByMobile(r.str("mobileId")) == null) {
            return error(NO_USER, "该手机号未注册");
        }
        return sendSms(r, purpose);
    }

    /** mobileId + code: a right SMS code logs in, creating the account on first use. */
    private JSONObject loginFree(Request r) {
        String mobile = r.str("mobileId");
        if (!takeSms("login", mobile, r.str("code"))) {
            return error(BAD_SMS_CODE, "短信验证码错误");
        }
        JSONObject account = store.findByMobile(mobile);
        String userNo = account != null ? account.getString("userNo") : store.addUser(mobile, null);
        return loggedIn(userNo);
    }

    /**
     * loginName (user name or mobile) + encPassword (md5); after FREE_TRIES wrong passwords also
     * encryUserno = captcha key and code = captcha. A wrong password answers its count as errorCount.
     */
    private JSONObject loginByPassword(Request r) {
        String name = r.str("loginName");
        synchronized (this) {
            if (failures.getOrDefault(name, 0) >= FREE_TRIES && !takeCaptcha(r.str("encryUserno"), r.str("code"))) {
                return error(CAPTCHA_NEEDED, "请输入正确的图片验证码");
            }
        }
        String userNo = null;
        synchronized (store) {
            JSONObject account = store.findByMobile(name);
            if (account == null) {
                account = findByUserName(name);
            }
            String password = account == null ? "" : account.getString("password");
            if (!password.isEmpty() && password.equalsIgnoreCase(r.str("encPassword"))) {
                userNo = account.getString("userNo");
            }
        }
        if (userNo == null) {
            int count;
            synchronized (this) {
                count = failures.getOrDefault(name, 0) + 1;
                failures.put(name, count);
            }
            JSONObject result = new JSONObject(true);
            result.put("errorCount", String.valueOf(count));
            return envelope(BAD_PASSWORD, "用户名或密码错误", result.toJSONString());
        }
        synchronized (this) {
            failures.remove(name);
        }
        return loggedIn(userNo);
    }

    /** mobileId + code (SMS) + encPassword (md5): sets the account's new password. */
    private JSONObject findPassword(Request r) {
        String mobile = r.str("mobileId");
        if (!takeSms("password", mobile, r.str("code"))) {
            return error(BAD_SMS_CODE, "短信验证码错误");
        }
        synchronized (store) {
            JSONObject account = store.findByMobile(mobile);
            if (account == null) {
                return error(NO_USER, "该手机号未注册");
            }
            store.accountRecord(account.getString("userNo")).put("password", r.str("encPassword").toLowerCase());
        }
        synchronized (this) {
            failures.remove(mobile);
        }
        return envelope("0000", "密码设置成功", "");
    }

    private JSONObject loggedIn(String userNo) {
        JSONObject user = store.userBean(userNo, store.issueAccessToken(userNo), store.issueAutoLoginToken(userNo));
        return envelope("0000", "登录成功", user.toJSONString());
    }

    private JSONObject findByUserName(String name) {
        for (int i = 0; ; i++) {
            JSONObject a = store.accountRecord(String.valueOf(10000001 + i));
            if (a == null) {
                return null;
            }
            if (a.getString("userName").equals(name)) {
                return a;
            }
        }
    }

    /** Checks a captcha once: a key is spent whether the answer was right or not. */
    private synchronized boolean takeCaptcha(String key, String answer) {
        String digits = captchas.remove(key);
        return digits != null && digits.equals(answer);
    }

    /** A right SMS code is spent; a wrong one leaves it for another try. */
    private synchronized boolean takeSms(String purpose, String mobile, String code) {
        String expected = smsCodes.get(purpose + ":" + mobile);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        smsCodes.remove(purpose + ":" + mobile);
        return true;
    }

    /** The digits drawn as seven-segment figures, dark on light grey, as PNG bytes. */
    private static byte[] png(String digits) throws IOException {
        // Segments a..g of 0-9, as bits 0..6.
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        // x, y, w, h of each segment in a 14 x 24 cell.
        int[][] boxes = {{2, 0, 10, 2}, {12, 2, 2, 9}, {12, 13, 2, 9}, {2, 22, 10, 2}, {0, 13, 2, 9}, {0, 2, 2, 9},
                {2, 11, 10, 2}};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                img.setRGB(x, y, 0xEEEEEE);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            int on = segments[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((on & (1 << s)) != 0) {
                    int[] b = boxes[s];
                    for (int x = 0; x < b[2]; x++) {
                        for (int y = 0; y < b[3]; y++) {
                            img.setRGB(12 + i * 20 + b[0] + x, 8 + b[1] + y, 0x333333);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
