package com.meltavex.owner.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.request.LoginRequest;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.EncryptUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.location2.LocationUtils;
import app.network.request.UserApiHolder;
import app.network.request.UserSpaceRequest;
import app.request2.UserRequests;
import backend.Backend;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the screen tests share: waiting for the app's requests, reading its toasts, a logged-in user. */
public final class ScreenSupport {

    private ScreenSupport() {
    }

    /** Runs the main looper until the condition holds (the requests run on Rx's io threads). */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; last toast: " + lastToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the app still has a request on its way: one of Rx's io threads at work (idle ones
     * wait for work), or the older version's pool running a task.
     */
    public static boolean requesting() {
        return ((java.util.concurrent.ThreadPoolExecutor) com.meltavex.util.CsqThreadFactory.getExecutorService()).getActiveCount() > 0
                || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("RxCachedThreadScheduler")
                        && t.getState() == Thread.State.RUNNABLE);
    }

    /** The text of the last toast ToastUtil showed, or null. */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(R.id.toastContent);
        return text.getText().toString();
    }

    /** Waits for a toast with this text. */
    public static void toastShows(String text) {
        until(() -> text.equals(lastToast()));
    }

    /** Logs a user in as the login screen does: user_login through UserRequests, which keeps the user. */
    public static void logIn(String mobile, String password) {
        forgetLastLogout();
        UserRequests requests = new UserRequests(App.instance);
        requests.bind(App.instance, App.instance.apiService);
        HashMap<String, Object> params = new HashMap<>(ApiHeaders.getPlatformParams());
        params.put("A", "user_login");
        params.put("P", new Gson().toJson(new LoginRequest(mobile, EncryptUtils.encrypt(password), LocationUtils.getUserUuid())));
        requests.fetchUserInfo(params).blockingFirst();
    }

    /** The first user, made the owner of house 302 beside 301, logged in with the first house current. */
    public static void logInOwnerOfTwoHouses(Backend backend) {
        JsonObject second = new JsonObject();
        second.addProperty("user_id", "1");
        second.addProperty("house_id", "302");
        second.addProperty("identity", "owner");
        backend.store.insert("members", second);
        logIn("13800000001", "123456");
        chooseFirstHouse();
    }

    /** The houses of the logged-in user as the mine tab loads them (60017), the first one made the current house. */
    public static void chooseFirstHouse() {
        UserApiHolder holder = new UserApiHolder(App.instance);
        holder.bind(App.instance, App.instance.apiService);
        HashMap<String, String> params = new HashMap<>(ApiHeaders.getCommonParams());
        params.put("c_id", "60017");
        new UserSpaceRequest(holder, App.instance, params).asFlowable().blockingFirst();
        UserInfoBean user = LocationUtils.getUserInfo();
        user.setUserSpace(LocationUtils.getSpaceInfo().getData().get(0));
        LocationUtils.saveUserInfo(user);
    }

    /**
     * Forgets the file roots FileProvider keeps in a static cache: each Robolectric test has its
     * own data directory, so a root cached by an earlier test would not hold this test's files.
     */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Forgets the time of the last logout, which AppUtils keeps to ignore a second logout within a
     * second: a logout of an earlier test of this run would otherwise hold back this session's.
     */
    private static void forgetLastLogout() {
        try {
            Field last = AppUtils.class.getDeclaredField("lastLogout");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a row of the list dialog shown last (DialogUtils.createListDialog). */
    public static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list dialog with this many rows to show. */
    public static void listShows(int rows) {
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.listview);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
    }

    /** The row a list shows at a position, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity a screen started last (waiting for it), as the system would be asked to start it. */
    public static Intent started(Activity screen) {
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits for a dialog showing this text (DialogUtils' message and confirm dialogs). */
    public static Dialog dialogShows(String text) {
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.content);
            return content != null && text.contentEquals(content.getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
