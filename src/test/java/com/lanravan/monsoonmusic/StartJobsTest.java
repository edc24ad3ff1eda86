/*
 * Robolectric tests of the start-up flow: splash licence dialog, first-use routing, guide pages,
 * launch ad, guest entry, terms pages, main tabs and the double-back exit. Each test drives
 * activities through helpers from AppTestBase and checks which activity was started next, which
 * dialog or toast appeared, and which SharedPreferences flags changed. The flags "FirstUse",
 * "isOther", "showHomePop" and "ShowedVersion" go through SpUtil, and the backend address goes
 * through the "api.base" system property pointing at the shared server. Tests that change
 * process-wide state (that property, the SecurityManager) restore it in a finally block so later
 * tests still see the shared server and a normal JVM.
 */
package com.lanravan.monsoonmusic;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.lanravan.monsoonmusic.activity.ADActivity;
import com.lanravan.monsoonmusic.activity.GuideActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.WelComeActivity;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.fragment.ActivtyFragment;
import com.lanravan.monsoonmusic.fragment.HomeNewNoXuanFragment;
import com.lanravan.monsoonmusic.fragment.MineFragment;
import com.lanravan.monsoonmusic.fragment.StoreFragment;
import com.lanravan.monsoonmusic.utils.SpUtil;

import backend.Server;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Start, guide, launch ad, guest entry, terms, main tabs and exit. */
public class StartJobsTest extends AppTestBase {

    /**
     * The Robolectric application: its shadow records started activities, and its preferences hold
     * the flags read and written below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits until ShadowDialog's latest dialog exists and is showing, then returns it; the latest
     * dialog is global, so this sees whichever screen opened one most recently.
     */
    private static Dialog shownDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashEndsAtLicenceDialogWhoseButtonsClose() throws Exception {
        // Each button gets its own fresh splash, so one pass proves both cancel and sure close the
        // dialog and finish the screen.
        for (int button : new int[]{R.id.cancle, R.id.sure}) {
            WelComeActivity splash = launch(WelComeActivity.class, null);
            Dialog dialog = shownDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("请前往官方渠道下载正版app"));
            // Even after 3000 ms of advanced time no activity has been started, so the open dialog
            // holds the splash in place.
            advance(3000);
            assertNull(shadowOf(app).getNextStartedActivity());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void splashWithoutBackendRoutesByFirstUse() throws Exception {
        // Binding port 0 takes a free loopback port; closing it at once leaves an address that
        // refuses connections, so the splash runs without a reachable backend.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("api.base", "http://127.0.0.1:" + closed.getLocalPort());
        try {
            launch(WelComeActivity.class, null);
            nextStarted(GuideActivity.class);
            // With "FirstUse" stored as false, the same unreachable-backend launch must route to
            // login instead of the guide.
            SpUtil.saveBooleanToSP(app, "FirstUse", false);
            launch(WelComeActivity.class, null);
            nextStarted(LoginActivity.class);
        } finally {
            // Points "api.base" back at the shared server even when an assertion failed, so later
            // tests reach the backend again.
            System.setProperty("api.base", server.baseUrl());
        }
    }

    @Test
    public void guideClearsFirstUseAndStartsLoginFromLastPage() throws Exception {
        GuideActivity guide = launch(GuideActivity.class, null);
        // The read defaults to true, so false here means the guide itself wrote the flag on
        // launch.
        assertFalse(SpUtil.getBooleanSP(app, "FirstUse", true));
        View start = guide.findViewById(R.id.btn_start);
        // The start button stays hidden until the pager reaches index 2, the third page.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        click(guide, R.id.btn_start);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void adGoesToLoginForStrangers() throws Exception {
        launch(ADActivity.class, null);
        // 6500 ms lets the ad's countdown run out; with no "isOther" flag and nobody signed in, it
        // must open login.
        advance(6500);
        nextStarted(LoginActivity.class);
        ADActivity ad = launch(ADActivity.class, null);
        // The second launch skips through next_re instead of waiting, and must reach the same
        // screen.
        click(ad, R.id.next_re);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void adGoesToMainForGuestsAndUsers() throws Exception {
        SpUtil.saveBooleanToSP(app, "isOther", true);
        launch(ADActivity.class, null);
        advance(6500);
        nextStarted(MainActivity.class);
        // Removing "isOther" makes the second case depend only on the signed-in user.
        SpUtil.delete(app, "isOther");
        signIn(server, "13900000301");
        ADActivity ad = launch(ADActivity.class, null);
        click(ad, R.id.next_re);
        nextStarted(MainActivity.class);
    }

    @Test
    public void visitorEntersMainAsGuest() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.visitor_tv);
        nextStarted(MainActivity.class);
        assertTrue(SpUtil.getBooleanSP(app, "isOther", false));
    }

