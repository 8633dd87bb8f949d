// Stand-in for the app's backend server: orders, account detail, recharge transactions and balances.
package stubserver;

import static stubserver.StubServer.Style.SECURE;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;

final class OrderHandlers {
    static final String NO_USER = "2002";
    static final String BAD_ACCESS_TOKEN = "2003";
    static final String NO_ORDER = "3001";
    static final String BAD_AMOUNT = "3002";
    static final String NO_TRANSACTION = "3003";
    /** Transaction status the app reads as paid. */
    static final String PAID = "4";

    private final Store store;
    /** The orders and account records of the data file, then those that recharges and purchases add; all under this lock. */
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> accountDetails = new ArrayList<>();
    private final Map<String, JSONObject> transactions = new LinkedHashMap<>();   // id -> transaction
    private long nextTransaction = 1;

    OrderHandlers(Store store) {
        this.store = store;
        for (Object o : store.data.getJSONArray("orders")) {
            orders.add((JSONObject) o);
        }
        for (Object o : store.data.getJSONArray("accountDetails")) {
            accountDetails.add((JSONObject) o);
        }
    }

    void register(StubServer s) {
        s.route(SECURE, "order/orderList", this::orderList);
        s.route(SECURE, "order/orderDetail", this::orderDetail);
        s.route(SECURE, "account/accountDetail", this::accountDetail);
        s.route(SECURE, "charge/transactionDetail", this::transactionDetail);
        for (Object o : store.data.getJSONArray("payTypes")) {
            String payType = ((JSONObject) o).getString("rechargeType");
            s.route(SECURE, "charge/" + payType, r -> charge(r, payType));
        }
    }

    /** null when userNo names a user whose access token came with the request, else the error reply. */
    private JSONObject refuse(Request r) {
        String userNo = r.str("userNo");
        if (!store.hasUser(userNo)) {
            return error(NO_USER, "用户不存在");
        }
        return store.isAccessTokenOf(r.str("accessToken"), userNo) ? null : error(BAD_ACCESS_TOKEN, "登录已过期，请重新登录");
    }

    /** userNo, pageIndex (from 1), maxResult: the user's orders, newest first, with totalPage. */
    private JSONObject orderList(Request r) {
        JSONObject refused = refuse(r);
        if (refused != null) {
            return refused;
        }
        List<JSONObject> mine = new ArrayList<>();
        synchronized (this) {
            for (JSONObject o : orders) {
                if (o.getString("userNo").equals(r.str("userNo"))) {
                    JSONObject row = new JSONObject(true);
                    for (String f : new String[]{"orderId", "homeTeam", "guestTeam", "amount", "createTime", "week",
                            "recommendTypeDesc", "recommendReason", "extraInfo"}) {
                        row.put(f, o.getString(f));
                    }
                    mine.add(row);
                }
            }
        }
        mine.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return page(r, mine);
    }

    /** orderId of one of the user's orders: the order with its match recommendations. */
    private JSONObject orderDetail(Request r) {
        JSONObject refused = refuse(r);
        if (refused != null) {
            return refused;
        }
        synchronized (this) {
            for (JSONObject o : orders) {
                if (o.getString("orderId").equals(r.str("orderId")) && o.getString("userNo").equals(r.str("userNo"))) {
                    JSONObject detail = (JSONObject) o.clone();
                    detail.remove("userNo");
                    return ok(detail);
                }
            }
        }
        return error(NO_ORDER, "订单不存在");
    }

    /** userNo, pageIndex, maxResult, type ("" for all): the user's account records, newest first. */
    private JSONObject accountDetail(Request r) {
        JSONObject refused = refuse(r);
        if (refused != null) {
            return refused;
        }
        String type = r.str("type");
        List<JSONObject> mine = new ArrayList<>();
        synchronized (this) {
            for (JSONObject a : accountDetails) {
                if (a.getString("userNo").equals(r.str("userNo")) && (type.isEmpty() || type.equals(a.getString("type")))) {
                    JSONObject row = (JSONObject) a.clone();
                    row.remove("userNo");
                    mine.add(row);
                }
            }
        }
        mine.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return page(r, mine);
    }

