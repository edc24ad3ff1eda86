// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Login, SMS codes, profile and bindings, level, about, version check, logs, feedback and the
 * upload credentials.
 */
final class Account {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Account() {
    }

    static void register(Map<String, Api> m) {
        m.put("/api/tool/verifyToken", Account::verifyToken);
        m.put("/api/login/getMobileCode", Account::getMobileCode);
        m.put("/api/login/mobileLogin", r -> {
            r.s.checkCode(r.str("mobile"), r.str("code"));
            Store.User u = r.s.byMobile(r.str("mobile"));
            return loggedIn(r, u == null ? r.s.newUser(r.str("mobile")) : u);
        });
        m.put("/api/login/visitorLogin", r -> {
            // The same device (encrypt) gets the same guest.
            Store.User u = r.s.byMobile(r.str("mobile"));
            if (u == null) {
                u = r.s.byDevice(r.str("encrypt"));
            }
            if (u == null) {
                u = r.s.newUser(r.str("mobile"));
                u.device = r.str("encrypt");
            }
            return loggedIn(r, u);
        });
        m.put("/api/login/wechatLogin", r -> {
            Store.User u = r.s.byOpenId(r.str("openid"));
            if (u != null) {
                return loggedIn(r, u);
            }
            // Unknown WeChat account: no mobile yet, the app asks to bind one (wechatRegister).
            JSONObject o = new JSONObject();
            o.put("token", "");
            o.put("mobile", "");
            o.put("userName", "");
            o.put("wxOpenId", r.str("openid"));
            return o;
        });
        m.put("/api/login/wechatRegister", r -> {
            String mobile = r.str("mobile");
            String openid = r.str("openid");
            r.s.checkCode(mobile, r.str("code"));
            Store.User u = r.s.byMobile(mobile);
            Store.User other = r.s.byOpenId(openid);
            if (other != null && other != u) {
                throw new Fail("1", "该微信已绑定其他账号");
            }
            if (u == null) {
                u = r.s.newUser(mobile);
            }
            u.wxOpenId = openid;
            return loggedIn(r, u);
        });
        m.put("/api/users/index", r -> r.s.userView(r.user(), r.token));
        m.put("/api/users/actUpdate", r -> {
            Store.User u = r.user();
            u.userName = r.str("userName");
            u.faces = r.str("faces");
            u.sex = r.str("sex");
            u.birthday = r.str("birthday");
            r.msg = "保存成功";
            return "";
        });
        m.put("/api/users/updateMobile", r -> {
            Store.User u = r.user();
            String mobile = r.str("mobile");
            r.s.checkCode(mobile, r.str("code"));
            Store.User other = r.s.byMobile(mobile);
            if (other != null && other != u) {
                throw new Fail("1", "该手机号已被注册");
            }
            u.mobile = mobile;
            r.msg = "修改成功";
            return r.s.userView(u, r.token);
        });
        m.put("/api/users/bindWX", r -> {
            Store.User u = r.user();
            Store.User other = r.s.byOpenId(r.str("openid"));
            if (other != null && other != u) {
                throw new Fail("1", "该微信已绑定其他账号");
            }
            u.wxOpenId = r.str("openid");
            r.msg = "绑定成功";
            return r.s.userView(u, r.token);
        });
        m.put("/api/users/unbindWX", r -> {
            Store.User u = r.user();
            r.s.checkCode(u.mobile, r.str("code"));
            u.wxOpenId = "";
            r.msg = "解绑成功";
            return "";
        });
        m.put("/api/users/levelInfo", r -> {
            Store.User u = r.user();
            JSONObject level = r.s.seed.getJSONObject("level");
            JSONObject o = Store.pick(level, "statusImage", "score", "ads");
            o.put("faces", r.s.faceUrl(u.faces));
            o.put("statusValue", String.valueOf(u.points));
            return o;
        });
        m.put("/api/tool/myAbout", r -> r.s.seed.getJSONObject("about"));
        m.put("/api/tool/h5", r -> r.s.base + "/api/tool/h5?cid=" + r.str("cid"));
        m.put("/home/writeLog", r -> {
            r.s.logs.add(r.str("log"));
            return "";
        });
        m.put("/ossSts/sts.php", r -> {
            JSONObject o = new JSONObject();
            o.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            o.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            o.put("SecurityToken", UUID.randomUUID().toString());
            o.put("Expiration", Store.time(System.currentTimeMillis() + 3600000L).replace(' ', 'T') + "Z");
            return o;
        });
        m.put("/api/service/message", r -> {
            JSONObject f = new JSONObject();
            Store.User u = r.userOrNull();
            f.put("userId", u == null ? "" : u.id);
            f.put("content", r.str("content"));
            f.put("mobile", r.str("mobile"));
            f.put("images", r.list("images"));
            f.put("addtime", Store.now());
            r.s.feedback.add(f);
            r.msg = "提交成功，感谢您的反馈";
            return "";
        });
    }

    private static Object loggedIn(Req r, Store.User u) {
        r.msg = "登录成功";
        return r.s.userView(u, r.s.login(u));
    }

    /** Token "" → app check data; a user token → status "1" when it is valid, else "0". */
    private static Object verifyToken(Req r) {
        JSONObject o = (JSONObject) r.s.seed.getJSONObject("version").clone();
        o.remove("versionCode");
        o.put("realCer", r.s.seed.getString("realCer"));
        o.put("guideImage", r.s.seed.getString("guideImage"));
        String token = r.str("token");
        boolean valid = !token.isEmpty() && r.s.tokens.containsKey(token);
        o.put("status", valid ? "1" : "0");
        o.put("msg", token.isEmpty() || valid ? "" : "登录已失效");
        return o;
    }

    private static Object getMobileCode(Req r) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty()) {
            throw new Fail("1", "请输入手机号");
        }
        int digits = 4 + RANDOM.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(RANDOM.nextInt(10));
        }
        r.s.codes.put(mobile, code.toString());
        r.s.sent.put(mobile, code.toString());
        System.out.println("SMS code for " + mobile + ": " + code);
        r.msg = "验证码已发送";
        return "";
    }
}
