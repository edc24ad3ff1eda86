package com.lanravan.monsoonmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import backend.Server;
import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.OkHttpUtils;
import net.neiquan.okhttp.ResultModel;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the job tests: the replacement backend runs in this JVM on a loopback port,
 * and the app's HTTP stand-in is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Server server;

    /** A backend of the test's own (see backendWith), stopped when the test ends. */
    private static Server own;

    @BeforeClass
    public static void startServer() {
        server = Server.start(0);
        System.setProperty("api.base", server.baseUrl());
    }

    /**
     * Starts a backend from a copy of the seed changed by edit, and points the app at it until the
     * test ends.
     */
    protected static Server backendWith(UnaryOperator<String> edit) throws Exception {
        Path seed = Files.createTempFile("seed", ".json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/seed.json")), StandardCharsets.UTF_8);
        Files.write(seed, edit.apply(text).getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.seed", seed.toString());
        try {
            own = Server.start(0);
        } finally {
            System.clearProperty("server.seed");
        }
        System.setProperty("api.base", own.baseUrl());
        return own;
    }

    @After
    public void backToSharedBackend() {
        if (own != null) {
            own.stop();
            own = null;
            System.setProperty("api.base", server.baseUrl());
        }
    }

    /** Records the states of the EventBuss events posted on the bus it is registered with. */
    public static class Posted {
        public final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void on(EventBuss event) {
            states.add(event.getState());
        }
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
        awaitReplies();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Waits until no request is in flight and the main looper has run the replies, e.g. both loads
     * of a screen that loads in onCreate and again in onResume.
     */
    protected static void awaitReplies() throws Exception {
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        final OkHttpClient http = (OkHttpClient) client.get(OkHttpUtils.getInstance());
        waitFor(() -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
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
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Types into the text view of that id under root, e.g. a popup's. */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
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

    /** Sends one request through NetUtils and returns its reply's model ("" for none); an error reply fails the test. */
    protected static Object request(Consumer<NetCallBack> send) throws Exception {
        final Object[] out = new Object[1];
        final String[] error = new String[1];
        send.accept(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                out[0] = model.getModel() == null ? "" : model.getModel();
            }

            @Override
            public void onFail(String code, String msg, String err) {
                error[0] = err;
            }
        });
        waitFor(() -> out[0] != null || error[0] != null);
        if (error[0] != null) fail(error[0]);
        return out[0];
    }

    /** Redeems a coupon code for the signed-in user, as the coupon screen does. */
    protected static void redeem(String code) throws Exception {
        request(cb -> NetUtils.getInstance().actAgentBonus(code, DateUtil.getCurrentTime(), cb, CardInfo.class));
    }

    /** Taps the view and returns the toast that tap brings (waiting for a server reply if need be). */
    protected static String toastOf(Activity a, int id) throws Exception {
        ShadowToast.reset();
        click(a, id);
        return lastToast();
    }

    /** The popup window showing last. */
    protected static PopupWindow popup() throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The screen's window laid out at phone size, so list rows exist. */
    protected static View screen(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    /** Every visible text of the screen. */
    protected static String shown(Activity a) {
        return texts(screen(a));
    }

    /** Every visible text of the screen, once it shows the given one (time passes meanwhile). */
    protected static String shown(Activity a, String text) throws Exception {
        waitFor(() -> {
            advance(20);
            return shown(a).contains(text);
        });
        return shown(a);
    }

    /** The first shown text view under root whose text is exactly the given one, or null. */
    protected static TextView find(View root, String text) {
        return first(root, text::equals);
    }

    /**
     * The list row (child of the nearest RecyclerView) holding a text that contains the given one,
     * once root, laid out at phone size with its pending work run, shows it.
     */
    protected static View row(View root, String text) throws Exception {
        final View[] hit = new View[1];
        waitFor(() -> (hit[0] = first(laidOut(root), t -> t.contains(text))) != null);
        View v = hit[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the text the way a finger does: the nearest tappable view holding it gets the click. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("'" + text + "' not shown in: " + texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out at phone size and lets the layout's pending work run. */
    private static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /** The first shown text view under v whose text passes the test, or null. */
    private static TextView first(View v, Predicate<String> test) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && test.test(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView hit = first(((ViewGroup) v).getChildAt(i), test);
            if (hit != null) return hit;
        }
        return null;
    }
}
