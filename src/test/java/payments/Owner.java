package payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.ScreenSupport;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.location2.LocationUtils;
import app.network.request.UserApiHolder;
import app.network.request.UserSpaceRequest;
import app.request2.UserRequests;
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
        HashMap<String, Object> login = new HashMap<>(ApiHeaders.getPlatformParams());
        login.put("A", "user_login");
        HashMap<String, String> p = new HashMap<>();
        p.put("mobile", "13800000001");
        p.put("pwd", EncryptUtils.encrypt("123456"));
        p.put("device", LocationUtils.getUserUuid());
        login.put("P", new Gson().toJson(p));
        UserRequests user = new UserRequests(App.instance);
        user.bind(App.instance, App.instance.apiService);
        user.fetchUserInfo(login).blockingFirst();
        HashMap<String, String> spaces = new HashMap<>(ApiHeaders.getCommonParams());
        spaces.put("c_id", "60017");
        spaces.put("c_communityid", "101");
        UserApiHolder holder = new UserApiHolder(App.instance);
        holder.bind(App.instance, App.instance.apiService);
        new UserSpaceRequest(holder, App.instance, spaces).asFlowable().blockingFirst();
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
        for (int i = 0; i < 30 || (i < 500 && ScreenSupport.requesting()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        view.performClick();
        idle();
    }

    /** The text of the toast shown last (ToastUtil's own view), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastContent)).getText().toString();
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
