// Stand-in for the app's backend server: news pages, the activity list, H5 pages and push logs.
package stubserver;

import static stubserver.StubServer.Style.PLAIN;
import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.error;
import static stubserver.StubServer.html;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Request;

final class InfoHandlers {
    static final String INFO_FILE = "/stubserver/info.json";

    private final Store store;
    private final JSONObject info;
    /** The activity list the server keeps; linkUrl holds "{server}" until it is sent. */
    private final List<JSONObject> activities = new ArrayList<>();
    /** Every push/log entry: userNo, content, type. */
    private final List<JSONObject> pushLogs = new ArrayList<>();

    InfoHandlers(Store store) {
        this.store = store;
        this.info = JSON.parseObject(read(INFO_FILE), Feature.OrderedField);
        for (Object o : info.getJSONArray("activities")) {
            activities.add((JSONObject) o);
        }
    }

    void register(StubServer s) {
        s.route(PLAIN, "news/page", this::newsPage);
        s.route(PLAIN, "activity/page", this::activityPage);
        s.route(SECURE, "activity/activityList", this::activityList);
        s.route(SECURE, "push/log", this::pushLog);
    }

    /** categoryId: the news page of that category, its headlines newest first. */
    private JSONObject newsPage(Request r) {
        String id = r.str("categoryId");
        for (Object o : info.getJSONArray("newsCategories")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("categoryId").equals(id)) {
                StringBuilder list = new StringBuilder();
                List<Object> news = new ArrayList<>(c.getJSONArray("news"));
                news.sort((a, b) -> ((JSONObject) b).getString("time").compareTo(((JSONObject) a).getString("time")));
                for (Object n : news) {
                    JSONObject item = (JSONObject) n;
                    list.append("<li>").append(item.getString("title")).append(" <small>")
                            .append(item.getString("time")).append("</small></li>");
                }
                return html(page(c.getString("title"), "<ul>" + list + "</ul>"));
            }
        }
        return html(page("资讯", "<p>没有这个频道：" + id + "</p>"));
    }

    /** id: the page of that activity. */
    private JSONObject activityPage(Request r) {
        JSONObject a = activity(r.str("id"));
        return a == null ? html(page("活动", "<p>活动不存在</p>"))
                : html(page(a.getString("title"), "<p>" + a.getString("activityTime") + "</p>"));
    }

    /** command + method + userNo: the activity list, as ActivityQueryBean records. */
    private JSONObject activityList(Request r) {
        if (!"activityList".equals(r.str("method"))) {
            return error("9999", "未知方法：" + r.str("method"));
        }
        JSONArray list = new JSONArray();
        synchronized (activities) {
            list.addAll(activities);
        }
        return ok(r.expand(list));
    }

    /** userNo + content + type: recorded; the reply counts the entries recorded so far. */
    private JSONObject pushLog(Request r) {
        if (r.str("content").isEmpty()) {
            return error("9999", "推送内容为空");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("userNo", r.str("userNo"));
        entry.put("content", r.str("content"));
        entry.put("type", r.str("type"));
        synchronized (pushLogs) {
            pushLogs.add(entry);
            return ok(pushLogs.size());
        }
    }

    private JSONObject activity(String id) {
        synchronized (activities) {
            for (JSONObject a : activities) {
                if (a.getString("id").equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String read(String name) {
        try (InputStream in = InfoHandlers.class.getResourceAsStream(name)) {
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
