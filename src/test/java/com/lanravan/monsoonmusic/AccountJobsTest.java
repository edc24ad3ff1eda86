/*
 * Tests the login screen end to end: phone login with an SMS code, its input checks in order, and
 * WeChat login. The first WeChat login for an openid goes through BindPhoneActivity; a later one
 * logs straight in. The WeChat identity comes from the wechat.openid system property, which is
 * cleared after each test so it cannot carry into the next.
 */
package com.lanravan.monsoonmusic;

import android.content.Intent;

import com.lanravan.monsoonmusic.activity.BindPhoneActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.application.MyApplication;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Phone + SMS login and its input checks, WeChat login, all from the entry LoginActivity. */
public class AccountJobsTest extends AppTestBase {

    @After
    public void clearWechat() {
        System.clearProperty("wechat.openid");
    }

    @Test
    public void phoneLoginOpensMain() throws Exception {
        LoginActivity a = launch(LoginActivity.class, null);
        type(a, R.id.usename, "13900000004");
        enterSmsCode(a, "13900000004");
        click(a, R.id.re_login);
        // Success shows three ways: the toast, the stored user's mobile, and MainActivity started
        // next.
        assertEquals("登录成功", lastToast());
        assertEquals("13900000004", MyApplication.getInstance().user.getMobile());
        nextStarted(MainActivity.class);
    }

    @Test
    public void phoneLoginChecksInput() throws Exception {
        LoginActivity a = launch(LoginActivity.class, null);
        // An empty phone and a 7-digit one both fail the code button's check.
        assertEquals("请输入正确的手机号", toastOf(a, R.id.getcode_text));
        type(a, R.id.usename, "1390000");
        assertEquals("请输入正确的手机号", toastOf(a, R.id.getcode_text));
        assertEquals("请先输入正确的手机号码...", toastOf(a, R.id.re_login));
        type(a, R.id.usename, "13900000014");
        assertEquals("请先输入验证码...", toastOf(a, R.id.re_login));
        type(a, R.id.password, "0");
        // The first tap on rule_re turns agreement off, giving the terms toast; the second turns
        // it back on, so the wrong code "0" is what gets reported next.
        click(a, R.id.rule_re);
        assertEquals("请先阅读并同意条款...", toastOf(a, R.id.re_login));
        click(a, R.id.rule_re);
        assertEquals("验证码错误", toastOf(a, R.id.re_login));
        // No login went through, so nobody is logged in.
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void wechatLoginBindsPhoneThenLogsIn() throws Exception {
        System.setProperty("wechat.openid", "wx-new-5");
        LoginActivity a = launch(LoginActivity.class, null);
        click(a, R.id.wx_login);
        // An unknown openid opens the binding screen with the openid and an access token, without
        // logging in.
        Intent bind = nextStarted(BindPhoneActivity.class);
        assertEquals("wx-new-5", bind.getStringExtra("openid"));
        assertNotNull(bind.getStringExtra("access_token"));
        assertFalse(MyApplication.getInstance().isLogin());

        BindPhoneActivity b = launch(BindPhoneActivity.class, bind);
        type(b, R.id.usename, "13900000005");
        enterSmsCode(b, "13900000005");
        click(b, R.id.re_login);
        nextStarted(MainActivity.class);
        assertEquals("13900000005", MyApplication.getInstance().user.getMobile());

        // The openid is known now: the next WeChat login goes straight in.
        MyApplication.getInstance().saveUser(null);
        a = launch(LoginActivity.class, null);
        // This toast ends with "!", unlike the phone login's, and is compared exactly.
        assertEquals("登录成功!", toastOf(a, R.id.wx_login));
        assertEquals("13900000005", MyApplication.getInstance().user.getMobile());
        nextStarted(MainActivity.class);
    }
}
