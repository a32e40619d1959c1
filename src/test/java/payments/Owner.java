package payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavex.owner.App;
import com.meltavex.owner.kt.KtScreens;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Payments;

import static org.robolectric.Shadows.shadowOf;

/**
 * The owner of house 301 (13800000001), logged in through the app's own requests: the login
 * screen's user_login (UserRequests.fetchUserInfo saves the user and keeps the session cookie) and
 * the home tab's house list (UserSpaceRequest, 60017).
 */
final class Owner {

    static Backend login() {
        Backend backend = Backend.start();
        KtScreens.logIn(() -> App.instance.apiService);
        return backend;
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Opens a screen with the intent the program starts it with. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        idle();
        return controller.get();
    }

    /** Closes the screens (their bus subscriptions go with them) and stops the stand-in. */
    static void logout(Backend backend) {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        PayTask.setResultStatus("6001");
        backend.stop();
    }

    /** Lets the stand-in answer and the main looper deliver what it posts (on while a request is on its way). */
    static void idle() {
        KtScreens.idle();
    }

    /**
     * Clicks the pay button and, as soon as the stand-in holds the order it creates, has the payment
     * service pay it (Payments.payLatest), before the app hears back from the Alipay stand-in.
     */
    static void payWhenOrdered(Backend backend, View pay) {
        int orders = backend.store.table("pay_orders").size();
        pay.performClick();
        for (int i = 0; i < 500 && backend.store.table("pay_orders").size() == orders; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Payments.payLatest(backend);
        idle();
    }

    static void click(View view) {
        KtScreens.click(view);
    }

    /** The text of the toast shown last (ToastUtil's own view), or null. */
    static String toast() {
        return KtScreens.toast();
    }

    /** The texts of the dialog shown last, joined. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
