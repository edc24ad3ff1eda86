/*
 * Drives AboutUsActivity and MainActivity against the test backend and checks the update flow.
 * With no newer version the About us button gives a toast; with a newer one a popup appears, and
 * its confirm button ends in an ACTION_VIEW intent for the downloaded file. newerBackend changes
 * the seed's version so the backend reports an update, and settle lets replies arrive before the
 * screens are read.
 */
package com.lanravan.monsoonmusic;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.lanravan.monsoonmusic.activity.AboutUsActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Server;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us and the update check (manual on About us, automatic on the home tab). */
public class AboutJobsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A backend whose app version is above this build's, in use until the test ends. */
    private static Server newerBackend() throws Exception {
        // Rewrites only the exact text "version": "1" in the seed; if the seed spells it
        // differently, replace changes nothing and the backend is not newer, so the update tests
        // fail.
        return backendWith(seed -> seed.replace("\"version\": \"1\"", "\"version\": \"2\""));
    }

    /** Lets network replies arrive and the main looper run them. */
    private static void settle() throws Exception {
        // Runs the looper, waits in real time for replies on other threads, then runs the looper
        // again to deliver them.
        advance(500);
        Thread.sleep(500);
        advance(500);
    }

    @Test
    public void aboutUsShowsServerDetails() throws Exception {
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        waitFor(() -> texts(about.getWindow().getDecorView()).contains("monsoon_music"));
        String shown = texts(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Copyright © 2018") && shown.contains("All Rights Reserved"));
    }

    @Test
    public void updateCheckOnAboutUs() throws Exception {
        signIn(server, "13900000401");
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        click(about, R.id.updata);
        assertEquals("当前已是最新版本", lastToast());

        // Signs in against the newer backend with another phone, so the same button now finds an
        // update.
        signIn(newerBackend(), "13900000402");
        AboutUsActivity again = launch(AboutUsActivity.class, null);
        click(again, R.id.updata);
        assertTrue(texts(popup().getContentView()).contains("发现新版本 (1.0)"));
    }

    @Test
    public void updateDownloadsWholeAgainOnTheSameScreen() throws Exception {
        signIn(newerBackend(), "13900000403");
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        // Two rounds on one screen: the second download must again produce the whole 8192-byte
        // file.
        for (int i = 0; i < 2; i++) {
            click(about, R.id.updata);
            popup().getContentView().findViewById(R.id.sure).performClick();
            Intent[] install = new Intent[1];
            // One-element array so the lambda can store the started intent.
            waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals(8192, new File(install[0].getData().getPath()).length());
        }
    }

    @Test
    public void homeTabShowsUpdateOnce() throws Exception {
        // The return value is unused; the call is made for its effect of putting the newer backend
        // in use, with nobody signed in.
        newerBackend();
        MainActivity main = launch(MainActivity.class, null);
        PopupWindow pop = popup();
        assertTrue(texts(pop.getContentView()).contains("发现新版本"));
        // The shown-once flag is kept in shared preferences under ShowedVersion.
        assertTrue(SpUtil.getBooleanSP(app, "ShowedVersion", false));
        pop.dismiss();
        settle();
        click(main, R.id.tab_me);
        click(main, R.id.tab_home);
        settle();
        PopupWindow latest = shadowOf(app).getLatestPopupWindow();
        // Passes if the latest popup is still the dismissed one, or another popup without the
        // update text; in other words, going back to the home tab does not show the update again.
        assertTrue(latest == pop || !texts(latest.getContentView()).contains("发现新版本"));
    }
}
