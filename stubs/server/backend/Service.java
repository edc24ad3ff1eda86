// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Coupons, payment (an unpaid order's pay data and the pay log), search, messages and articles.
 */
final class Service {
    private Service() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/users/myBonus", r -> {
            Store.User u = r.user();
            int type = r.num("type", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : u.coupons) {
                if (r.s.couponState(c) == type) {
                    list.add(c);
                }
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Store.page(list, r.page(), 10)) {
                out.add(r.s.cardInfo(c));
                c.put("isRead", "1");
            }
            return out;
        });
        m.put("/api/users/actAgentBonus", r -> {
            Store.User u = r.user();
            String sn = r.str("bonusSn");
            for (JSONObject t : r.s.bonusTypes.values()) {
                if (t.getJSONArray("codes").contains(sn)) {
                    if (!r.s.usedBonusSn.add(sn)) {
                        throw new Fail("1", "该兑换码已被使用");
                    }
                    r.msg = "兑换成功";
                    return r.s.cardInfo(r.s.giveCoupon(u, t.getString("bonusTypeId")));
                }
            }
            throw new Fail("1", "兑换码无效");
        });
        m.put("/api/users/actBonus", r -> {
            Store.User u = r.user();
            JSONObject t = r.s.bonusTypes.get(r.str("bonusTypeId"));
            if (t == null || !"1".equals(t.getString("popup"))) {
                throw new Fail("1", "优惠券不存在");
            }
            if (!u.claimed.add(t.getString("bonusTypeId"))) {
                throw new Fail("1", "您已领取过该优惠券");
            }
            r.s.giveCoupon(u, t.getString("bonusTypeId"));
            r.msg = "领取成功";
            return "";
        });
        m.put("/api/users/payOrder", r -> {
            JSONObject order = unpaid(r);
            JSONObject o = Store.pick(order, "orderSn", "payFee");
            o.put("payEndTime", r.s.payEndTime(order));
            return o;
        });
        m.put("/api/users/payLog", r -> {
            JSONObject order = unpaid(r);
            String payment = r.str("payment");
            order.put("payment", payment);
            JSONObject log = Store.pick(order, "orderId", "orderSn", "payFee");
            log.put("orderType", r.str("orderType"));
            log.put("payment", payment);
            log.put("addtime", Store.now());
            r.s.payLogs.add(log);
            JSONObject o = new JSONObject();
            String sn = order.getString("orderSn");
            o.put("out_trade_no", sn);
            o.put("orderInfo", "out_trade_no=" + sn + "&total_amount=" + order.getString("payFee") + "&subject=" + sn);
            return o;
        });
        m.put("/api/search/keywords", r -> r.s.arr("keywords"));
        m.put("/api/search/index", r -> {
            String k = r.str("keyword").toLowerCase();
            boolean storeOnly = "1".equals(r.str("isType"));
            List<JSONObject> courses = new ArrayList<>();
            List<JSONObject> acts = new ArrayList<>();
            List<JSONObject> goods = new ArrayList<>();
            if (!storeOnly) {
                for (JSONObject c : r.s.courses.values()) {
                    if (c.getString("courseName").toLowerCase().contains(k)) {
                        courses.add(r.s.projectInfo(c));
                    }
                }
                for (JSONObject a : r.s.activities.values()) {
                    if (a.getString("activityName").toLowerCase().contains(k)) {
                        acts.add(r.s.activityInfo(a));
                    }
                }
            }
            for (JSONObject g : r.s.goods.values()) {
                if ("1".equals(g.getString("onSale")) && g.getString("goodsName").toLowerCase().contains(k)) {
                    goods.add(r.s.goodsBean(g));
                }
            }
            JSONObject o = new JSONObject();
            o.put("course", courses);
            o.put("activity", acts);
            o.put("goods", goods);
            return o;
        });
        m.put("/api/service/myInfos", r -> {
            Store.User u = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (Object x : r.s.arr("messageCategories")) {
                JSONObject cat = (JSONObject) x;
                List<JSONObject> items = items(r, u, cat.getString("type"));
                int unread = 0;
                for (JSONObject i : items) {
                    unread += u.read.contains(i.getString("sysId")) ? 0 : 1;
                }
                JSONObject o = Store.pick(cat, "type", "title", "ico");
                o.put("descs", items.isEmpty() ? "暂无消息" : items.get(0).getString("title"));
                o.put("addtime", items.isEmpty() ? "" : items.get(0).getString("addtime"));
                o.put("count", String.valueOf(unread));
                out.add(o);
            }
            return out;
        });
        m.put("/api/service/article", r -> Store.page(articles(r, r.userOrNull(), r.str("cateId")), r.page(), 20));
        m.put("/api/service/systemLists", r -> Store.page(items(r, r.user(), r.str("type")), r.page(), 20));
        m.put("/api/service/setSystemInfoOneRead", r -> {
            r.user().read.add(r.str("sysId"));
            return "";
        });
        m.put("/api/service/setSystemInfoRead", r -> {
            Store.User u = r.user();
            for (JSONObject i : items(r, u, r.str("type"))) {
                u.read.add(i.getString("sysId"));
            }
            r.msg = "已全部标记为已读";
            return new JSONObject();
        });
    }

    /** The unpaid order of the given type ("0" course, "1" goods, "2" activity). */
    private static JSONObject unpaid(Req r) {
        Store.User u = r.user();
        String type = r.str("orderType");
        List<JSONObject> list = "1".equals(type) ? u.goodsOrders : "2".equals(type) ? u.activityOrders : u.courseOrders;
        JSONObject order = Store.find(list, "orderId", r.str("orderId"));
        if (order.getIntValue("status") != 0) {
            throw new Fail("1", "订单已支付或已取消");
        }
        return order;
    }

    /** Articles of a category as HelpInfo (1 help, 2 notices), with the user's read marks. */
    private static List<JSONObject> articles(Req r, Store.User u, String cateId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : r.s.arr("articles")) {
            JSONObject a = (JSONObject) x;
            if (a.getString("cateId").equals(cateId)) {
                JSONObject o = Store.pick(a, "title", "descs", "simg", "addtime");
                o.put("sysId", a.getString("id"));
                o.put("isValue", a.getString("id"));
                o.put("isLinkValue", "");
                o.put("isRead", u != null && u.read.contains(a.getString("id")) ? "1" : "0");
                out.add(o);
            }
        }
        return out;
    }

    /** The messages of a category: "0" = notices, others = the user's and everyone's messages, newest first. */
    private static List<JSONObject> items(Req r, Store.User u, String type) {
        if ("0".equals(type)) {
            return articles(r, u, "2");
        }
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> all = new ArrayList<>(u.messages);
        for (Object x : r.s.arr("messages")) {
            all.add((JSONObject) x);
        }
        for (JSONObject msg : all) {
            if (msg.getString("type").equals(type)) {
                JSONObject o = (JSONObject) msg.clone();
                o.put("isRead", u.read.contains(msg.getString("sysId")) ? "1" : "0");
                out.add(o);
            }
        }
        out.sort((a, b) -> b.getString("addtime").compareTo(a.getString("addtime")));
        return out;
    }
}
