// Stand-in for the app's backend server: experts, their plans, followers, smart-recommendation subscriptions and purchases.
package stubserver;

import static stubserver.StubServer.Style.PLAIN;
import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Request;

/**
 * Experts and plans come from expert.json; who follows which expert and who bought which plan is
 * kept here, per user. A plan's reason and predictions are sent only to a buyer, or once the plan
 * is decided (orderState 1 or 2). A purchase debits the plan's price from the balance.
 */
final class ExpertHandlers {
    static final String NO_USER = "2002";
    static final String BAD_ACCESS_TOKEN = "2003";
    static final String NO_PLAN = "4001";
    static final String LOW_BALANCE = "4002";
    static final String NOT_FOR_SALE = "4003";
    static final String NO_CHANNEL = "4004";
    static final String DATA_FILE = "/stubserver/expert.json";

    private final Store store;
    private final OrderHandlers orders;
    private final JSONObject data;
    private final List<JSONObject> planOrders = new ArrayList<>();     // the orders of bought plans
    private long nextOrder = 1;
    private final Map<String, Set<String>> follows = new HashMap<>();    // userNo -> expertIds
    private final Map<String, Set<String>> purchases = new HashMap<>();  // userNo -> recommendIds

    ExpertHandlers(Store store, OrderHandlers orders) {
        this.store = store;
        this.orders = orders;
        try (InputStream in = ExpertHandlers.class.getResourceAsStream(DATA_FILE)) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StubServer s) {
        s.route(SECURE, "expert/expertList", this::expertList);
        s.route(SECURE, "expert/planList", this::planList);
        s.route(SECURE, "expert/follow", this::follow);
        s.route(SECURE, "expert/recommendDetail", this::recommendDetail);
        s.route(PLAIN, "expert/more", this::more);
        s.route(SECURE, "order/toBuy", this::toBuy);
        s.route(PLAIN, "recommend/channelList", this::channelList);
        s.route(SECURE, "recommend/channelDetail", this::channelDetail);
        s.route(SECURE, "recommend/channelHistory", this::channelHistory);
        s.route(SECURE, "recommend/subscribe", this::subscribe);
    }

    /** The user of the request's access token, "" for nobody. */
    private String user(Request r) {
        String u = store.userOfAccessToken(r.str("accessToken"));
        return u == null ? "" : u;
    }

    private synchronized Set<String> set(Map<String, Set<String>> m, String userNo) {
        return m.computeIfAbsent(userNo, k -> new LinkedHashSet<>());
    }

