// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activities (events): lists, details, sign-up orders.
 */
final class Events {
    private static final String[] STATUS = {"待付款", "已付款", "已取消"};

    private Events() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/activity/index", r -> {
            String cat = r.str("catId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : r.s.activities.values()) {
                if (cat.isEmpty() || "0".equals(cat) || cat.equals(a.getString("catId"))) {
                    list.add(r.s.activityInfo(a));
                }
            }
            JSONObject o = new JSONObject();
            o.put("cateList", r.s.arr("activityCategories"));
            o.put("allGoodsList", Store.page(list, r.page(), 10));
            return o;
        });
        m.put("/api/activity/view", r -> {
            Store.User u = r.userOrNull();
            JSONObject a = r.s.activity(r.str("activityId"));
            JSONObject o = Store.pick(a, "activityName", "activityThumb", "images", "activityPrice", "startTime", "endTime",
                    "addressName", "address", "isStatus", "endStatus", "isHideTab2", "isHideTab3");
            o.put("isCollection", u != null && u.collections.contains("1:" + a.getString("activityId")) ? "1" : "0");
            return o;
        });
        m.put("/api/activity/checkOut", r -> {
            Store.User u = r.user();
            JSONObject o = Store.pick(r.s.activity(r.str("activityId")), "activityName", "activityThumb", "activityPrice",
                    "startTime", "endTime", "addressName");
            o.put("bonus", r.s.usableCoupons(u, "activity", ""));
            return o;
        });
        m.put("/api/activity/actDone", r -> {
            Store.User u = r.user();
            JSONObject a = r.s.activity(r.str("activityId"));
            if (!"0".equals(a.getString("isStatus")) || !"0".equals(a.getString("endStatus"))) {
                throw new Fail("1", "活动报名已结束");
            }
            int people = Math.max(1, r.num("people", 1));
            JSONObject order = newActivityOrder(r.s, u, a, people, r.str("bonusId"), r.str("contact"), r.str("mobile"));
            JSONObject o = new JSONObject();
            o.put("orderId", order.getString("orderId"));
            return o;
        });
        m.put("/api/order/activityOrderList", r -> {
            String type = r.str("isType");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : r.user().activityOrders) {
                JSONObject a = r.s.activities.get(order.getString("activityId"));
                boolean ended = "2".equals(a.getString("isStatus"));
                if (!order.getBooleanValue("deleted") && ("1".equals(type) ? !ended : !"2".equals(type) || ended)) {
                    JSONObject o = Store.pick(order, "orderId");
                    o.put("orderStatus", order.getString("status"));
                    o.put("orderStatusName", STATUS[order.getIntValue("status")]);
                    o.put("addTime", Store.time(order.getLongValue("addTime")));
                    o.put("activity", r.s.activityInfo(a));
                    list.add(o);
                }
            }
            return Store.page(list, r.page(), 10);
        });
        m.put("/api/order/activityOrderDetail", r -> {
            JSONObject order = Store.find(r.user().activityOrders, "orderId", r.str("orderId"));
            JSONObject a = r.s.activities.get(order.getString("activityId"));
            JSONObject o = Store.pick(order, "orderId", "orderSn", "payFee", "payName", "payTime", "bonus", "people", "contact", "mobile");
            o.put("orderStatus", order.getString("status"));
            o.put("payEndTime", r.s.payEndTime(order));
            o.put("ext", a.getJSONObject("ext"));
            o.put("activity", r.s.activityInfo(a));
            return o;
        });
        m.put("/api/order/activityOrderCancel", r -> r.cancel(r.user().activityOrders));
        m.put("/api/order/activityOrderDrop", r -> r.drop(r.user().activityOrders));
    }

    /** Creates a sign-up order for the activity (price and coupon computed here). */
    static JSONObject newActivityOrder(Store s, Store.User u, JSONObject a, int people, String bonusId, String contact, String mobile) {
        double amount = Store.num(a.get("activityPrice")) * people;
        double bonus = s.useCoupon(u, bonusId, "activity", "", amount);
        JSONObject order = s.newOrder("A", Math.max(0, amount - bonus), bonus, bonusId);
        order.put("activityId", a.getString("activityId"));
        order.put("people", String.valueOf(people));
        order.put("contact", contact);
        order.put("mobile", mobile);
        u.activityOrders.add(0, order);
        return order;
    }
}