    /** The page pageIndex of maxResult rows, and totalPage beside result in the envelope. */
    private static JSONObject page(Request r, List<JSONObject> rows) {
        int size = Math.max(1, parse(r.str("maxResult"), 10));
        int index = Math.max(1, parse(r.str("pageIndex"), 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        JSONArray result = new JSONArray();
        result.addAll(rows.subList(from, Math.min(rows.size(), from + size)));
        JSONObject reply = envelope("0000", "成功", result);
        reply.put("totalPage", String.valueOf((rows.size() + size - 1) / size));
        return reply;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** charge/<payType>: userNo, amount in fen: a new unpaid transaction and the order string for the pay SDK. */
    private JSONObject charge(Request r, String payType) {
        JSONObject refused = refuse(r);
        if (refused != null) {
            return refused;
        }
        long amount = parse(r.str("amount"), 0);
        if (amount <= 0) {
            return error(BAD_AMOUNT, "充值金额不正确");
        }
        String sdkType = "";
        for (Object o : store.data.getJSONArray("payTypes")) {
            if (payType.equals(((JSONObject) o).getString("rechargeType"))) {
                sdkType = ((JSONObject) o).getString("type");
            }
        }
        JSONObject t = new JSONObject(true);
        synchronized (this) {
            t.put("transactionId", "T" + (System.currentTimeMillis() / 1000) + (nextTransaction++));
            t.put("userNo", r.str("userNo"));
            t.put("payType", payType);
            t.put("amount", String.valueOf(amount));
            t.put("status", "0");
            t.put("signString", "out_trade_no=" + t.getString("transactionId") + "&total_fee=" + amount + "&subject=充值");
            transactions.put(t.getString("transactionId"), t);
        }
        JSONObject result = new JSONObject(true);
        result.put("transactionId", t.getString("transactionId"));
        result.put("type", sdkType);
        result.put("signString", t.getString("signString"));
        return ok(result);
    }

    /**
     * userNo, id: the transaction's status. Like a merchant server asking the provider's trade query,
     * an unpaid Alipay transaction is looked up in the Alipay stand-in; only when it reports the order
     * paid is the transaction marked paid ("4") and the balance credited, once.
     */
    private JSONObject transactionDetail(Request r) {
        JSONObject refused = refuse(r);
        if (refused != null) {
            return refused;
        }
        JSONObject t;
        synchronized (this) {
            t = transactions.get(r.str("id"));
            if (t == null || !t.getString("userNo").equals(r.str("userNo"))) {
                return error(NO_TRANSACTION, "交易不存在");
            }
            if (!PAID.equals(t.getString("status")) && "alipayPlus".equals(t.getString("payType"))
                    && AuthTask.isPaid(t.getString("signString"))) {
                t.put("status", PAID);
                credit(t);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("transactionId", t.getString("transactionId"));
        result.put("status", t.getString("status"));
        return ok(result);
    }

    /** Adds a paid transaction to the balance and to the account records. */
    private void credit(JSONObject t) {
        BigDecimal yuan = new BigDecimal(t.getString("amount")).movePointLeft(2);
        synchronized (store) {
            JSONObject account = store.accountRecord(t.getString("userNo"));
            account.put("balance", new BigDecimal(account.getString("balance")).add(yuan).setScale(2).toPlainString());
        }
        addRecord(t.getString("userNo"), true, t.getString("amount"), "支付宝充值");
    }

    /** An account record of now: a recharge (充值, +amount) or a purchase (购买, -amount); amount in hundredths. */
    private void addRecord(String userNo, boolean recharge, String amount, String memo) {
        JSONObject record = new JSONObject(true);
        record.put("userNo", userNo);
        record.put("type", recharge ? "1" : "2");
        record.put("amt", (recharge ? "+" : "-") + amount);
        record.put("blsign", recharge ? "1" : "0");
        record.put("blsignMemo", recharge ? "充值" : "购买");
        record.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        record.put("memo", memo);
        accountDetails.add(record);
    }

    /**
     * An order bought elsewhere (an expert plan by ExpertHandlers, a match recommendation by
     * AnalysisHandlers), its price already debited; the live record, changed under this lock. Its
     * purchase is added to the account records as a 购买 of that amount.
     */
    synchronized void addOrder(JSONObject order) {
        orders.add(order);
        addRecord(order.getString("userNo"), false, order.getString("amount"),
                "购买推荐 " + order.getString("homeTeam") + "VS" + order.getString("guestTeam"));
    }
}