    private JSONObject expert(String expertId) {
        for (Object o : data.getJSONArray("experts")) {
            if (((JSONObject) o).getString("expertId").equals(expertId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The experts of a list: followList, expertList, profitList (by profit), recommendList (by hit rate), pushList (not followed). */
    private List<JSONObject> experts(String listKey, String userNo) {
        Set<String> followed;
        synchronized (this) {
            followed = new LinkedHashSet<>(set(follows, userNo));
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : data.getJSONArray("experts")) {
            JSONObject e = (JSONObject) ((JSONObject) o).clone();
            boolean f = followed.contains(e.getString("expertId"));
            e.put("follow", f ? "1" : "0");
            if ("followList".equals(listKey) ? f : !"pushList".equals(listKey) || !f) {
                out.add(e);
            }
        }
        if ("profitList".equals(listKey)) {
            out.sort(Comparator.comparing((JSONObject e) -> new BigDecimal(e.getString("sevenProfit"))).reversed());
        } else if ("recommendList".equals(listKey)) {
            out.sort(Comparator.comparing((JSONObject e) -> new BigDecimal(e.getString("sevenRightRate"))).reversed());
        }
        return out;
    }

    /** userNo ("" when logged out), listKey: an array of experts with the user's follow flag. */
    private JSONObject expertList(Request r) {
        return ok(r.expand(experts(r.str("listKey"), r.str("userNo").isEmpty() ? "" : user(r))));
    }

    /** GET expert/more?listKey=&userNo=: as expertList. */
    private JSONObject more(Request r) {
        return ok(r.expand(experts(r.str("listKey"), r.str("userNo"))));
    }

    /**
     * userNo, listKey, pageIndex, maxResult: the plans of the listed experts, in the list's order.
     * followList answers a bare array, the other lists {"totalPage", "list"}.
     */
    private JSONObject planList(Request r) {
        String userNo = r.str("userNo").isEmpty() ? "" : user(r);
        JSONArray rows = new JSONArray();
        for (JSONObject e : experts(r.str("listKey"), userNo)) {
            for (Object o : data.getJSONArray("plans")) {
                JSONObject p = (JSONObject) o;
                if (p.getString("expertId").equals(e.getString("expertId"))) {
                    rows.add(planRow(p, e));
                }
            }
        }
        if ("followList".equals(r.str("listKey"))) {
            return ok(r.expand(rows));
        }
        int size = Math.max(1, parse(r.str("maxResult"), 10));
        int from = Math.min(rows.size(), (Math.max(1, parse(r.str("pageIndex"), 1)) - 1) * size);
        JSONObject result = new JSONObject(true);
        result.put("totalPage", String.valueOf((rows.size() + size - 1) / size));
        result.put("list", new JSONArray(rows.subList(from, Math.min(rows.size(), from + size))));
        return ok(r.expand(result));
    }

    private static JSONObject planRow(JSONObject p, JSONObject e) {
        JSONObject row = new JSONObject(true);
        for (String f : new String[]{"expertId", "expertName", "expertIdentity", "color", "headpic", "sevenRight", "sevenTotal",
                "sevenProfit", "follow"}) {
            row.put(f, e.getString(f));
        }
        for (String f : new String[]{"recommendId", "title", "timeDesc", "isRight", "predictTime", "amount", "payment", "isReturn"}) {
            row.put(f, p.getString(f));
        }
        JSONArray matches = p.getJSONArray("matches");
        for (int i = 0; i < matches.size(); i++) {
            for (String f : new String[]{"EventId", "Week", "LeagueName", "HomeTeam", "AwayTeam"}) {
                row.put((i == 0 ? "first" : "second") + f, matches.getJSONObject(i).getString(f));
            }
        }
        return row;
    }

    /** expertId, follow (the current state, "1" followed): the token's user follows or unfollows. */
    private JSONObject follow(Request r) {
        String userNo = user(r);
        if (userNo.isEmpty()) {
            return error(BAD_ACCESS_TOKEN, "登录已过期，请重新登录");
        }
        if (expert(r.str("expertId")) == null) {
            return error(NO_PLAN, "专家不存在");
        }
        boolean unfollow = "1".equals(r.str("follow"));
        synchronized (this) {
            if (unfollow) {
                set(follows, userNo).remove(r.str("expertId"));
            } else {
                set(follows, userNo).add(r.str("expertId"));
            }
            synchronized (orders) {
                for (JSONObject o : planOrders) {
                    if (o.getString("userNo").equals(userNo) && o.getString("expertId").equals(r.str("expertId"))) {
                        o.put("follow", unfollow ? "0" : "1");
                    }
                }
            }
        }
        return StubServer.envelope("0000", unfollow ? "已取消关注" : "关注成功", "");
    }

    private JSONObject plan(String recommendId) {
        for (Object o : data.getJSONArray("plans")) {
            if (((JSONObject) o).getString("recommendId").equals(recommendId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** recommendId, userNo: the plan as ExpertRecommendDetail, locked unless bought or decided. */
    private JSONObject recommendDetail(Request r) {
        JSONObject p = plan(r.str("recommendId"));
        if (p == null) {
            return error(NO_PLAN, "方案不存在");
        }
        return ok(r.expand(detail(p, r.str("userNo").isEmpty() ? "" : user(r))));
    }

    private JSONObject detail(JSONObject p, String userNo) {
        JSONObject e = expert(p.getString("expertId"));
        boolean bought;
        boolean followed;
        synchronized (this) {
            bought = set(purchases, userNo).contains(p.getString("recommendId"));
            followed = set(follows, userNo).contains(e.getString("expertId"));
        }
        String state = p.getString("orderState");
        boolean open = bought || "1".equals(state) || "2".equals(state);
        JSONObject d = new JSONObject(true);
        d.put("expertId", e.getString("expertId"));
        d.put("expertName", e.getString("expertName"));
        d.put("expertHeadUrl", e.getString("headpic"));
        d.put("expertTag", e.getString("expertIdentity"));
        d.put("lastSevenRight", "近" + e.getString("sevenTotal") + "中" + e.getString("sevenRight"));
        d.put("lastSevenProfit", e.getString("sevenProfit"));
        d.put("follow", followed ? "1" : "0");
        d.put("recommendTitle", p.getString("title"));
        for (String f : new String[]{"timeDesc", "amount", "payment", "isReturn", "isRight", "predictTime", "buyCount", "remainSeconds"}) {
            d.put(f, p.getString(f));
        }
        d.put("orderState", state);
        d.put("payState", bought ? "1" : "0");
        d.put("canBuy", "0".equals(state) && !bought ? "1" : "0");
        d.put("recommendReason", open ? p.getString("recommendReason") : "");
        JSONObject md = new JSONObject(true);
        JSONArray matches = p.getJSONArray("matches");
        for (int i = 0; i < matches.size(); i++) {
            for (Map.Entry<String, Object> f : matches.getJSONObject(i).entrySet()) {
                boolean secret = Arrays.asList("Predict", "PredictLet").contains(f.getKey());
                if (!"EventId".equals(f.getKey())) {
                    md.put((i == 0 ? "first" : "second") + f.getKey(), secret && !open ? "" : f.getValue());
                }
            }
        }
        d.put("matchDetail", md);
        return d;
    }

    /**
     * userNo, pushType (the plan's recommendId), amount: the plan's price is debited from the
     * balance and the plan is the user's; too low a balance is refused.
     */
    private JSONObject toBuy(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        if (!store.isAccessTokenOf(r.str("accessToken"), userNo)) {
            return error(BAD_ACCESS_TOKEN, "登录已过期，请重新登录");
        }
        JSONObject p = plan(r.str("pushType"));
        if (p == null) {
            return error(NO_PLAN, "方案不存在");
        }
        synchronized (this) {
            if (!"0".equals(p.getString("orderState")) || set(purchases, userNo).contains(p.getString("recommendId"))) {
                return error(NOT_FOR_SALE, "该方案不可购买");
            }
            BigDecimal price = new BigDecimal(p.getString("payment")).movePointLeft(2);
            synchronized (store) {
                JSONObject account = store.accountRecord(userNo);
                BigDecimal balance = new BigDecimal(account.getString("balance"));
                if (balance.compareTo(price) < 0) {
                    return error(LOW_BALANCE, "余额不足，请先充值");
                }
                account.put("balance", balance.subtract(price).setScale(2).toPlainString());
            }
            set(purchases, userNo).add(p.getString("recommendId"));
            planOrders.add(order(r, p, userNo));
        }
        return StubServer.envelope("0000", "购买成功", "");
    }

    private JSONObject channel(String key, String value) {
        for (Object o : data.getJSONArray("channels")) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The channels as [{type, title, expertId}]. */
    private JSONObject channelList(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("channels")) {
            JSONObject c = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            for (String f : new String[]{"type", "title", "expertId"}) {
                row.put(f, c.getString(f));
            }
            list.add(row);
        }
        return ok(list);
    }

    /** type: the channel's hit rate, the row to scroll to and its current matches. */
    private JSONObject channelDetail(Request r) {
        JSONObject c = channel("type", r.str("type"));
        if (c == null) {
            return error(NO_CHANNEL, "频道不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("recommend", c.getJSONObject("recommend"));
        result.put("position", c.getString("position"));
        result.put("list", c.getJSONArray("current"));
        return ok(r.expand(result));
    }

    /** type, pageIndex: a page of 10 earlier matches, with totalPage. */
    private JSONObject channelHistory(Request r) {
        JSONObject c = channel("type", r.str("type"));
        if (c == null) {
            return error(NO_CHANNEL, "频道不存在");
        }
        JSONArray rows = c.getJSONArray("history");
        int from = Math.min(rows.size(), (Math.max(1, parse(r.str("pageIndex"), 1)) - 1) * 10);
        JSONObject result = new JSONObject(true);
        result.put("totalPage", String.valueOf((rows.size() + 9) / 10));
        result.put("list", new JSONArray(rows.subList(from, Math.min(rows.size(), from + 10))));
        return ok(r.expand(result));
    }

    /** expertId (the channel's), follow ("1" subscribed now): the channel's type leaves or joins the account's followMatch. */
    private JSONObject subscribe(Request r) {
        String userNo = user(r);
        if (userNo.isEmpty()) {
            return error(BAD_ACCESS_TOKEN, "登录已过期，请重新登录");
        }
        JSONObject c = channel("expertId", r.str("expertId"));
        if (c == null) {
            return error(NO_CHANNEL, "频道不存在");
        }
        boolean cancel = "1".equals(r.str("follow"));
        synchronized (store) {
            JSONObject account = store.accountRecord(userNo);
            Set<String> types = new LinkedHashSet<>();
            for (String t : account.getString("followMatch").split(",")) {
                if (!t.isEmpty()) {
                    types.add(t);
                }
            }
            if (cancel) {
                types.remove(c.getString("type"));
            } else {
                types.add(c.getString("type"));
            }
            account.put("followMatch", String.join(",", types));
        }
        return StubServer.envelope("0000", cancel ? "已取消订阅" : "订阅成功", "");
    }

    /** The order of a bought plan: the order list's fields and, for its detail, the plan as its buyer sees it. */
    private JSONObject order(Request r, JSONObject p, String userNo) {
        JSONObject first = p.getJSONArray("matches").getJSONObject(0);
        JSONObject o = (JSONObject) r.expand(detail(p, userNo));
        o.put("orderId", "E" + (System.currentTimeMillis() / 1000) + (nextOrder++));
        o.put("userNo", userNo);
        o.put("buyTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        o.put("createTime", o.getString("buyTime"));
        o.put("homeTeam", first.getString("HomeTeam"));
        o.put("guestTeam", first.getString("AwayTeam"));
        o.put("week", first.getString("Week"));
        o.put("recommendTypeDesc", "专家推荐");
        o.put("extraInfo", "");
        o.put("amount", p.getString("payment"));
        orders.addOrder(o);
        return o;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
