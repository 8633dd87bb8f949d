// Stand-in for the app's backend server: the match analysis data (live score, league, odds, Betfair) and match recommendations.
package stubserver;

import static stubserver.StubServer.Style.PLAIN;
import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Request;

final class AnalysisHandlers {
    static final String NO_DATA = "3001";
    static final String LOW_BALANCE = "3002";
    static final String BAD_ORDER = "3003";
    static final String DATA_FILE = "/stubserver/analysis.json";

    private final Store store;
    private final OrderHandlers orders;
    private final JSONArray matches;
    private long nextOrder = 1;

    AnalysisHandlers(Store store, OrderHandlers orders) {
        this.store = store;
        this.orders = orders;
        matches = JSON.parseObject(readResource(DATA_FILE), Feature.OrderedField).getJSONArray("matches");
    }

    void register(StubServer s) {
        for (String part : new String[]{"scoreLive", "clasli", "league", "odds", "handicap"}) {
            s.route(PLAIN, "mldata/" + part, r -> section(r, part));
        }
        s.route(PLAIN, "mldata/betfair", this::betfair);
        s.route(PLAIN, "mldata/oddsDetail", r -> detail(r, "oddsDetails"));
        s.route(PLAIN, "mldata/handicapDetail", r -> detail(r, "handicapDetails"));
        s.route(PLAIN, "mldata/sizeDetail", r -> detail(r, "sizeHandicapDetails"));
        s.route(PLAIN, "mldata/betfairRanking", r -> ok(rankings(match(r))));
        s.route(PLAIN, "mldata/betfairDefault", r -> ok(rankings(null)));
        s.route(SECURE, "recommend/matchDetail", this::matchDetail);
        // order/toBuy also buys other things (expert plans): a pushType that is no match's event
        // goes to the handler registered before this one.
        StubServer.Handler other = s.handler(SECURE, "order/toBuy");
        s.route(SECURE, "order/toBuy", r -> other != null && byEvent(r.str("pushType")) == null ? other.handle(r) : toBuy(r));
    }

