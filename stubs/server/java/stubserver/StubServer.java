// Stand-in for the app's backend server: a small working replacement that speaks the app's HTTP protocol.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The server. Requests come in three encodings ({@link Style}); each is decoded to a JSON object of
 * parameters, dispatched by its route ("module/method" or the GET path) to a {@link Handler}, and
 * the handler's reply envelope {"errorCode","message","result"} is encoded the same way.
 */
public final class StubServer {

    /** How a request and its reply are encoded. */
    enum Style {
        /** POST /lotserver/module/method/: raw AES bytes of the JSON both ways. */
        SECURE,
        /** GET with query parameters; plain JSON reply. */
        PLAIN,
        /** POST of lowercase-hex AES text; hex AES text reply (the version check). */
        HEX
    }

    interface Handler {
        JSONObject handle(Request request) throws Exception;
    }

    /** One decoded request. */
    static final class Request {
        final String route;
        final JSONObject params;
        /** This server's base URL as the client reached it, ending in "/". */
        final String base;

        Request(String route, JSONObject params, String base) {
            this.route = route;
            this.params = params;
            this.base = base;
        }

        /** A parameter as text, "" when absent. */
        String str(String key) {
            String v = params.getString(key);
            return v == null ? "" : v;
        }

        /** A copy of data-file JSON with "{server}" replaced by this server's base URL. */
        Object expand(Object json) {
            return JSON.parse(JSON.toJSONString(json).replace("{server}", base), Feature.OrderedField);
        }
    }

    static final String DATA_FILE = "/stubserver/data.json";

    private static StubServer instance;

    final Store store;
    private final LoginHandlers login;
    private final Map<Style, Map<String, Handler>> routes = new EnumMap<>(Style.class);
    private final MockWebServer http = new MockWebServer();

