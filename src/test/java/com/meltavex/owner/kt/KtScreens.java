package com.meltavex.owner.kt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.kt.base.BaseVM;
import com.meltavex.owner.ui.ScreenSupport;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import app.location2.LocationUtils;
import app.network.request.UserApiHolder;
import app.network.request.UserSpaceRequest;
import app.request2.UserRequests;
import backend.Backend;

/**
 * The Kotlin screens' tests: the owner of house 301 (13800000001) logged in through the app's own
 * requests against the backend stand-in, screens opened with the intents the program uses.
 */
public abstract class KtScreens {

    protected Backend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() {
        backend = Backend.start();
        // the Kotlin view models' own service: the session cookie it keeps goes with their calls
        logIn(() -> new BaseVM().getApiService());
    }

    /** Logs the owner in and loads the houses as the app does, through the given service. */
    public static void logIn(Supplier<ApiService> app) {
        HashMap<String, Object> login = new HashMap<>(ApiHeaders.getPlatformParams());
        login.put("A", "user_login");
        HashMap<String, String> p = new HashMap<>();
        p.put("mobile", "13800000001");
        p.put("pwd", EncryptUtils.encrypt("123456"));
        p.put("device", LocationUtils.getUserUuid());
        login.put("P", new Gson().toJson(p));
        ApiService service = app.get();
        UserRequests user = new UserRequests(App.instance);
        user.bind(App.instance, service);
        user.fetchUserInfo(login).blockingFirst();
        HashMap<String, String> spaces = new HashMap<>(ApiHeaders.getCommonParams());
        spaces.put("c_id", "60017");
        spaces.put("c_communityid", "101");
        UserApiHolder holder = new UserApiHolder(App.instance);
        holder.bind(App.instance, service);
        new UserSpaceRequest(holder, App.instance, spaces).asFlowable().blockingFirst();
    }

    @After
    public void logout() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        PayTask.setResultStatus("6001");
        backend.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(App.instance, screen));
    }

    /** Opens the screen the given one started last, with its intent; it must be of that class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        return open(screen, intent);
    }

    /** Lets the stand-in answer and the main looper deliver what it posts (on while a request is on its way). */
    public static void idle() {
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

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text of the toast shown last (ToastUtil's own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastContent)).getText().toString();
    }

    /** The view under root whose text is text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
