// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory state of the replacement backend: the catalogue read from the seed file and
 * everything users change (accounts, carts, orders, coupons, collections, history, read marks).
 */
final class Store {
    final String base;
    final JSONObject seed;
    final Map<String, JSONObject> courses = new LinkedHashMap<>();
    final Map<String, JSONObject> goods = new LinkedHashMap<>();
    final Map<String, JSONObject> activities = new LinkedHashMap<>();
    final Map<String, JSONObject> bonusTypes = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sent = new HashMap<>();
    final Set<String> usedBonusSn = new HashSet<>();
    final Map<String, byte[]> oss = new HashMap<>();
    final List<String> logs = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> payLogs = new ArrayList<>();
    private int seq = 5000;

    /** One account and everything it owns. */
    static final class User {
        String id, uuid, mobile = "", userName = "", faces = "", sex = "", birthday = "", wxOpenId = "", device = "", allowUpdateMobile = "1";
        int points;
        final Map<String, JSONObject> cart = new LinkedHashMap<>();
        final List<JSONObject> addresses = new ArrayList<>();
        final List<JSONObject> history = new ArrayList<>();
        final List<JSONObject> coupons = new ArrayList<>();
        final List<JSONObject> courseOrders = new ArrayList<>();
        final List<JSONObject> goodsOrders = new ArrayList<>();
        final List<JSONObject> activityOrders = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();
        final Set<String> collections = new LinkedHashSet<>();
        final Set<String> read = new HashSet<>();
        final Set<String> claimed = new HashSet<>();
        final Set<String> scored = new HashSet<>();
    }

