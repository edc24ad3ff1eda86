package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The web pages the app opens under /api/tool/*: a small HTML page with a title.
 */
final class Pages {
    private Pages() {
    }

    static byte[] page(Store s, String name, Map<String, String> q) {
        String title;
        String body;
        synchronized (s) {
            switch (name) {
                case "h5":
                    String cid = String.valueOf(q.get("cid"));
                    title = "2".equals(cid) ? "服务条款" : "3".equals(cid) ? "隐私条款" : "10".equals(cid) ? "退款说明" : "说明";
                    body = title + "的内容。";
                    break;
                case "about":
                    JSONObject about = s.seed.getJSONObject("about");
                    title = "关于我们";
                    body = "微信公众号：" + about.getString("weixin") + "。" + about.getString("copyright1");
                    break;
                case "courseInfo":
                    JSONObject c = s.courses.get(q.get("courseId"));
                    title = (c == null ? "课程" : c.getString("courseName")) + ("2".equals(q.get("type")) ? " 须知" : " 简介");
                    body = c == null ? "" : c.getString("teacherName") + "：" + c.getString("teacherDescs");
                    break;
                case "goodsInfo":
                    JSONObject g = s.goods.get(q.get("goodsId"));
                    title = g == null ? "商品详情" : g.getString("goodsName");
                    body = g == null ? "" : g.getString("goodsDescs");
                    break;
                case "activityInfo":
                    JSONObject a = s.activities.get(q.get("activityId"));
                    String t = String.valueOf(q.get("type"));
                    title = (a == null ? "活动" : a.getString("activityName")) + ("2".equals(t) ? " 须知" : "3".equals(t) ? " 嘉宾介绍" : " 活动介绍");
                    body = a == null ? "" : a.getString("addressName") + " " + a.getString("startTime");
                    break;
                case "articleInfo":
                    title = "文章";
                    body = "";
                    for (Object x : s.arr("articles")) {
                        JSONObject art = (JSONObject) x;
                        if (art.getString("id").equals(q.get("id"))) {
                            title = art.getString("title");
                            body = art.getString("descs");
                        }
                    }
                    break;
                case "share":
                    title = "分享";
                    body = "type " + q.get("type") + " id " + q.get("id");
                    break;
                default:
                    title = "页面";
                    body = "";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
