package com.meltavex.owner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.meltavex.owner.ui.ScreenSupport;
import com.meltavex.owner.utils.PrefsUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command (not a test: surefire runs it only when named, `-Dtest=Start`). Starts the
 * backend stand-in, launches the manifest's launcher activity (`-Dlauncher=older`: the older
 * version's; `-Dlogin=PHONE/PASSWORD`: a launch after that account agreed to the privacy policy and
 * logged in), runs the main looper with the clock, starts each activity that the shown one starts
 * as the system would, and prints each screen that shows: its activity and the texts of its views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** How long a screen is given to start the next one (the splash waits two seconds). */
    private static final long WAIT_MILLIS = 6000;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        boolean older = "older".equals(System.getProperty("launcher"));
        String login = System.getProperty("login", "");
        if (login.contains("/")) {
            PrefsUtil.putBoolean(app, "KEY_PRIVACY_POLICY", true);
            ScreenSupport.logIn(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
        }
        Intent intent = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            if (info.activityInfo.name.startsWith("com.meltavex.view.") == older) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(app.getPackageName(), info.activityInfo.name);
            }
        }
        System.out.println("backend stand-in at " + System.getProperty("backend.url"));
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            for (long waited = 0; intent == null && waited < WAIT_MILLIS; waited += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
                if (waited == 1000 || intent != null && waited < 1000) {
                    print(screen);
                }
            }
        }
        backend.stop();
    }

    private static void print(Activity screen) {
        System.out.println("\n== " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
