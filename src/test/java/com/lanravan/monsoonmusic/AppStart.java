package com.lanravan.monsoonmusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (the host's part): runs the replacement backend (unless -Dbackend=down), launches the
 * manifest's launcher activity as Android would (Application, then the activity), runs the main
 * looper through the app's delays, and prints each activity that comes to the front with the
 * texts it shows. -Dlaunches=N starts the app N times in a row, as a user opening it again.
 * Run with: mvn -q test -Dtest=AppStart [-Dbackend=down] [-Dlaunches=2]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Server server = null;
        if (!"down".equals(System.getProperty("backend"))) {
            server = Server.start(0);
            System.setProperty("api.base", server.baseUrl());
            System.out.println("backend at " + server.baseUrl());
        } else {
            System.setProperty("api.base", "http://127.0.0.1:9");
            System.out.println("backend down");
        }
        for (int launch = Integer.getInteger("launches", 1); launch > 0; launch--) {
            show(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        }
        if (server != null) server.stop();
    }

    private static void show(Intent intent) throws Exception {
        for (int screen = 0; intent != null && screen < 8; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = null;
            // Up to 15 s of app time, in real time too so that network replies arrive.
            for (int i = 0; i < 150 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("== " + cls.getSimpleName() + ": " + AppTestBase.texts(activity.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog: " + AppTestBase.texts(dialog.getWindow().getDecorView()));
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
