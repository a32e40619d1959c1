package com.meltavex.owner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.EncryptUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.location2.LocationUtils;
import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the community screens' tests share: signing in against the backend stand-in, and waiting for screens.
 * A test that extends it runs against its own backend with the first seeded user signed in.
 */
public abstract class CommunityScreens {

    /** Started before the app is created, so every base URL the app builds points at it. */
    protected final Backend backend = Backend.start();

    @Before
    public void start() throws Exception {
        signIn(backend, "13800000001", "123456");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Logs in as the app does (user_login through the app's cookie jar) and stores the user as the login screen does. */
    public static UserInfoBean signIn(Backend backend, String phone, String password) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(App.instance.cookieJar).build();
        FormBody body = new FormBody.Builder().add("A", "user_login")
                .add("P", "{\"mobile\":\"" + phone + "\",\"pwd\":\"" + EncryptUtils.encrypt(password) + "\"}").build();
        try (Response response = client.newCall(new Request.Builder().url(backend.url() + "/app/index").post(body).build()).execute()) {
            BaseResponse<UserInfoBean> login = new Gson().fromJson(response.body().string(),
                    new TypeToken<BaseResponse<UserInfoBean>>() { }.getType());
            LocationUtils.saveUserInfo(login.getData());
            return login.getData();
        }
    }

    /** Runs the main looper until the condition holds, giving the backend calls time (at most ten seconds). */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out (last toast: " + toast() + ")", i < 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent of the activity the app starts next, which must be of the named class. */
    public static Intent started(String className) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(className, started[0].getComponent().getClassName());
        return started[0];
    }

    /** The activity the app starts next, of the expected type, built as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type.getName())).setup().get();
    }

    /** The text of the latest toast (ToastUtil shows it in a view of its own). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Adds a photo to a form's picture grid as a user does: a tap on the album cell opens the
     * picker (storage may be read), which hands back one picture.
     */
    public static void pickPhoto(Activity form, RecyclerView grid) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        int album = grid.getAdapter().getItemCount() - 2;
        clickInRow(grid, album, R.id.addImage);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.meltavex.owner.ui.image_select.SelectPicActivity", picker.getComponent().getClassName());
        File photo = new File(form.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("type", 101).putExtra("dataList", paths));
    }

    /** Lays a list out and returns the view of its row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays a list out and taps the view with the id in its row at the position (View.NO_ID: the row itself). */
    public static void clickInRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        View view = id == View.NO_ID || row.getId() == id ? row : row.findViewById(id);
        assertTrue("no view " + id + " in row " + position, view != null && view.performClick());
    }
}