    private StubServer(int port) throws IOException {
        // MockWebServer logs every request at INFO; only its warnings are of interest here.
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        store = new Store(DATA_FILE);
        for (Style s : Style.values()) {
            routes.put(s, new HashMap<String, Handler>());
        }
        new StartupHandlers(store).register(this);
        login = new LoginHandlers(store);
        login.register(this);
        new PersonalHandlers(store).register(this);
        OrderHandlers orders = new OrderHandlers(store);
        new ExpertHandlers(store, orders).register(this);
        orders.register(this);
        // After ExpertHandlers: a purchase that is no match recommendation is passed on to it.
        new AnalysisHandlers(store, orders).register(this);
        new InfoHandlers(store).register(this);
        new HomeHandlers(store).register(this);

        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return exchange(request);
            }
        });
        http.start(InetAddress.getLoopbackAddress(), port);
    }

    // ---- public API

    /** Starts the server once per JVM, on port {@code stubserver.port} (default 8765). */
    public static synchronized StubServer ensureStarted() {
        if (instance == null) {
            instance = start(Integer.getInteger("stubserver.port", 8765));
        }
        return instance;
    }

    /** Starts a server on the loopback address (port 0 picks a free port, see {@link #port()}). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        try {
            http.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (StubServer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public int port() {
        return http.getPort();
    }

    /** Creates an account (or resets the password of the one with this mobile) and returns its userNo. */
    public String addUser(String mobile, String md5Password) {
        return store.addUser(mobile, md5Password);
    }

    /** The SMS code last sent to this mobile (what its owner would read on the phone), or null. */
    public String lastSmsCode(String mobile) {
        return login.lastSmsCode(mobile);
    }

    /** A new token that login/loginByToken accepts for this user. */
    public String issueAutoLoginToken(String userNo) {
        return store.issueAutoLoginToken(userNo);
    }

    /** A copy of the stored account record (userNo, mobileId, password, balance, ...), or null. */
    public Map<String, Object> account(String userNo) {
        return store.account(userNo);
    }

    /** The devices registered through reg/merge: {imei, token, userNo, channel, platform, version, pkgName}. */
    public List<Map<String, Object>> deviceTokens() {
        return store.devices();
    }

    /** The decoded parameters of every request to a route such as "merge/merge", oldest first. */
    public List<Map<String, Object>> requests(String route) {
        return store.requests(route);
    }

    /** Publishes a newer app version (updateType 1 = forced); a null md5Str announces the APK's real md5. */
    public void publishVersion(String latest, int updateType, String md5Str) {
        synchronized (store) {
            store.version().put("updateType", updateType);
            store.publishApk(latest, md5Str);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = ensureStarted();
        System.out.println("stub server listening on http://localhost:" + s.port() + "/");
        Thread.currentThread().join();
    }

    // ---- routing

    void route(Style style, String route, Handler handler) {
        routes.get(style).put(route, handler);
    }

    /** "/a//b/" and "a/b" both give "a/b"; an empty method ("userDetail//") gives "userDetail". */
    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(part);
            }
        }
        return sb.toString();
    }

    static JSONObject ok(Object result) {
        return envelope("0000", "成功", result);
    }

    static JSONObject error(String code, String message) {
        return envelope(code, message, "");
    }

    /** The reply envelope; result always travels as a JSON string. */
    static JSONObject envelope(String code, String message, Object result) {
        JSONObject e = new JSONObject(true);
        e.put("errorCode", code);
        e.put("message", message);
        e.put("result", result == null || result instanceof String ? result : JSON.toJSONString(result));
        return e;
    }

    private MockResponse exchange(RecordedRequest ex) {
        try {
            String target = ex.getPath();
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            String rawQuery = q < 0 ? null : target.substring(q + 1);
            byte[] file = store.file(path);
            if (file != null) {
                return send(200, "application/vnd.android.package-archive", file);
            }
            Style style = (path + "/").startsWith("/lotserver/") ? Style.SECURE
                    : routes.get(Style.HEX).containsKey(normalize(path)) ? Style.HEX : Style.PLAIN;
            String route = normalize(style == Style.SECURE ? path.substring("/lotserver".length()) : path);
            byte[] body = ex.getBody().readByteArray();

            JSONObject params;
            try {
                params = style == Style.SECURE ? Codec.parseJson(Codec.decrypt(body))
                        : style == Style.HEX ? Codec.parseJson(Codec.decrypt(Codec.fromHex(new String(body, StandardCharsets.US_ASCII).trim())))
                        : Codec.queryParams(rawQuery);
            } catch (Exception e) {
                return send(400, "text/plain;charset=utf-8", ("undecodable request: " + e).getBytes(StandardCharsets.UTF_8));
            }
            store.log(route, params);

            Handler handler = routes.get(style).get(route);
            JSONObject reply;
            if (handler == null) {
                reply = error("9999", "未知请求：" + path);
            } else {
                try {
                    String host = ex.getHeader("Host");
                    String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
                    reply = handler.handle(new Request(route, params, base));
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = error("9999", "服务器错误：" + e);
                }
            }

            if (reply.containsKey(HTML_PAGE)) {
                return send(200, "text/html;charset=utf-8", reply.getString(HTML_PAGE).getBytes(StandardCharsets.UTF_8));
            }
            String text = reply.toJSONString();
            if (style == Style.SECURE) {
                return send(200, "application/octet-stream", Codec.encrypt(text));
            } else if (style == Style.HEX) {
                return send(200, "text/plain;charset=utf-8", Codec.toHex(Codec.encrypt(text)).getBytes(StandardCharsets.US_ASCII));
            }
            return send(200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return send(500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static MockResponse send(int status, String type, byte[] body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", type)
                .setBody(new Buffer().write(body));
    }

    /** The handler a route has so far, or null: a later area may pass on the requests it does not own. */
    Handler handler(Style style, String route) {
        return routes.get(style).get(route);
    }

    /** Sets a user's balance in yuan, as a paid recharge would (tests only). */
    public void setBalance(String userNo, String yuan) {
        synchronized (store) {
            store.accountRecord(userNo).put("balance", yuan);
        }
    }

    private static final String HTML_PAGE = "htmlPage";

    /** A reply sent as the HTML page itself (the pages a WebView loads) instead of a JSON envelope. */
    static JSONObject html(String page) {
        JSONObject reply = new JSONObject();
        reply.put(HTML_PAGE, page);
        return reply;
    }
}