    private static String readResource(String name) {
        try (InputStream in = AnalysisHandlers.class.getResourceAsStream(name)) {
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

    /** The match of the request's lottid and event, or null. */
    private JSONObject match(Request r) {
        for (Object o : matches) {
            JSONObject m = (JSONObject) o;
            if (m.getString("lottid").equals(r.str("lottid")) && m.getString("event").equals(r.str("event"))) {
                return m;
            }
        }
        return null;
    }

    private JSONObject byEvent(String event) {
        for (Object o : matches) {
            if (((JSONObject) o).getString("event").equals(event)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** One part of a match's data (GET lottid + event); a match or part the data lacks is an error. */
    private JSONObject section(Request r, String part) {
        JSONObject m = match(r);
        if (m == null || m.getJSONObject(part) == null) {
            return error(NO_DATA, "暂无数据");
        }
        return ok("scoreLive".equals(part) ? live(m) : m.getJSONObject(part));
    }

    /** The live score with the match's header from its clasli (league, teams, logos, ranks, group, season, round). */
    private static JSONObject live(JSONObject m) {
        JSONObject live = new JSONObject(true);
        for (String k : new String[]{"leagueName", "homeName", "awayName", "homeLogo", "awayLogo", "homeRank",
                "homeHomeRank", "awayRank", "awayAwayRank", "group", "season", "round"}) {
            live.put(k, m.getJSONObject("clasli").get(k));
        }
        live.putAll(m.getJSONObject("scoreLive"));
        return live;
    }

    /** The match's Betfair data, with its place in the volume ranking. */
    private JSONObject betfair(Request r) {
        JSONObject m = match(r);
        if (m == null || m.getJSONObject("betfair") == null) {
            return error(NO_DATA, "暂无数据");
        }
        JSONObject b = (JSONObject) JSON.parse(m.getJSONObject("betfair").toJSONString(), Feature.OrderedField);
        b.put("ranking", "第" + rankings(m).getString("transIndex") + "名");
        return ok(b);
    }

    /** One company's (cid) odds history of one market, with the same-odds comparison and the heat. */
    private JSONObject detail(Request r, String list) {
        JSONObject m = match(r);
        JSONObject d = m == null ? null : m.getJSONObject("details").getJSONObject(r.str("cid"));
        if (d == null) {
            return error(NO_DATA, "暂无该公司数据");
        }
        JSONObject reply = new JSONObject(true);
        reply.put(list, d.get(list));
        for (String k : new String[]{"firstSameOdds", "sameOdds", "changes", "firstOddsHeat", "nowOddsHeat"}) {
            reply.put(k, d.get(k));
        }
        return ok(reply);
    }

    /**
     * Betfair rankings over all matches: by traded volume, by the largest profit and by the largest
     * loss of one outcome. With a match, its 1-based place in each list is added.
     */
    private JSONObject rankings(JSONObject current) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : matches) {
            JSONObject m = (JSONObject) o;
            JSONObject b = m.getJSONObject("betfair");
            if (b == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("event", m.getString("event"));
            row.put("homeName", m.getJSONObject("clasli").getString("homeName"));
            row.put("awayName", m.getJSONObject("clasli").getString("awayName"));
            BigDecimal volume = BigDecimal.ZERO;
            BigDecimal best = null;
            BigDecimal worst = null;
            String bestName = "";
            String worstName = "";
            String[][] outcomes = {{"win", "胜"}, {"draw", "平"}, {"loss", "负"}};
            for (String[] out : outcomes) {
                JSONObject bf = b.getJSONObject(out[0]);
                volume = volume.add(new BigDecimal(bf.getString("amount")));
                BigDecimal wl = new BigDecimal(bf.getString("winLoss"));
                if (best == null || wl.compareTo(best) > 0) {
                    best = wl;
                    bestName = out[1];
                }
                if (worst == null || wl.compareTo(worst) < 0) {
                    worst = wl;
                    worstName = out[1];
                }
            }
            row.put("volume", volume);
            row.put("best", best);
            row.put("bestName", bestName);
            row.put("worst", worst);
            row.put("worstName", worstName);
            rows.add(row);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("transRanking", ranked(rows, "volume", true, current, reply, "transIndex", null));
        reply.put("profitRanking", ranked(rows, "best", true, current, reply, "profitIndex", "bestName"));
        reply.put("deficitRanking", ranked(rows, "worst", false, current, reply, "deficitIndex", "worstName"));
        reply.put("transDepict", depict(reply.getString("transIndex"), "成交量"));
        reply.put("profitDepict", depict(reply.getString("profitIndex"), "盈利"));
        reply.put("deficitDepict", depict(reply.getString("deficitIndex"), "亏损"));
        return reply;
    }

    private static JSONArray ranked(List<JSONObject> rows, String key, boolean descending, JSONObject current,
                                    JSONObject reply, String indexKey, String optionKey) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        Comparator<JSONObject> byKey = Comparator.comparing(o -> o.getBigDecimal(key));
        sorted.sort(descending ? byKey.reversed() : byKey);
        JSONArray list = new JSONArray();
        for (int i = 0; i < sorted.size(); i++) {
            JSONObject row = sorted.get(i);
            JSONObject bean = new JSONObject(true);
            bean.put("ranking", String.valueOf(i + 1));
            bean.put("homeName", row.getString("homeName"));
            bean.put("awayName", row.getString("awayName"));
            bean.put("transVolume", row.getBigDecimal(key).toPlainString());
            bean.put("bankerOptions", optionKey == null ? "" : row.getString(optionKey));
            list.add(bean);
            if (current != null && row.getString("event").equals(current.getString("event"))) {
                reply.put(indexKey, String.valueOf(i + 1));
            }
        }
        if (!reply.containsKey(indexKey)) {
            reply.put(indexKey, "");
        }
        return list;
    }

    private static String depict(String index, String what) {
        return index.isEmpty() ? "" : "本场" + what + "排名 <font color='#E8341C'>第" + index + "名</font>";
    }

    /** The logged-in user of the request (userNo with its access token), or null. */
    private String user(Request r) {
        String userNo = r.str("userNo");
        return store.isAccessTokenOf(r.str("accessToken"), userNo) ? userNo : null;
    }

    /**
     * batchCode (the event): the match recommendation. A paid one stays locked (no picks, payState
     * "0") until the user has bought it.
     */
    private JSONObject matchDetail(Request r) {
        JSONObject m = byEvent(r.str("batchCode"));
        if (m == null || m.getJSONObject("recommend") == null) {
            return error(NO_DATA, "暂无推荐");
        }
        JSONObject rec = (JSONObject) JSON.parse(m.getJSONObject("recommend").toJSONString(), Feature.OrderedField);
        boolean free = new BigDecimal(rec.getString("payment")).signum() == 0;
        boolean paid = paidBy(user(r), m.getString("event"));
        rec.put("payState", paid ? "1" : "0");
        if (!free && !paid) {
            rec.remove("jcRecommend");
            rec.remove("ypRecommend");
            rec.remove("dxqRecommend");
        }
        return ok(rec);
    }

    private boolean paidBy(String userNo, String event) {
        if (userNo == null) {
            return false;
        }
        synchronized (store) {
            JSONArray paid = store.accountRecord(userNo).getJSONArray("paidEvents");
            return paid != null && paid.contains(event);
        }
    }

    /**
     * userNo, pushType (the event) and amount (hundredths): buys the match recommendation, debiting
     * the balance (yuan), and records it as the user's order; too low a balance is refused.
     */
    private JSONObject toBuy(Request r) {
        String userNo = user(r);
        if (userNo == null) {
            return error("2003", "登录已过期，请重新登录");
        }
        JSONObject m = byEvent(r.str("pushType"));
        if (m == null || m.getJSONObject("recommend") == null
                || !m.getJSONObject("recommend").getString("payment").equals(r.str("amount"))) {
            return error(BAD_ORDER, "订单金额有误");
        }
        BigDecimal price = new BigDecimal(r.str("amount")).movePointLeft(2);
        JSONObject order = null;
        synchronized (store) {
            JSONObject account = store.accountRecord(userNo);
            BigDecimal balance = new BigDecimal(account.getString("balance"));
            if (balance.compareTo(price) < 0) {
                return error(LOW_BALANCE, "余额不足，请充值");
            }
            JSONArray paid = account.getJSONArray("paidEvents");
            if (paid == null) {
                paid = new JSONArray();
                account.put("paidEvents", paid);
            }
            if (!paid.contains(m.getString("event"))) {
                account.put("balance", balance.subtract(price).setScale(2).toPlainString());
                paid.add(m.getString("event"));
                order = order(userNo, m);
            }
        }
        if (order != null) {
            orders.addOrder(order);
        }
        return ok("");
    }

    /** The order of a bought match recommendation, as the order list and its detail read it (智能推荐). */
    private JSONObject order(String userNo, JSONObject m) {
        JSONObject c = m.getJSONObject("clasli");
        JSONObject live = m.getJSONObject("scoreLive");
        JSONObject rec = m.getJSONObject("recommend");
        String[] score = live.getString("score").split(":");
        int day = LocalDate.parse(c.getString("matchTime").substring(0, 10)).getDayOfWeek().getValue() % 7;
        JSONObject o = new JSONObject(true);
        o.put("orderId", "D" + (System.currentTimeMillis() / 1000) + (nextOrder++));
        o.put("userNo", userNo);
        o.put("homeTeam", c.getString("homeName"));
        o.put("guestTeam", c.getString("awayName"));
        o.put("amount", rec.getString("payment"));
        o.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        o.put("week", "周" + "日一二三四五六".charAt(day) + m.getString("event").substring(9));
        o.put("recommendTypeDesc", "智能推荐");
        o.put("recommendReason", "");
        o.put("extraInfo", "");
        o.put("homeTeamLogo", c.getString("homeLogo"));
        o.put("guestTeamLogo", c.getString("awayLogo"));
        o.put("homeTeamScore", score.length == 2 ? score[0] : "");
        o.put("guestTeamScore", score.length == 2 ? score[1] : "");
        // Waiting for the result (3) until the match is over, then hit (1) or missed (2).
        o.put("orderState", !"4".equals(live.getString("state")) ? "3"
                : "1".equals(rec.getJSONObject("jcRecommend").getString("isShot")) ? "1" : "2");
        JSONObject detail = new JSONObject(true);
        for (String k : new String[]{"jcRecommend", "ypRecommend", "dxqRecommend"}) {
            detail.put(k, rec.get(k));
        }
        o.put("matchDetail", detail);
        return o;
    }
}
