/*
 * Drives the settings, logout, account-binding and phone-change screens against the shared in-JVM
 * backend, signing each test in by its own seeded phone number, with one number used by two tests.
 * Bind tests set the wechat.openid system property, and clearWechat removes it after every test.
 * The stale-session test skips signIn and saves a hand-made User. It expects the backend to refuse
 * that user's token, and the app then to drop the user and open login.
 */
package com.lanravan.monsoonmusic;

import android.app.Dialog;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.BindActiviity;
import com.lanravan.monsoonmusic.activity.ChangePhoneActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.SettingActiviity;
import com.lanravan.monsoonmusic.activity.UnbindActivity;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.event.EventBuss;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings, logout, bindings, phone change and the session-expiry branch. */
public class BindingJobsTest extends AppTestBase {

    /**
     * System properties outlive a test in the same JVM, so an openid set by bindWechat or
     * staleSessionGoesToLogin must not reach the next test.
     */
    @After
    public void clearWechat() {
        System.clearProperty("wechat.openid");
    }

    @Test
    public void clearCache() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // setLength(2 * 1024 * 1024) makes a file of 2,097,152 bytes, which the settings screen is
        // expected to report as 2.00M, proving it counts the cache directory.
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        SettingActiviity s = launch(SettingActiviity.class, null);
        assertEquals("2.00M", ((TextView) s.findViewById(R.id.cacheTv)).getText().toString());
        click(s, R.id.clerCacheRv);
        // The clear-cache row opens a confirm dialog, and being the last dialog shown,
        // getLatestDialog returns it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存？", ((TextView) d.findViewById(R.id.content)).getText().toString());
        // No looper run follows the confirm tap, so the deletion and the 0.00M label are expected
        // straight from the click.
        d.findViewById(R.id.sure).performClick();
        assertFalse(junk.exists());
        assertEquals("0.00M", ((TextView) s.findViewById(R.id.cacheTv)).getText().toString());
    }

    @Test
    public void logOut() throws Exception {
        signIn(server, "13900000061");
        Posted events = new Posted();
        // The recorder is registered before the screen launches so it sees the logout event; the
        // finally block unregisters it even when an assertion fails.
        EventBus.getDefault().register(events);
        try {
            SettingActiviity s = launch(SettingActiviity.class, null);
            click(s, R.id.loginOutTv);
            assertEquals("退出成功!", lastToast());
            assertNull(MyApplication.getInstance().user);
            // Logging out must clear the saved user and post LOGIN_OUT on the bus, and must also
            // start the login screen.
            assertTrue(events.states.contains(EventBuss.LOGIN_OUT));
            nextStarted(LoginActivity.class);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void viewBindings() throws Exception {
        signIn(server, "13900000062");
        BindActiviity b = launch(BindActiviity.class, null);
        String shown = texts(b.getWindow().getDecorView());
        assertTrue(shown, shown.contains("13900000062") && shown.contains("绑定"));
        assertTrue(b.findViewById(R.id.change).isShown());
    }

    @Test
    public void phoneChangeHiddenWhenNotAllowed() throws Exception {
        signIn(server, "13800000001");
        BindActiviity b = launch(BindActiviity.class, null);
        // For this seeded account the screen shows re_bind and hides change, the case the test's
        // name covers.
        assertTrue(b.findViewById(R.id.re_bind).isShown());
        assertFalse(b.findViewById(R.id.change).isShown());
    }

    @Test
    public void bindWechat() throws Exception {
        signIn(server, "13900000063");
        // This is the openid that the saved user is expected to carry after the bind succeeds.
        System.setProperty("wechat.openid", "wx-bind-63");
        BindActiviity b = launch(BindActiviity.class, null);
        click(b, R.id.unbind);
        assertEquals("绑定成功", lastToast());
        TextView button = (TextView) b.findViewById(R.id.unbind);
        // The label changes only after the bind reply is handled, so the test waits for it.
        waitFor(() -> button.getText().toString().equals("解绑"));
        assertEquals("wx-bind-63", MyApplication.getInstance().user.getWxOpenId());
    }

    @Test
    public void unbindWechat() throws Exception {
        signIn(server, "13800000001");
        BindActiviity b = launch(BindActiviity.class, null);
        // This account starts out bound, so the button offers to unbind, and a tap opens the
        // SMS-confirmed unbind screen.
        assertEquals("解绑", ((TextView) b.findViewById(R.id.unbind)).getText().toString());
        click(b, R.id.unbind);
        // Robolectric only records started intents, so the unbind screen is launched by hand with
        // the recorded intent.
        UnbindActivity u = launch(UnbindActivity.class, nextStarted(UnbindActivity.class));
        enterSmsCode(u, "13800000001");
        click(u, R.id.re_login);
        // The screen finishing is taken as the unbind succeeding; after that the saved user's
        // openid is empty.
        waitFor(u::isFinishing);
        assertEquals("", MyApplication.getInstance().user.getWxOpenId());
    }

    @Test
    public void changePhone() throws Exception {
        // The uuid is kept so the test can show that the new number logs into the same account.
        String uuid = signIn(server, "13900000065").getUuid();
        BindActiviity b = launch(BindActiviity.class, null);
        click(b, R.id.change);
        ChangePhoneActivity c = launch(ChangePhoneActivity.class, nextStarted(ChangePhoneActivity.class));
        // The new number must be typed before enterSmsCode, which asks the backend for the code
        // sent to that number.
        type(c, R.id.usename, "13900000165");
        enterSmsCode(c, "13900000165");
        click(c, R.id.re_login);
        waitFor(c::isFinishing);
        assertEquals("13900000165", MyApplication.getInstance().user.getMobile());
        assertEquals(uuid, signIn(server, "13900000165").getUuid());
    }

    @Test
    public void staleSessionGoesToLogin() throws Exception {
        // The token is one the backend never issued, so the first authenticated request is
        // expected to fail as an expired session.
        User stale = new User();
        stale.setToken("expired-token");
        stale.setMobile("13900000066");
        MyApplication.getInstance().saveUser(stale);
        System.setProperty("wechat.openid", "wx-stale-66");
        BindActiviity b = launch(BindActiviity.class, null);
        // Tapping bind sends a request with the stale token; the app must then clear the user,
        // open login and finish this screen.
        click(b, R.id.unbind);
        nextStarted(LoginActivity.class);
        assertNull(MyApplication.getInstance().user);
        assertTrue(b.isFinishing());
    }
}
