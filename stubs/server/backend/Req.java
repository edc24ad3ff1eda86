// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One API call: the parsed param JSON, the caller's token and the store; handlers set msg for
 * the success envelope.
 */
final class Req {
    final Store s;
    final JSONObject p;
    final String token;
    String msg = "";

    Req(Store s, JSONObject p, String token) {
        this.s = s;
        this.p = p;
        this.token = token == null ? "" : token;
    }

    /** A param value as text, "" when absent (numbers and strings alike). */
    String str(String key) {
        Object v = p.get(key);
        return v == null ? "" : String.valueOf(v).trim();
    }

    int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** page or pageNum, starting at 1. */
    int page() {
        int page = num("page", num("pageNum", 1));
        return page < 1 ? 1 : page;
    }

    /** A param holding a JSON array (as text or as an array) as strings. */
    List<String> list(String key) {
        Object v = p.get(key);
        List<String> out = new ArrayList<>();
        if (v == null || String.valueOf(v).trim().isEmpty()) {
            return out;
        }
        JSONArray a = v instanceof JSONArray ? (JSONArray) v : JSONArray.parseArray(String.valueOf(v));
        for (Object o : a) {
            out.add(String.valueOf(o));
        }
        return out;
    }

    JSONObject object(String key) {
        Object v = p.get(key);
        if (v instanceof JSONObject) {
            return (JSONObject) v;
        }
        String t = str(key);
        return t.isEmpty() ? null : JSONObject.parseObject(t);
    }

    Store.User userOrNull() {
        return s.tokens.get(token);
    }

    /** The logged-in user; an unknown or empty token fails with "2". */
    Store.User user() {
        Store.User u = userOrNull();
        if (u == null) {
            throw new Fail("2", "请重新登录");
        }
        return u;
    }

    /** Cancels the user's unpaid order named by orderId, giving its coupon back. */
    Object cancel(List<JSONObject> orders) {
        JSONObject order = Store.find(orders, "orderId", str("orderId"));
        if (order.getIntValue("status") != 0) {
            throw new Fail("1", "订单状态已改变");
        }
        order.put("status", 2);
        s.returnCoupon(user(), order.getString("bonusId"));
        msg = "订单已取消";
        return "";
    }

    /** Deletes the user's order named by orderId unless it is still unpaid. */
    Object drop(List<JSONObject> orders) {
        JSONObject order = Store.find(orders, "orderId", str("orderId"));
        if (order.getIntValue("status") == 0) {
            throw new Fail("1", "待付款订单不能删除");
        }
        order.put("deleted", true);
        msg = "删除成功";
        return "";
    }
}
