package com.lanravan.monsoonmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Server;
import net.neiquan.okhttp.OkHttpUtils;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the job tests: the replacement backend runs in this JVM on a loopback port,
 * and the app's HTTP stand-in is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Server server;

    @BeforeClass
    public static void startServer() {
        server = Server.start(0);
        System.setProperty("api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Replies still on their way belong to this test's screens, so they land now; and the bus is a
     * static singleton, so this test's screens must not receive the next test's events.
     */
    @After
    public void quiesce() throws Exception {
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        final OkHttpClient http = (OkHttpClient) client.get(OkHttpUtils.getInstance());
        waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (and real time, for network replies) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /** Lets time pass on the main looper's clock, e.g. a splash or countdown delay. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected static String lastToast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, checked by its class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(found[0]);
        assertTrue("started " + found[0].getComponent(),
                found[0].getComponent().getClassName().equals(expected.getName()));
        return found[0];
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Taps getcode_text, waits for its countdown (the code was sent), then types the phone's
     * latest SMS code from the backend into the password field.
     */
    protected static void enterSmsCode(Activity a, String phone) throws Exception {
        click(a, R.id.getcode_text);
        final TextView button = (TextView) a.findViewById(R.id.getcode_text);
        waitFor(() -> button.getText().toString().endsWith("s"));
        type(a, R.id.password, server.lastCode(phone));
    }

    /** Every visible text of a view tree, for checks on what a screen shows. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * Logs in for real on the given backend (SMS code read from it, then the phone login) and
     * saves the user, as the login screen does.
     */
    protected static User signIn(final Server backend, final String phone) throws Exception {
        final User[] user = new User[1];
        NetUtils.getInstance().getCode(phone, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                NetUtils.getInstance().login(DateUtil.getCurrentTime(), phone, backend.lastCode(phone), new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String msg, ResultModel model) {
                        user[0] = (User) model.getModel();
                    }

                    @Override
                    public void onFail(String code, String msg, String error) {
                    }
                }, User.class);
            }

            @Override
            public void onFail(String code, String msg, String error) {
            }
        }, String.class);
        waitFor(() -> user[0] != null);
        MyApplication.getInstance().saveUser(user[0]);
        return user[0];
    }
}