    @Test
    public void sameDeviceIsTheSameGuest() throws Exception {
        // A fixed ANDROID_ID makes both guest entries below present the same device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1205");
        // Reflection reaches the server's private store and its "users" map; the map is read live,
        // so its size after the loop reflects both visits.
        Field store = Server.class.getDeclaredField("store");
        store.setAccessible(true);
        Field users = store.getType().getDeclaredField("users");
        users.setAccessible(true);
        Map<?, ?> accounts = (Map<?, ?>) users.get(store.get(server));
        int before = accounts.size();
        for (int i = 0; i < 2; i++) {
            click(launch(LoginActivity.class, null), R.id.visitor_tv);
            nextStarted(MainActivity.class);
        }
        // Two guest entries from one device add exactly one account, so the second visit reuses
        // the first.
        assertEquals(before + 1, accounts.size());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.rule_text);
        // Each link opens BaseWebActivity, and only the "title" extra tells the two pages apart.
        assertEquals("服务条款", nextStarted(BaseWebActivity.class).getStringExtra("title"));
        click(login, R.id.rule1_text);
        Intent privacy = nextStarted(BaseWebActivity.class);
        assertEquals("隐私条款", privacy.getStringExtra("title"));
        // The captured privacy intent is launched for real to check that its title is rendered on
        // the page.
        BaseWebActivity page = launch(BaseWebActivity.class, privacy);
        assertTrue(texts(page.getWindow().getDecorView()).contains("隐私条款"));
    }

    @Test
    public void mainSwitchesTabsAndPromptsForNotifications() throws Exception {
        // With notifications disabled, MainActivity must open its prompt dialog on start.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = launch(MainActivity.class, null);
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("开启通知栏权限?"));
        // tabIds and shown are parallel: index t pairs a tab button with the fragment it must
        // reveal, ending on home so switching back is checked too.
        int[] tabIds = {R.id.tab_order, R.id.tab_service, R.id.tab_me, R.id.tab_home};
        Class<?>[] shown = {ActivtyFragment.class, StoreFragment.class, MineFragment.class, HomeNewNoXuanFragment.class};
        for (int t = 0; t < tabIds.length; t++) {
            click(main, tabIds[t]);
            main.getSupportFragmentManager().executePendingTransactions();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only the four tab fragments are checked; for each, exactly the one paired with
                // the clicked tab is visible, and the class name labels a failing assertion.
                if (Arrays.asList(shown).contains(f.getClass())) {
                    assertEquals(f.getClass().getSimpleName(), f.getClass() == shown[t], !f.isHidden());
                }
            }
        }
    }

    @Test
    public void backToHomeReachesTheRunningMain() throws Exception {
        // Single-task launch mode means a new Intent reaches the running instance, which
        // main.newIntent below simulates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_me);
        // After the "me" tab, an Intent carrying id 0 must switch the running activity back to
        // home.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("id", 0));
        main.get().getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment || f instanceof HomeNewNoXuanFragment) {
                assertEquals(f instanceof HomeNewNoXuanFragment, !f.isHidden());
            }
        }
    }

    @Test
    public void rotatedMainStillShowsOneTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate mimics a rotation; restored and newly added fragments together must come to
        // four tab fragments with exactly one shown.
        main.recreate();
        main.get().getSupportFragmentManager().executePendingTransactions();
        int tabs = 0, shown = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewNoXuanFragment || f instanceof ActivtyFragment || f instanceof StoreFragment || f instanceof MineFragment) {
                tabs++;
                if (!f.isHidden()) shown++;
            }
        }
        // Comparing both counts as one list reports the two numbers together when either is wrong.
        assertEquals(Arrays.asList(4, 1), Arrays.asList(tabs, shown));
    }

    @Test
    public void backTwiceExitsAfterCleanup() throws Exception {
        // Both flags start true so their clearing on exit can be observed.
        SpUtil.saveBooleanToSP(app, "showHomePop", true);
        SpUtil.saveBooleanToSP(app, "ShowedVersion", true);
        MainActivity main = launch(MainActivity.class, null);
        // The first back press only shows the toast and leaves "ShowedVersion" untouched.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtil.getBooleanSP(app, "ShowedVersion", false));
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so restoring the old manager still works; checkExit
        // turns System.exit into an ExitTrapped exception the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // 50 ms of advanced time lets a posted exit run; reaching fail means no System.exit
            // happened.
            advance(50);
            fail("the app did not exit");
        } catch (ExitTrapped e) {
            assertEquals(0, e.status);
        } finally {
            // Restored in finally so no later test runs under the trapping manager.
            System.setSecurityManager(before);
        }
        // After the exit, both flags are cleared and the activity is finishing.
        assertFalse(SpUtil.getBooleanSP(app, "showHomePop", false));
        assertFalse(SpUtil.getBooleanSP(app, "ShowedVersion", false));
        assertTrue(main.isFinishing());
    }

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    private static class ExitTrapped extends SecurityException {
        /**
         * The status passed to System.exit, checked as 0 above.
         */
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
