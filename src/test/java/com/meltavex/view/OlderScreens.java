package com.meltavex.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.user.User;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's screens against the backend stand-in: what the tests of its jobs share.
 * Requests run on the app's own threads, so the helpers let the main looper run while they wait.
 */
abstract class OlderScreens {

    Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        screens.clear();
        // the door screens register the Miaodou agent with this test's application
        com.dalretec.miaodou.sdk.MiaodouKeyAgent.unregisterMiaodouAgent();
        backend.stop();
    }

    /** Runs the main looper for a while, and on while a request is on its way, so replies that are on their way arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25 || (i < 1000 && com.meltavex.owner.ui.ScreenSupport.requesting()); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** The screens the test opened, whose pull-to-refresh frames are kept still (see calm). */
    private static final java.util.List<Activity> screens = new java.util.ArrayList<>();

    static void idle() {
        for (Activity screen : screens) {
            calm(screen.getWindow().getDecorView());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes the pull-to-refresh frames move at once: their scroll animation runs by re-posting
     * itself until time has passed, and the test's clock only moves between tasks.
     */
    static void calm(View view) {
        if (view instanceof in.srain.cube.views.ptr.PtrFrameLayout) {
            ((in.srain.cube.views.ptr.PtrFrameLayout) view).setDurationToClose(0);
            ((in.srain.cube.views.ptr.PtrFrameLayout) view).setDurationToCloseHeader(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                calm(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClassName("com.meltavex.owner", screen.getName());
        return show(screen, intent);
    }

    /** Starts the screen as setup() does, calming its pull-to-refresh frames before it shows. */
    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller =
                Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
        calm(controller.get().getWindow().getDecorView());
        T activity = controller.visible().get();
        screens.add(activity);
        return activity;
    }

    /** The next screen the activity starts (waiting for it), or null. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            idle();
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Opens the screen of the class given that the activity starts (waiting for it); other screens
     * started meanwhile are passed over.
     */
    static <T extends Activity> T follow(Activity activity, Class<T> screen) throws InterruptedException {
        java.util.List<Intent> seen = new java.util.ArrayList<>();
        for (Intent intent = next(activity); intent != null; intent = next(activity)) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                while (shadowOf(activity).getNextStartedActivity() != null) {
                    // the rest is passed over too
                }
                return show(screen, intent);
            }
            seen.add(intent);
        }
        throw new AssertionError("expected " + screen.getSimpleName() + ", got " + seen);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The latest toast, after the replies on their way arrived. */
    static String toast() throws InterruptedException {
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets time pass on the main looper (delayed tasks run), then the replies on their way arrive. */
    static void later(long millis) throws InterruptedException {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** The message of the latest toast drawn from a layout (CsqToast.customer). */
    static String customToast() throws InterruptedException {
        settle();
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(com.meltavex.owner.R.id.dialog_text_content)).getText().toString();
    }

    /** Taps the item of the open dialog's list whose text is given. */
    static void pick(String text) throws InterruptedException {
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.performItemClick(list.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** Taps the button of the open dialog whose text is given. */
    static void press(String text) throws InterruptedException {
        settle();
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        button.performClick();
        settle();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static UserBiz users() {
        return (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
    }

    /** Signs a seeded user in as the app does, with the first of the user's houses as the current one. */
    static User signIn(String phone, String password) throws Exception {
        User user = users().login(phone, password);
        user.setUserSpace(user.getHouse_data().get(0));
        users().updateUser(user);
        return user;
    }
}
