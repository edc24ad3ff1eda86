// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home feed, course lists and details, chapters and quizzes, collections, play history and
 * course orders.
 */
final class Courses {
    private static final String[] STATUS = {"待付款", "已付款", "已取消"};

    private Courses() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/home/index", Courses::home);
        m.put("/api/home/lists", r -> {
            String cat = r.str("catId");
            JSONObject o = new JSONObject();
            int show = r.s.seed.getJSONObject("home").getIntValue("showNums");
            o.put("showNums", String.valueOf(show));
            o.put("courseJXList", r.s.projectInfos(filter(r.s, cat, "jx", show)));
            o.put("courseMFList", r.s.projectInfos(filter(r.s, cat, "mf", show)));
            o.put("courseTHList", r.s.projectInfos(filter(r.s, cat, "th", show)));
            o.put("coursePageList", r.s.projectInfos(Store.page(filter(r.s, cat, null, 0), r.page(), 10)));
            return o;
        });
        m.put("/api/home/recomMore", r -> r.s.projectInfos(Store.page(
                filter(r.s, r.str("catId"), "1".equals(r.str("type")) ? "mf" : "th", 0), r.page(), 10)));
        m.put("/api/home/view", Courses::detail);
        m.put("/api/users/actCollection", r -> {
            Store.User u = r.user();
            String type = r.str("type");
            String id = r.str("isValue");
            if ("1".equals(type)) {
                r.s.activity(id);
            } else {
                r.s.course(id);
            }
            String key = type + ":" + id;
            if (u.collections.remove(key)) {
                r.msg = "已取消收藏";
            } else {
                u.collections.add(key);
                r.msg = "收藏成功";
            }
            return new JSONObject();
        });
        m.put("/api/users/collectionLists", r -> {
            Store.User u = r.user();
            String type = "1".equals(r.str("type")) ? "1" : "0";
            List<JSONObject> out = new ArrayList<>();
            List<String> keys = new ArrayList<>(u.collections);
            for (int i = keys.size() - 1; i >= 0; i--) {
                String[] k = keys.get(i).split(":", 2);
                if (k[0].equals(type)) {
                    out.add(type.equals("1") ? r.s.activityInfo(r.s.activities.get(k[1])) : r.s.projectInfo(r.s.courses.get(k[1])));
                }
            }
            return Store.page(out, r.page(), 10);
        });
        m.put("/api/home/childView", Courses::chapter);
        m.put("/api/home/actCoursePlayHistory", r -> {
            Store.User u = r.user();
            JSONObject c = r.s.course(r.str("courseId"));
            JSONObject ch = chapterOf(c, r.str("childId"));
            for (int i = 0; i < u.history.size(); i++) {
                if (u.history.get(i).getString("childId").equals(ch.getString("childId"))) {
                    u.history.remove(i);
                    break;
                }
            }
            JSONObject h = r.s.projectInfo(c);
            h.remove("tabs");
            h.remove("tabsColor");
            h.put("historyId", r.s.nextId());
            h.putAll(Store.pick(ch, "childId", "childNum", "childName"));
            u.history.add(0, h);
            return "";
        });
        m.put("/api/users/coursePlayHistory", r -> Store.page(r.user().history, r.page(), 10));
        m.put("/api/users/dropCoursePlayHistory", r -> {
            Store.User u = r.user();
            for (int i = 0; i < u.history.size(); i++) {
                if (u.history.get(i).getString("historyId").equals(r.str("historyId"))) {
                    u.history.remove(i);
                    r.msg = "删除成功";
                    return "";
                }
            }
            throw new Fail("1", "记录不存在");
        });
        m.put("/api/home/answer", r -> {
            Store.User u = r.user();
            JSONObject ch = chapterOf(r.s.course(r.str("courseId")), r.str("childId"));
            JSONArray answers = ch.getJSONArray("questions");
            if (answers == null) {
                throw new Fail("1", "当前章节暂无答题");
            }
            JSONObject o = new JSONObject();
            o.put("childName", ch.getString("childName"));
            o.put("usersFaces", r.s.faceUrl(u.faces));
            o.put("ansCount", String.valueOf(answers.size()));
            o.put("answers", answers);
            return o;
        });
        m.put("/api/home/actAnswerScore", r -> score(r, "answer:" + r.str("childId"), "answer"));
        m.put("/api/home/actCourseDoneScore", r -> score(r, "done:" + r.str("childId"), "done"));
        m.put("/api/home/checkOut", r -> {
            Store.User u = r.user();
            JSONObject c = r.s.course(r.str("courseId"));
            JSONObject o = Store.pick(c, "courseId", "courseName", "courseThumb", "coursePrice", "courseMarketPrice",
                    "suppPrice", "suppMarketPrice", "courseSales", "teacherName");
            o.put("courseNumber", String.valueOf(c.getJSONArray("chapters").size()));
            o.put("bonus", r.s.usableCoupons(u, "course", c.getString("courseId")));
            return o;
        });
        m.put("/api/home/actDone", r -> {
            Store.User u = r.user();
            JSONObject c = r.s.course(r.str("courseId"));
            if (bought(u, c.getString("courseId"))) {
                throw new Fail("1", "您已购买过该课程");
            }
            double price = Store.num(c.get("coursePrice"));
            double bonus = r.s.useCoupon(u, r.str("bonusId"), "course", c.getString("courseId"), price);
            JSONObject order = r.s.newOrder("C", Math.max(0, price - bonus), bonus, r.str("bonusId"));
            order.put("courseId", c.getString("courseId"));
            u.courseOrders.add(0, order);
            JSONObject o = new JSONObject();
            o.put("orderId", order.getString("orderId"));
            return o;
        });
        m.put("/api/order/courseOrderList", r -> orders(r, false));
        m.put("/api/order/courseBuyOrderList", r -> orders(r, true));
        m.put("/api/order/courseOrderDetail", r -> {
            JSONObject order = Store.find(r.user().courseOrders, "orderId", r.str("orderId"));
            JSONObject o = Store.pick(order, "orderId", "orderSn", "payFee", "payName", "payTime", "bonus");
            o.put("orderStatus", order.getString("status"));
            o.put("payEndTime", r.s.payEndTime(order));
            o.put("course", r.s.projectInfo(r.s.courses.get(order.getString("courseId"))));
            return o;
        });
        m.put("/api/order/courseOrderCancel", r -> r.cancel(r.user().courseOrders));
        m.put("/api/order/courseOrderDrop", r -> r.drop(r.user().courseOrders));
    }

    /** Courses of a category ("" or "0" = all) with a flag: mf free, th special offer, jx featured; limit 0 = all. */
    static List<JSONObject> filter(Store s, String cat, String flag, int limit) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.courses.values()) {
            boolean inCat = cat.isEmpty() || "0".equals(cat) || cat.equals(c.getString("catId"));
            boolean flagged = flag == null || (flag.equals("mf") ? "1".equals(c.getString("is_type")) : "1".equals(c.getString(flag)));
            if (inCat && flagged && (limit == 0 || out.size() < limit)) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object home(Req r) {
        JSONObject home = r.s.seed.getJSONObject("home");
        JSONObject o = Store.pick(home, "bannerList", "adsRow", "adsCourseRow", "adsCourseList", "isHideHot", "showNums");
        Store.User u = r.userOrNull();
        List<JSONObject> bonus = new ArrayList<>();
        for (JSONObject t : r.s.bonusTypes.values()) {
            if ("1".equals(t.getString("popup")) && (u == null || !u.claimed.contains(t.getString("bonusTypeId")))) {
                bonus.add(Store.pick(t, "bonusTypeId", "typeMoney", "typeName", "sendType"));
            }
        }
        o.put("bonus", bonus);
        JSONArray cates = r.s.arr("courseCategories");
        o.put("cateList", cates);
        String cat = r.str("catId");
        if (cat.isEmpty()) {
            cat = cates.getJSONObject(0).getString("catId");
        }
        int show = home.getIntValue("showNums");
        o.put("courseMFList", r.s.projectInfos(filter(r.s, "", "mf", show)));
        o.put("courseTHList", r.s.projectInfos(filter(r.s, "", "th", show)));
        o.put("coursePageList", r.s.projectInfos(Store.page(filter(r.s, cat, null, 0), r.page(), 10)));
        return o;
    }

    static boolean bought(Store.User u, String courseId) {
        if (u == null) {
            return false;
        }
        for (JSONObject o : u.courseOrders) {
            if (courseId.equals(o.getString("courseId")) && o.getIntValue("status") == 1 && !o.getBooleanValue("deleted")) {
                return true;
            }
        }
        return false;
    }

    /** A chapter's lock state: a locked chapter ("1") is unlocked ("2") for free or bought courses. */
    private static String chapterType(Store.User u, JSONObject c, JSONObject ch) {
        boolean open = "1".equals(c.getString("is_type")) || bought(u, c.getString("courseId"));
        return open && "1".equals(ch.getString("isType")) ? "2" : ch.getString("isType");
    }

    private static String collected(Store.User u, String key) {
        return u != null && u.collections.contains(key) ? "1" : "0";
    }

    private static Object detail(Req r) {
        Store.User u = r.userOrNull();
        JSONObject c = r.s.course(r.str("courseId"));
        JSONObject o = Store.pick(c, "courseId", "is_type", "courseName", "courseThumb", "coursePrice", "suppPrice", "courseSales",
                "teacherName", "teacherFaces", "teacherSeniority", "teacherDescs", "tabs", "tabsColor");
        o.put("courseNumber", String.valueOf(c.getJSONArray("chapters").size()));
        o.put("isCollection", collected(u, "0:" + c.getString("courseId")));
        o.put("isBuy", bought(u, c.getString("courseId")) ? "1" : "0");
        List<JSONObject> childs = new ArrayList<>();
        for (Object x : c.getJSONArray("chapters")) {
            JSONObject ch = Store.pick((JSONObject) x, "childId", "childNum", "childName", "timeLength");
            ch.put("isType", chapterType(u, c, (JSONObject) x));
            childs.add(ch);
        }
        o.put("courseChilds", childs);
        return o;
    }

    static JSONObject chapterOf(JSONObject c, String childId) {
        for (Object x : c.getJSONArray("chapters")) {
            if (((JSONObject) x).getString("childId").equals(childId)) {
                return (JSONObject) x;
            }
        }
        throw new Fail("1", "章节不存在");
    }

    private static Object chapter(Req r) {
        Store.User u = r.userOrNull();
        JSONObject c = r.s.course(r.str("courseId"));
        JSONObject ch = chapterOf(c, r.str("childId"));
        JSONArray all = c.getJSONArray("chapters");
        int i = all.indexOf(ch);
        JSONObject o = Store.pick(ch, "childId", "childName", "childNum", "timeLength", "childThumb", "childVideo", "childAudio", "isAnswer");
        o.putAll(Store.pick(c, "courseId", "courseName", "courseThumb", "teacherName"));
        o.put("courseNumber", String.valueOf(all.size()));
        o.put("isType", chapterType(u, c, ch));
        o.put("isCollection", collected(u, "0:" + c.getString("courseId")));
        if ("1".equals(o.getString("isType"))) {
            // A locked chapter of a course the user hasn't bought carries no media.
            o.put("childVideo", "");
            o.put("childAudio", "");
        }
        String video = o.getString("childVideo");
        o.put("downloadVideo", video.isEmpty() ? "" : video + "?v=1");
        List<JSONObject> mts = new ArrayList<>();
        for (String name : video.isEmpty() ? new String[]{"标清"} : new String[]{"标清", "高清"}) {
            JSONObject mt = new JSONObject();
            mt.put("name", name);
            mt.put("url", video);
            mts.add(mt);
        }
        o.put("mts", mts);
        o.put("prevChildId", i > 0 ? all.getJSONObject(i - 1).getString("childId") : "0");
        o.put("nextChildId", i < all.size() - 1 ? all.getJSONObject(i + 1).getString("childId") : "0");
        List<JSONObject> related = new ArrayList<>();
        for (Object id : ch.getJSONArray("courses")) {
            related.add(r.s.courses.get(String.valueOf(id)));
        }
        o.put("courseList", r.s.projectInfos(related));
        List<JSONObject> goods = new ArrayList<>();
        for (Object id : ch.getJSONArray("goods")) {
            goods.add(r.s.goods.get(String.valueOf(id)));
        }
        o.put("childGoods", r.s.goodsBeans(goods));
        return o;
    }

    /** Points for a chapter, awarded once per user and key; later calls give "0". */
    private static Object score(Req r, String key, String kind) {
        Store.User u = r.user();
        int score = 0;
        if (u.scored.add(key)) {
            score = r.s.seed.getJSONObject("scores").getIntValue(kind);
            u.points += score;
        }
        JSONObject o = new JSONObject();
        o.put("score", String.valueOf(score));
        return o;
    }

    private static Object orders(Req r, boolean paidOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : r.user().courseOrders) {
            if (!order.getBooleanValue("deleted") && (!paidOnly || order.getIntValue("status") == 1)) {
                JSONObject o = Store.pick(order, "orderId");
                o.put("orderStatus", order.getString("status"));
                o.put("orderStatusName", STATUS[order.getIntValue("status")]);
                o.put("addTime", Store.time(order.getLongValue("addTime")));
                o.put("course", r.s.projectInfo(r.s.courses.get(order.getString("courseId"))));
                out.add(o);
            }
        }
        return Store.page(out, r.page(), 10);
    }
}
