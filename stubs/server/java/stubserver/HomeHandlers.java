// Stand-in for the app's backend server: the home tab's banners, hot matches, news index and marketing messages, and the match list.
package stubserver;

import static stubserver.StubServer.Style.PLAIN;
import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;

import stubserver.StubServer.Request;

final class HomeHandlers {
    static final String DATA_FILE = "/stubserver/home.json";

    private final Store store;
    private final JSONObject data;

    HomeHandlers(Store store) {
        this.store = store;
        this.data = JSON.parseObject(readResource(DATA_FILE), Feature.OrderedField);
    }

    void register(StubServer s) {
        s.route(SECURE, "image/resourceAdvert", this::resourceAdvert);
        s.route(PLAIN, "mldata/homePageMatch", this::homePageMatch);
        s.route(PLAIN, "mldata/matchList", this::matchList);
        s.route(PLAIN, "cms/content", this::cmsContent);
        s.route(PLAIN, "marketing/message", this::marketingMessage);
    }

    /** platform: the banners for that platform (or "all") in sort order, as [{url, gotoPage, gotoValue}]. */
    private JSONObject resourceAdvert(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if ("all".equals(b.getString("platform")) || b.getString("platform").equals(r.str("platform"))) {
                list.add(r.expand(b));
            }
        }
        list.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
        return ok(list);
    }

    /** The matches marked hot that have not finished, with the recommendation summary: {matchList, recommend}. */
    private JSONObject homePageMatch(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("matches")) {
            JSONObject m = (JSONObject) o;
            if ("1".equals(m.getString("hot")) && !"4".equals(m.getString("state"))) {
                list.add(match(r, m));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("matchList", list);
        result.put("recommend", data.getJSONObject("hotRecommend"));
        return ok(result);
    }

    /** Optional date and lottid: the matches by date and time, as a flat list of MatchLiveData. */
    private JSONObject matchList(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("matches")) {
            JSONObject m = (JSONObject) o;
            if ((r.str("date").isEmpty() || r.str("date").equals(m.getString("date")))
                    && (r.str("lottid").isEmpty() || r.str("lottid").equals(m.getString("lottid")))) {
                list.add(match(r, m));
            }
        }
        list.sort(Comparator.comparing(o -> ((JSONObject) o).getString("date") + ((JSONObject) o).getString("matchTime")));
        return ok(list);
    }

    /** parameter={..channel..}: the news of that channel (or "all"), newest first: {list:[InformationBean]}. */
    private JSONObject cmsContent(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("news")) {
            JSONObject n = (JSONObject) o;
            if ("all".equals(n.getString("channel")) || n.getString("channel").equals(r.str("channel"))) {
                JSONObject copy = (JSONObject) r.expand(n);
                copy.remove("channel");
                list.add(copy);
            }
        }
        list.sort(Comparator.comparing(o -> ((JSONObject) o).getString("createTime"), Comparator.reverseOrder()));
        JSONObject result = new JSONObject(true);
        result.put("list", list);
        return ok(result);
    }

    /** type: the scrolling messages of that page, as [{content, link}]; "" when there are none. */
    private JSONObject marketingMessage(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("marketingMessages")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("type").equals(r.str("type"))) {
                JSONObject copy = (JSONObject) r.expand(m);
                copy.remove("type");
                list.add(copy);
            }
        }
        return ok(list.isEmpty() ? "" : list);
    }

    private static JSONObject match(Request r, JSONObject m) {
        JSONObject copy = (JSONObject) r.expand(m);
        copy.remove("hot");
        return copy;
    }

    private static String readResource(String name) {
        try (InputStream in = HomeHandlers.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("missing classpath resource " + name, e);
        }
    }
}
