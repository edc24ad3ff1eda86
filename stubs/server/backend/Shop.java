// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Store: goods, cart, goods orders with tracking and returns, and the address book.
 */
final class Shop {
    private static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "已取消", "退货申请中", "已退款", "已拒绝"};
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "已完成"};

    private Shop() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/goods/index", r -> {
            JSONObject o = new JSONObject();
            o.put("cateList", r.s.arr("goodsCategories"));
            String cat = r.str("catId");
            // Banners belong to the first (recommended) tab only; the other tabs have no banner view.
            o.put("bannerList", cat.isEmpty() || "0".equals(cat) ? r.s.arr("storeBanners") : new ArrayList<>());
            List<JSONObject> recom = new ArrayList<>();
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : r.s.goods.values()) {
                if ("1".equals(g.getString("onSale"))) {
                    if ("1".equals(g.getString("recommend"))) {
                        recom.add(g);
                    }
                    if (cat.isEmpty() || "0".equals(cat) || cat.equals(g.getString("catId"))) {
                        all.add(g);
                    }
                }
            }
            o.put("recomGoodsList", r.s.goodsBeans(recom));
            o.put("allGoodsList", r.s.goodsBeans(Store.page(all, r.page(), 10)));
            return o;
        });
        m.put("/api/goods/view", r -> {
            JSONObject g = r.s.goodsItem(r.str("goodsId"));
            JSONObject o = Store.pick(g, "goodsId", "goodsName", "goodsDescs", "goodsPrice", "goodsMarketPrice", "goodsThumb",
                    "goodsImgs", "freight", "sales", "shipping", "attrs");
            List<JSONObject> rand = new ArrayList<>();
            for (JSONObject other : r.s.goods.values()) {
                if (other != g && "1".equals(other.getString("onSale")) && rand.size() < 4) {
                    rand.add(other);
                }
            }
            o.put("randGoods", r.s.goodsBeans(rand));
            return o;
        });
        m.put("/api/flow/addCart", r -> {
            Store.User u = r.user();
            JSONObject g = r.s.goodsItem(r.str("goodsId"));
            String attrId = r.str("attrId");
            String attrName = r.str("attrName");
            if (attrId.isEmpty()) {
                attrId = g.getJSONArray("attrs").getJSONObject(0).getString("attr_id");
                attrName = g.getJSONArray("attrs").getJSONObject(0).getString("attr_name");
            }
            int nums = r.num("nums", 1);
            if ("1".equals(r.str("type"))) {
                u.cart.remove(g.getString("goodsId") + "_" + attrId);
                r.s.addToCart(u, g.getString("goodsId"), attrId, attrName, Math.max(1, nums));
            } else {
                r.s.addToCart(u, g.getString("goodsId"), attrId, attrName, nums);
                r.msg = "成功加入购物车";
            }
            return "";
        });
        m.put("/api/flow/index", r -> cart(r.s, r.user()));
        m.put("/api/flow/dropCart", r -> {
            Store.User u = r.user();
            for (String key : r.list("goodsKeys")) {
                u.cart.remove(key);
            }
            r.msg = "删除成功";
            return cart(r.s, u);
        });
        m.put("/api/flow/checkout", r -> {
            Store.User u = r.user();
            List<JSONObject> lines = lines(r.s, u, r.list("goodsKeys"));
            JSONObject o = new JSONObject();
            JSONObject addr = null;
            for (JSONObject a : u.addresses) {
                if (addr == null || "1".equals(a.getString("isDefault"))) {
                    addr = a;
                }
            }
            o.put("consignee", addr);
            o.put("goods", lines);
            o.put("count", String.valueOf(count(lines)));
            o.put("totalPrice", Store.money(total(lines)));
            o.put("freight", freight(r.s, lines) == 0 ? "0" : Store.money(freight(r.s, lines)));
            o.put("bonus", r.s.usableCoupons(u, "goods", ""));
            return o;
        });
        m.put("/api/flow/actDone", r -> {
            Store.User u = r.user();
            JSONObject consignee = r.object("consignee");
            if (consignee == null) {
                throw new Fail("1", "请选择收货地址");
            }
            List<String> keys = r.list("goodsKeys");
            JSONObject order = newGoodsOrder(r.s, u, consignee, lines(r.s, u, keys), r.str("bonusId"), r.str("userMessage"));
            for (String key : keys) {
                u.cart.remove(key);
            }
            JSONObject o = new JSONObject();
            o.put("orderId", order.getString("orderId"));
            return o;
        });
        m.put("/api/order/goodsOrderList", r -> {
            Store.User u = r.user();
            int tab = r.num("status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : u.goodsOrders) {
                if (!order.getBooleanValue("deleted") && (tab == 0 || order.getIntValue("status") == tab - 1)) {
                    list.add(listBean(order, order.getIntValue("status"), order.getJSONArray("goods")));
                }
            }
            JSONObject o = new JSONObject();
            List<JSONObject> tabs = new ArrayList<>();
            for (int i = 0; i < TABS.length; i++) {
                JSONObject t = new JSONObject();
                t.put("key", String.valueOf(i));
                t.put("value", TABS[i]);
                tabs.add(t);
            }
            o.put("orderStatus", tabs);
            o.put("orderList", Store.page(list, r.page(), 10));
            return o;
        });
        m.put("/api/order/goodsOrderDetail", r -> {
            JSONObject order = Store.find(r.user().goodsOrders, "orderId", r.str("orderId"));
            JSONObject o = Store.pick(order, "orderId", "orderSn", "payFee", "goodsCount", "totalPrice", "shippingFee", "bonus",
                    "descs", "payName", "payTime", "shipping", "shippingSn", "shippingCode", "consignee", "goods");
            o.put("orderStatus", order.getString("status"));
            o.put("orderStatusName", STATUS[order.getIntValue("status")]);
            o.put("addTime", Store.time(order.getLongValue("addTime")));
            o.put("payEndTime", r.s.payEndTime(order));
            return o;
        });
        m.put("/api/order/goodsOrderCancel", r -> {
            Store.User u = r.user();
            JSONObject order = status(u, r.str("orderId"), 0, 4);
            r.s.returnCoupon(u, order.getString("bonusId"));
            r.msg = "订单已取消";
            return "";
        });
        m.put("/api/order/goodsOrderConfirm", r -> {
            status(r.user(), r.str("orderId"), 2, 3);
            r.msg = "已确认收货";
            return "";
        });
        m.put("/api/order/goodsOrderDrop", r -> {
            JSONObject order = Store.find(r.user().goodsOrders, "orderId", r.str("orderId"));
            if (order.getIntValue("status") != 3 && order.getIntValue("status") != 4) {
                throw new Fail("1", "当前订单不能删除");
            }
            order.put("deleted", true);
            r.msg = "删除成功";
            return "";
        });
        m.put("/api/order/kuaidi100Query", r -> {
            r.user();
            JSONArray events = r.s.seed.getJSONObject("tracking").getJSONArray(r.str("shippingSn"));
            return events == null ? new JSONArray() : events;
        });
        m.put("/api/order/goodsOrderApplyForm", r -> {
            JSONObject order = Store.find(r.user().goodsOrders, "orderId", r.str("orderId"));
            int st = order.getIntValue("status");
            if (st < 1 || st > 3) {
                throw new Fail("1", "当前订单不能退货");
            }
            List<JSONObject> chosen = chosen(order, r.list("goodsIds"));
            JSONObject o = Store.pick(order, "orderId");
            o.put("goods", chosen);
            o.put("goodsCount", String.valueOf(count(chosen)));
            o.put("totalPrice", Store.money(total(chosen)));
            o.put("extendArr", r.s.arr("refundReasons"));
            return o;
        });
        m.put("/api/order/actGoodsOrderApply", r -> {
            Store.User u = r.user();
            JSONObject order = Store.find(u.goodsOrders, "orderId", r.str("orderId"));
            List<JSONObject> chosen = chosen(order, r.list("goodsIds"));
            JSONObject apply = order.getJSONObject("afterSale");
            if (apply == null) {
                apply = new JSONObject();
                apply.put("goods", new JSONArray());
                order.put("afterSale", apply);
            }
            for (JSONObject line : chosen) {
                line.put("isRefund", "1");
                if (!apply.getJSONArray("goods").contains(line)) {
                    apply.getJSONArray("goods").add(line);
                }
            }
            apply.put("status", 5);
            apply.put("addTime", System.currentTimeMillis());
            apply.put("backgoodsReason", r.str("backgoodsReason"));
            apply.put("backgoodsDescs", r.str("backgoodsDescs"));
            apply.put("images", r.list("images"));
            apply.put("noReason", "");
            r.s.message(u, "1", "退货申请已提交", "订单" + order.getString("orderSn") + "的退货申请已提交，请等待审核。",
                    order.getString("orderId"), "order_apply");
            r.msg = "提交成功";
            return "";
        });
        m.put("/api/order/goodsOrderApply", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : r.user().goodsOrders) {
                JSONObject apply = order.getJSONObject("afterSale");
                if (apply != null && !order.getBooleanValue("deleted")) {
                    JSONObject o = listBean(order, apply.getIntValue("status"), apply.getJSONArray("goods"));
                    o.put("addTime", Store.time(apply.getLongValue("addTime")));
                    o.put("payFee", Store.money(total(toList(apply.getJSONArray("goods")))));
                    o.put("goodsCount", String.valueOf(count(toList(apply.getJSONArray("goods")))));
                    list.add(o);
                }
            }
            return Store.page(list, r.page(), 10);
        });
        m.put("/api/order/goodsOrderApplyDetail", r -> {
            JSONObject order = Store.find(r.user().goodsOrders, "orderId", r.str("orderId"));
            JSONObject apply = order.getJSONObject("afterSale");
            if (apply == null) {
                throw new Fail("1", "服务单不存在");
            }
            List<JSONObject> goods = toList(apply.getJSONArray("goods"));
            JSONObject o = Store.pick(order, "orderId", "orderSn", "payName", "payTime");
            o.putAll(Store.pick(apply, "backgoodsReason", "backgoodsDescs", "noReason"));
            o.put("orderStatus", apply.getString("status"));
            o.put("orderStatusName", STATUS[apply.getIntValue("status")]);
            o.put("addTime", Store.time(apply.getLongValue("addTime")));
            o.put("returnPayment", r.s.seed.getString("returnPayment"));
            o.put("goods", goods);
            o.put("goodsCount", String.valueOf(count(goods)));
            o.put("totalPrice", Store.money(total(goods)));
            o.put("payFee", Store.money(total(goods)));
            o.put("payEndTime", "0");
            return o;
        });
        m.put("/api/flow/consigneeLists", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : r.user().addresses) {
                if ("1".equals(a.getString("isDefault"))) {
                    list.add(0, a);
                } else {
                    list.add(a);
                }
            }
            return Store.page(list, r.page(), 10);
        });
        m.put("/api/flow/saveConsignee", r -> {
            Store.User u = r.user();
            JSONObject a = null;
            String id = r.str("consigneeId");
            if (id.isEmpty()) {
                a = new JSONObject();
                a.put("consigneeId", r.s.nextId());
                u.addresses.add(a);
            } else {
                for (JSONObject x : u.addresses) {
                    if (x.getString("consigneeId").equals(id)) {
                        a = x;
                    }
                }
                if (a == null) {
                    throw new Fail("1", "地址不存在");
                }
            }
            for (String k : new String[]{"consignee", "sex", "mobile", "province", "city", "district", "address"}) {
                a.put(k, r.str(k));
            }
            boolean def = "1".equals(r.str("isDefault")) || u.addresses.size() == 1;
            if (def) {
                for (JSONObject x : u.addresses) {
                    x.put("isDefault", "0");
                }
            }
            a.put("isDefault", def ? "1" : "0");
            r.msg = "保存成功";
            return "";
        });
        m.put("/api/flow/dropConsignee", r -> {
            Store.User u = r.user();
            JSONObject a = Store.find(u.addresses, "consigneeId", r.str("consigneeId"), "地址不存在");
            u.addresses.remove(a);
            if ("1".equals(a.getString("isDefault")) && !u.addresses.isEmpty()) {
                u.addresses.get(0).put("isDefault", "1");
            }
            r.msg = "删除成功";
            return new JSONObject();
        });
    }

    private static JSONObject cart(Store s, Store.User u) {
        List<JSONObject> valid = new ArrayList<>();
        List<JSONObject> invalid = new ArrayList<>();
        for (JSONObject line : u.cart.values()) {
            JSONObject g = s.goodsLine(line.getString("goodsId"), line.getString("attrId"), line.getString("attrName"), line.getIntValue("nums"));
            ("1".equals(s.goods.get(line.getString("goodsId")).getString("onSale")) ? valid : invalid).add(g);
        }
        JSONObject o = new JSONObject();
        o.put("validData", valid);
        o.put("unvalidData", invalid);
        return o;
    }

    /** The cart lines for the keys; a key not in the cart or off the shelf fails. */
    private static List<JSONObject> lines(Store s, Store.User u, List<String> keys) {
        List<JSONObject> out = new ArrayList<>();
        for (String key : keys) {
            JSONObject line = u.cart.get(key);
            if (line == null || !"1".equals(s.goods.get(line.getString("goodsId")).getString("onSale"))) {
                throw new Fail("1", "商品已失效，请返回购物车重新选择");
            }
            out.add(s.goodsLine(line.getString("goodsId"), line.getString("attrId"), line.getString("attrName"), line.getIntValue("nums")));
        }
        if (out.isEmpty()) {
            throw new Fail("1", "您还未选购商品");
        }
        return out;
    }

    private static int count(List<JSONObject> lines) {
        int n = 0;
        for (JSONObject l : lines) {
            n += l.getIntValue("goodsNumber");
        }
        return n;
    }

    private static double total(List<JSONObject> lines) {
        double t = 0;
        for (JSONObject l : lines) {
            t += Store.num(l.get("totalPrice"));
        }
        return t;
    }

    /** One shipment: the highest freight among the goods. */
    private static double freight(Store s, List<JSONObject> lines) {
        double f = 0;
        for (JSONObject l : lines) {
            f = Math.max(f, Store.num(s.goods.get(l.getString("goodsId")).get("freight")));
        }
        return f;
    }

    private static List<JSONObject> toList(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a) {
            out.add((JSONObject) o);
        }
        return out;
    }

    /** Creates a goods order from lines (price, freight and coupon computed here). */
    static JSONObject newGoodsOrder(Store s, Store.User u, JSONObject consignee, List<JSONObject> lines, String bonusId, String message) {
        double total = total(lines);
        double freight = freight(s, lines);
        String bid = bonusId == null ? "" : bonusId;
        double bonus = s.useCoupon(u, bid, "goods", "", total + freight);
        JSONObject order = s.newOrder("G", Math.max(0, total + freight - bonus), bonus, bid);
        order.put("totalPrice", Store.money(total));
        order.put("shippingFee", freight == 0 ? "0" : Store.money(freight));
        order.put("goodsCount", String.valueOf(count(lines)));
        order.put("descs", message);
        order.put("consignee", Store.pick(consignee, "consignee", "mobile", "province", "city", "district", "address"));
        order.put("goods", new JSONArray(new ArrayList<Object>(lines)));
        order.put("shipping", "");
        order.put("shippingSn", "");
        order.put("shippingCode", "");
        u.goodsOrders.add(0, order);
        s.message(u, "1", "订单已提交", "您的订单" + order.getString("orderSn") + "已提交。", order.getString("orderId"), "order_info");
        return order;
    }

    private static JSONObject status(Store.User u, String orderId, int from, int to) {
        JSONObject order = Store.find(u.goodsOrders, "orderId", orderId);
        if (order.getIntValue("status") != from) {
            throw new Fail("1", "订单状态已改变");
        }
        order.put("status", to);
        return order;
    }

    private static JSONObject listBean(JSONObject order, int status, JSONArray goods) {
        JSONObject o = Store.pick(order, "orderId", "goodsCount", "payFee");
        o.put("orderStatus", String.valueOf(status));
        o.put("orderStatusName", STATUS[status]);
        o.put("addTime", Store.time(order.getLongValue("addTime")));
        o.put("goods", goods);
        return o;
    }

    /** The order's lines whose goodsId is among the ids. */
    private static List<JSONObject> chosen(JSONObject order, List<String> goodsIds) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : order.getJSONArray("goods")) {
            if (goodsIds.contains(((JSONObject) x).getString("goodsId"))) {
                out.add((JSONObject) x);
            }
        }
        if (out.isEmpty()) {
            throw new Fail("1", "请选择退货商品");
        }
        return out;
    }
}
