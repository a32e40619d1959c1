package com.meltavex.owner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.Accounts;
import backend.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): starts the backend stand-in, launches the manifest's launcher under
 * Robolectric, runs the main looper in step with the clock, starts each activity the shown one
 * starts as the system would, and prints each screen: the activity's name, the texts of its view
 * tree and the toasts it showed. Its name matches none of surefire's test patterns, so only
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false} runs it.
 * <ul>
 * <li>{@code -Dstart=old}: the older version's launcher instead of the newer one's.</li>
 * <li>{@code -Dstart.login=13800000001:123456}: answers as a user would: agrees to the privacy
 * policy, logs in with that account (and the SMS code the stand-in sent, on a new device), then
 * launches the app a second time, now logged in.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final Duration SETTLE = Duration.ofMillis(1500);
    private static final Duration WAIT = Duration.ofSeconds(4);

    private final Backend backend = Backend.start();
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] login = System.getProperty("start.login", "").isEmpty() ? null
            : System.getProperty("start.login").split(":", 2);
    private int toastsShown;

    @Test
    public void start() throws Exception {
        try {
            run(launcher("old".equals(System.getProperty("start"))));
            if (login != null) {
                System.out.println("\n-- the second launch, after login");
                run(launcher(false));
            }
        } finally {
            backend.stop();
        }
    }

    /** The manifest's launcher: the older version's (package com.meltavex.view) or the other one. */
    private Intent launcher(boolean old) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.startsWith("com.meltavex.view.") == old) {
                return new Intent(main).setClassName(app, info.activityInfo.name);
            }
        }
        throw new IllegalStateException("no launcher in the manifest");
    }

    /** Shows the screen the intent starts, then each one it starts, until none follows. */
    private void run(Intent intent) throws Exception {
        for (int screens = 0; intent != null && screens < 12; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = waitForStart(SETTLE);
            print(activity);
            if (next == null) {
                next = waitForStart(WAIT);
            }
            if (next == null && login != null && answer(activity)) {
                next = waitForStart(WAIT);
                printToasts();
            }
            intent = next;
        }
    }

    /** Types and taps what a user logging in would on this screen; false when there is nothing to do. */
    private boolean answer(Activity activity) {
        switch (activity.getClass().getSimpleName()) {
            case "PrivacyPolicyActivity":
                return tap(activity, app.getString(R.string.privacy_agree));
            case "LoginActivity":
                type(activity, app.getString(R.string.login_phone_hint), login[0]);
                type(activity, app.getString(R.string.login_pwd_hint), login[1]);
                return tap(activity, app.getString(R.string.login_title));
            case "LoginCheckActivity":
                type(activity, app.getString(R.string.login_check_code_hint), Accounts.smsCode(backend, login[0]));
                return tap(activity, app.getString(R.string.login_check_submit));
            default:
                return false;
        }
    }

    /** Runs the main looper in step with the clock until an activity is started or the time is up. */
    private Intent waitForStart(Duration limit) throws InterruptedException {
        for (long waited = 0; waited < limit.toMillis(); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void print(Activity activity) {
        System.out.println("\n== " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        printToasts();
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            List<String> texts = new ArrayList<>();
            collect(toasts.get(toastsShown).getView(), texts);
            System.out.println("   (toast) " + String.join(" ", texts));
        }
    }

    /**
     * The texts of the views on screen, in tree order (a pager's other pages are off screen); an
     * empty field shows its hint in brackets.
     */
    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE || (view.getParent() instanceof View && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text, false);
        return view != null && view.performClick();
    }

    private static void type(Activity activity, String hint, String text) {
        ((EditText) find(activity.getWindow().getDecorView(), hint, true)).setText(text);
    }

    /** The first shown view with that text and a click listener, or the field with that hint. */
    private static View find(View view, String text, boolean hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            boolean match = hint ? view instanceof EditText && textView.getHint() != null && text.contentEquals(textView.getHint())
                    : text.contentEquals(textView.getText()) && view.hasOnClickListeners();
            if (match) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