    Store(String base, String seedPath) {
        this.base = base;
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            seed = JSON.parseObject(text.replace("{base}", base));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed file not readable: " + seedPath, e);
        }
        index("courses", "courseId", courses);
        index("goods", "goodsId", goods);
        index("activities", "activityId", activities);
        index("bonusTypes", "bonusTypeId", bonusTypes);
        for (Object o : seed.getJSONArray("users")) {
            seedUser((JSONObject) o);
        }
    }

    private void index(String key, String idKey, Map<String, JSONObject> into) {
        for (Object o : seed.getJSONArray(key)) {
            into.put(((JSONObject) o).getString(idKey), (JSONObject) o);
        }
    }

    /** Creates a seeded account with its addresses, cart, coupons, goods orders (with after-sale records) and activity orders. */
    private void seedUser(JSONObject s) {
        User u = newUser(s.getString("mobile"));
        u.userName = s.getString("userName");
        u.sex = s.getString("sex");
        u.birthday = s.getString("birthday");
        u.wxOpenId = s.getString("wxOpenId");
        u.points = s.getIntValue("points");
        u.allowUpdateMobile = String.valueOf(s.getOrDefault("allowUpdateMobile", "1"));
        for (Object a : s.getJSONArray("addresses")) {
            JSONObject addr = (JSONObject) ((JSONObject) a).clone();
            addr.put("consigneeId", nextId());
            u.addresses.add(addr);
        }
        for (Object c : s.getJSONArray("cart")) {
            JSONObject line = (JSONObject) c;
            addToCart(u, line.getString("goodsId"), line.getString("attrId"), line.getString("attrName"), line.getIntValue("nums"));
        }
        for (Object b : s.getJSONArray("bonus")) {
            giveCoupon(u, (String) b);
        }
        for (Object o : s.getJSONArray("goodsOrders")) {
            JSONObject so = (JSONObject) o;
            List<JSONObject> lines = new ArrayList<>();
            for (Object g : so.getJSONArray("goods")) {
                JSONObject l = (JSONObject) g;
                lines.add(goodsLine(l.getString("goodsId"), l.getString("attrId"), l.getString("attrName"), l.getIntValue("nums")));
            }
            JSONObject order = Shop.newGoodsOrder(this, u, u.addresses.get(0), lines, null, "");
            order.put("status", so.getIntValue("status"));
            order.put("payName", "微信支付");
            order.put("payTime", now());
            order.put("shipping", so.getString("shipping"));
            order.put("shippingCode", so.getString("shippingCode"));
            order.put("shippingSn", so.getString("shippingSn"));
            JSONObject after = so.getJSONObject("afterSale");
            if (after != null) {
                for (Object l : order.getJSONArray("goods")) {
                    ((JSONObject) l).put("isRefund", after.getString("isRefund"));
                }
                after.put("goods", order.getJSONArray("goods"));
                after.put("addTime", System.currentTimeMillis());
                order.put("afterSale", after);
            }
        }
        for (Object o : s.getJSONArray("activityOrders")) {
            JSONObject so = (JSONObject) o;
            JSONObject order = Events.newActivityOrder(this, u, activity(so.getString("activityId")), so.getIntValue("people"), "",
                    u.userName, u.mobile);
            order.put("status", so.getIntValue("status"));
            order.put("payName", "微信支付");
            order.put("payTime", now());
        }
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double num(Object v) {
        try {
            return v == null || String.valueOf(v).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- accounts -------------------------------------------------------------------------

    User newUser(String mobile) {
        User u = new User();
        u.id = nextId();
        u.uuid = UUID.randomUUID().toString().replace("-", "");
        u.mobile = mobile == null ? "" : mobile;
        // Named by the masked mobile, e.g. 137****0901.
        u.userName = u.mobile.isEmpty() ? "游客" + u.id : u.mobile.replaceAll("^(.{3}).{4}", "$1****");
        u.faces = seed.getString("defaultFaces");
        users.put(u.id, u);
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User byOpenId(String openid) {
        for (User u : users.values()) {
            if (!openid.isEmpty() && openid.equals(u.wxOpenId)) {
                return u;
            }
        }
        return null;
    }

    User byDevice(String device) {
        for (User u : users.values()) {
            if (!device.isEmpty() && device.equals(u.device)) {
                return u;
            }
        }
        return null;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    /** Checks the last SMS code sent to the phone; a used code is spent. */
    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Fail("1", "验证码错误");
        }
        codes.remove(mobile);
    }

    JSONObject level(int points) {
        JSONObject found = null;
        for (Object o : seed.getJSONObject("level").getJSONArray("score")) {
            JSONObject tier = (JSONObject) o;
            if (points >= tier.getIntValue("score")) {
                found = tier;
            }
        }
        return found;
    }

    String faceUrl(String faces) {
        return faces.isEmpty() || faces.startsWith("http") ? faces : base + "/oss/demo-oss/" + faces;
    }

    JSONObject userView(User u, String token) {
        JSONObject o = new JSONObject();
        o.put("token", token);
        o.put("uuid", u.uuid);
        o.put("mobile", u.mobile);
        o.put("userName", u.userName);
        o.put("faces", faceUrl(u.faces));
        o.put("sex", u.sex);
        o.put("birthday", u.birthday);
        o.put("statusName", level(u.points).getString("value"));
        o.put("wxOpenId", u.wxOpenId);
        o.put("allowUpdateMobile", u.allowUpdateMobile);
        return o;
    }

    // ---- catalogue views ------------------------------------------------------------------

    JSONObject course(String id) {
        JSONObject c = courses.get(id);
        if (c == null) {
            throw new Fail("1", "本课程已下架");
        }
        return c;
    }

    JSONObject goodsItem(String id) {
        JSONObject g = goods.get(id);
        if (g == null || !"1".equals(g.getString("onSale"))) {
            throw new Fail("1", "本商品已下架");
        }
        return g;
    }

    JSONObject activity(String id) {
        JSONObject a = activities.get(id);
        if (a == null) {
            throw new Fail("1", "本活动已下架");
        }
        return a;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    JSONObject projectInfo(JSONObject c) {
        JSONObject o = pick(c, "courseId", "courseName", "courseThumb", "coursePrice", "courseMarketPrice", "courseSales",
                "teacherName", "tabs", "tabsColor");
        o.put("courseNumber", String.valueOf(c.getJSONArray("chapters").size()));
        o.put("isType", c.getString("is_type"));
        return o;
    }

    List<JSONObject> projectInfos(List<JSONObject> cs) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : cs) {
            out.add(projectInfo(c));
        }
        return out;
    }

    /** A goods line as GoodsBean: key goodsId_attrId, price, number and line total. */
    JSONObject goodsLine(String goodsId, String attrId, String attrName, int nums) {
        JSONObject g = goods.get(goodsId);
        JSONObject o = pick(g, "goodsId", "goodsName", "goodsThumb", "goodsPrice");
        o.put("goodsKey", goodsId + "_" + attrId);
        o.put("attrId", attrId);
        o.put("attrName", attrName);
        o.put("goodsNumber", String.valueOf(nums));
        o.put("totalPrice", money(num(g.get("goodsPrice")) * nums));
        o.put("isRefund", "0");
        return o;
    }

    JSONObject goodsBean(JSONObject g) {
        JSONObject a = g.getJSONArray("attrs").getJSONObject(0);
        return goodsLine(g.getString("goodsId"), a.getString("attr_id"), a.getString("attr_name"), 1);
    }

    List<JSONObject> goodsBeans(List<JSONObject> gs) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : gs) {
            out.add(goodsBean(g));
        }
        return out;
    }

    JSONObject activityInfo(JSONObject a) {
        return pick(a, "activityId", "activityName", "activityThumb", "activityPrice", "addressName", "startTime", "endTime", "isStatus");
    }

    void addToCart(User u, String goodsId, String attrId, String attrName, int nums) {
        String key = goodsId + "_" + attrId;
        JSONObject line = u.cart.get(key);
        int n = (line == null ? 0 : line.getIntValue("nums")) + nums;
        if (n <= 0) {
            u.cart.remove(key);
            return;
        }
        if (line == null) {
            line = new JSONObject();
            line.put("goodsId", goodsId);
            line.put("attrId", attrId);
            line.put("attrName", attrName);
            u.cart.put(key, line);
        }
        line.put("nums", n);
    }

    // ---- coupons --------------------------------------------------------------------------

    JSONObject giveCoupon(User u, String bonusTypeId) {
        JSONObject c = new JSONObject();
        c.put("bonusId", nextId());
        c.put("bonusTypeId", bonusTypeId);
        c.put("used", false);
        c.put("isRead", "0");
        u.coupons.add(0, c);
        return c;
    }

    /** 0 usable, 1 used, 2 expired. */
    int couponState(JSONObject c) {
        if (c.getBooleanValue("used")) {
            return 1;
        }
        String end = bonusTypes.get(c.getString("bonusTypeId")).getString("sendEndDate");
        return end.compareTo(now().substring(0, 10)) < 0 ? 2 : 0;
    }

    JSONObject cardInfo(JSONObject c) {
        JSONObject t = bonusTypes.get(c.getString("bonusTypeId"));
        JSONObject o = pick(t, "typeName", "typeMoney", "sendTypeName", "sendEndDate");
        o.put("bonusId", c.getString("bonusId"));
        o.put("isRead", c.getString("isRead"));
        String courseId = t.getString("courseId");
        o.put("courseName", courseId.isEmpty() ? "" : courses.get(courseId).getString("courseName"));
        return o;
    }

    /** Usable coupons for a checkout of the given scope (course/goods/activity); courseId for courses. */
    List<JSONObject> usableCoupons(User u, String scope, String courseId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : u.coupons) {
            JSONObject t = bonusTypes.get(c.getString("bonusTypeId"));
            String s = t.getString("scope");
            if (couponState(c) == 0 && (s.equals("all") || s.equals(scope))
                    && (t.getString("courseId").isEmpty() || t.getString("courseId").equals(courseId))) {
                out.add(cardInfo(c));
            }
        }
        return out;
    }

    /**
     * Takes the chosen coupon ("" or "0" = none) for a checkout and returns its deduction
     * (a 兑换券 covers the whole amount); the coupon is marked used.
     */
    double useCoupon(User u, String bonusId, String scope, String courseId, double amount) {
        if (bonusId.isEmpty() || "0".equals(bonusId)) {
            return 0;
        }
        for (JSONObject c : u.coupons) {
            if (c.getString("bonusId").equals(bonusId)) {
                JSONObject t = bonusTypes.get(c.getString("bonusTypeId"));
                boolean fits = (t.getString("scope").equals("all") || t.getString("scope").equals(scope))
                        && (t.getString("courseId").isEmpty() || t.getString("courseId").equals(courseId));
                if (couponState(c) != 0 || !fits) {
                    throw new Fail("1", "优惠券不可用");
                }
                c.put("used", true);
                return "兑换券".equals(t.getString("sendTypeName")) ? amount : Math.min(amount, num(t.get("typeMoney")));
            }
        }
        throw new Fail("1", "优惠券不存在");
    }

    void returnCoupon(User u, String bonusId) {
        for (JSONObject c : u.coupons) {
            if (c.getString("bonusId").equals(bonusId)) {
                c.put("used", false);
            }
        }
    }

    // ---- orders ---------------------------------------------------------------------------

    /** Common fields of a new order; paid at once when nothing is to pay. */
    JSONObject newOrder(String prefix, double payFee, double bonus, String bonusId) {
        JSONObject o = new JSONObject();
        String id = nextId();
        o.put("orderId", id);
        o.put("orderSn", prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        o.put("addTime", System.currentTimeMillis());
        o.put("payFee", money(payFee));
        o.put("bonus", money(bonus));
        o.put("bonusId", bonusId);
        o.put("payName", "");
        o.put("payTime", "");
        o.put("status", payFee > 0 ? 0 : 1);
        if (payFee <= 0) {
            o.put("payTime", now());
        }
        return o;
    }

    /** Remaining seconds to pay an unpaid order, else 0. */
    String payEndTime(JSONObject o) {
        if (o.getIntValue("status") != 0) {
            return "0";
        }
        long end = o.getLongValue("addTime") + seed.getLongValue("payMinutes") * 60000L;
        return String.valueOf(Math.max(0, (end - System.currentTimeMillis()) / 1000));
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        return find(list, key, value, "订单不存在");
    }

    static JSONObject find(List<JSONObject> list, String key, String value, String missing) {
        for (JSONObject o : list) {
            if (value.equals(o.getString(key)) && !o.getBooleanValue("deleted")) {
                return o;
            }
        }
        throw new Fail("1", missing);
    }

    void message(User u, String type, String title, String descs, String isValue, String link) {
        JSONObject m = new JSONObject();
        m.put("sysId", nextId());
        m.put("type", type);
        m.put("title", title);
        m.put("descs", descs);
        m.put("simg", "");
        m.put("addtime", now());
        m.put("isValue", isValue);
        m.put("isLinkValue", link);
        u.messages.add(0, m);
    }

    JSONArray arr(String key) {
        return seed.getJSONArray(key);
    }
}
