/*
 * Exercises the face collection, face door and door-key screens under Robolectric, each test with
 * its own Backend started with the test instance and stopped after it. Setup logs in the first
 * seeded user, stores community settings naming haikang as the face supplier and grants camera and
 * fine location; the TongTong tests overwrite that setting before building any screen. The camera
 * is never run: a test answers the started FaceRegistrationActivity with a "path" extra naming the
 * JPEG that standInPicture writes. Results are checked through toasts, list sizes and the rows the
 * backend store holds.
 */
package com.meltavex.owner.ui.face_collection;

import static com.meltavex.owner.ui.LifeSupport.communitySettings;
import static com.meltavex.owner.ui.LifeSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.ui.main.BluetoothKeySelectActivity;
import com.meltavex.owner.ui.main.HomeMainFragment;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.utils.RxBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractRelativeRecyclerBinding;
import app.databinding.BaseClearInputFormBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RecyclerPagerBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Faces and door keys against the backend stand-in, for a community whose face supplier is
 * HaiKang: a face recorded (no agreement, no name, no picture: the code's messages; the camera is a
 * device, so the capture is a plain stand-in picture handed back as the camera screen would), one
 * added through TongTong with its picture served and listed on return, the house's faces listed
 * and one deleted, a face door opened, and the key the home screen opens with chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCollectionTest {

    /**
     * JUnit makes a new instance for every test method, so each test starts with its own backend
     * and store.
     */
    private final Backend backend = Backend.start();

    @Before
    public void logInToAHaiKangCommunity() {
        logIn("13800000001", "123456");
        // Only the face supplier is given; Gson leaves HomeInfoBean's other fields at their
        // defaults.
        communitySettings("{\"djcompany_supplier\": \"haikang\"}");
        // Granting both permissions up front makes the screens' permission checks pass, so no
        // request dialog stands between a click and its result.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aFaceIsRecordedFromTheCapturedPicture() throws IOException {
        FaceCollectionInfoActivity info = Robolectric.buildActivity(FaceCollectionInfoActivity.class,
                new Intent(App.instance, FaceCollectionInfoActivity.class)).setup().get();
        BaseClearInputFormBinding form = info.binding;
        // The checks run in this order: the agreement box, then the name, then the face; each
        // failing submit shows its own toast, and the form is filled one step further after each.
        click(form.submitButton);
        toastShows("请阅读并同意《人脸使用协议》");
        form.checkOne.setChecked(true);
        // The name is set empty explicitly so that, with the agreement ticked, the name check is
        // the one that fails.
        form.nameText.setText("");
        click(form.submitButton);
        toastShows("请输入您的姓名");
        form.nameText.setText("张伟");
        form.phoneText.setText("13800000001");
        click(form.submitButton);
        toastShows("请添加人脸");

        click(form.faceImage);
        // The face picture button starts FaceRegistrationActivity; returning RESULT_OK with a
        // "path" extra is taken as a captured picture.
        Intent camera = started(info);
        assertEquals(FaceRegistrationActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", standInPicture()));
        // Submitting before imagePath is set would fail again with 请添加人脸, so the wait comes first.
        until(() -> info.imagePath != null);
        click(form.submitButton);
        toastShows("人脸信息上传成功！");
        // The stored face is tied to the logged-in user (1) and that user's current house (301).
        JsonObject face = backend.store.find("faces", "face_name", "张伟");
        assertEquals("301", face.get("house_id").getAsString());
        assertEquals("1", face.get("user_id").getAsString());
    }

    @Test
    public void aFaceAddedThroughTongTongHasItsPictureServed() throws IOException {
        communitySettings("{\"djcompany_supplier\": \"tongtong\"}");
        FaceDataManageActivity manage = Robolectric.buildActivity(FaceDataManageActivity.class,
                new Intent(App.instance, FaceDataManageActivity.class)).setup().get();
        // The manage screen is opened and loaded before the face is added, so that it is the list
        // refreshed with the new face (one entry once the submit succeeds).
        until(() -> ((RecyclerPagerBinding) manage.binding).subtitleText.getVisibility() == View.VISIBLE);
        FaceCollectionInfoActivity info = Robolectric.buildActivity(FaceCollectionInfoActivity.class,
                new Intent(App.instance, FaceCollectionInfoActivity.class)).setup().get();
        BaseClearInputFormBinding form = info.binding;
        form.checkOne.setChecked(true);
        form.nameText.setText("张伟");
        form.phoneText.setText("13800000001");
        click(form.faceImage);
        shadowOf(info).receiveResult(started(info), Activity.RESULT_OK, new Intent().putExtra("path", standInPicture()));
        // Under TongTong the captured picture is read into base64Image, and that is what the
        // submit waits on.
        until(() -> info.base64Image != null);
        click(form.submitButton);
        toastShows("已提交，正在审核");
        // the list the face was added from comes again with it
        until(() -> manage.dataList.size() == 1);
        // The stored imgPath is a URL that the backend serves; its bytes must equal the decoded
        // base64 the screen uploaded, so the picture survives the round trip unchanged.
        String imgPath = backend.store.find("tongtong_faces", "personName", "张伟").get("imgPath").getAsString();
        try (InputStream served = new URL(imgPath).openStream()) {
            assertArrayEquals(Base64.decode(info.base64Image, Base64.DEFAULT), served.readAllBytes());
        }
    }

    @Test
    public void aFaceAddedThroughTongTongIsBoundToTheHousesFaceDoor() throws IOException {
        communitySettings("{\"djcompany_supplier\": \"tongtong\"}");
        // The home screen's keys are loaded first; the TongTong submit then binds the face to
        // device HK1001, found by personCode equal to the logged-in mobile, although no name or
        // phone is typed here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.instance, MainActivity.class)).setup().get();
        HomeMainFragment home = (HomeMainFragment) main.fragments[0];
        until(() -> !home.keyList.isEmpty());
        FaceCollectionInfoActivity info = Robolectric.buildActivity(FaceCollectionInfoActivity.class,
                new Intent(App.instance, FaceCollectionInfoActivity.class)).setup().get();
        info.binding.checkOne.setChecked(true);
        click(info.binding.faceImage);
        shadowOf(info).receiveResult(started(info), Activity.RESULT_OK, new Intent().putExtra("path", standInPicture()));
        until(() -> info.base64Image != null);
        click(info.binding.submitButton);
        toastShows("已提交，正在审核");
        assertEquals("HK1001", backend.store.find("tongtong_faces", "personCode", "13800000001").get("deviceIds").getAsString());
    }

    @Test
    public void theHousesFacesAreListedAndOneDeleted() {
        // A face of house 301 is seeded so the list shows exactly one row; deleting it takes the
        // row's delete_lin and the confirm dialog's ok, after which both the list and the store
        // lose it.
        JsonObject face = new JsonObject();
        face.addProperty("face_id", "901");
        face.addProperty("user_id", "1");
        face.addProperty("house_id", "301");
        face.addProperty("face_name", "张伟");
        face.addProperty("face_phone", "13800000001");
        backend.store.insert("faces", face);
        FaceDataManageActivity manage = Robolectric.buildActivity(FaceDataManageActivity.class,
                new Intent(App.instance, FaceDataManageActivity.class)).setup().get();
        RecyclerView rows = ((RecyclerPagerBinding) manage.binding).recyclerView;
        until(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.delete_lin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        until(() -> manage.dataList.isEmpty());
        assertNull(backend.store.find("faces", "face_id", "901"));
    }

    @Test
    public void aFaceDoorOfTheCommunityOpens() {
        FaceKeySelectActivity doors = Robolectric.buildActivity(FaceKeySelectActivity.class,
                new Intent(App.instance, FaceKeySelectActivity.class)).setup().get();
        RecyclerView rows = ((AbstractRelativeRecyclerBinding) doors.binding).recyclerView;
        // Two doors are listed; opening the first stores a door_opens row for user 1 with lock
        // HK1001.
        until(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0).findViewById(R.id.lin_select));
        toastShows("开门成功！");
        assertEquals("HK1001", backend.store.find("door_opens", "user_id", "1").get("lock_id").getAsString());
    }

    @Test
    public void theKeyTheHomeOpensWithIsChosen() {
        // One key is passed in the "key_list" extra; its install_lock_name and keyid are the
        // fields set.
        KeyInfoBean key = new KeyInfoBean();
        key.keyid = "K1001";
        key.install_lock_name = "1幢单元门";
        ArrayList<KeyInfoBean> keys = new ArrayList<>();
        keys.add(key);
        Intent intent = new Intent(App.instance, BluetoothKeySelectActivity.class);
        intent.putExtra("key_list", keys);
        BluetoothKeySelectActivity select = Robolectric.buildActivity(BluetoothKeySelectActivity.class, intent).setup().get();
        RecyclerListBinding2 page = select.binding;
        assertEquals(View.VISIBLE, page.container.getVisibility());
        // Clicking emptyText starts FaceKeySelectActivity, the face-door list.
        click(page.emptyText);
        assertEquals(FaceKeySelectActivity.class.getName(), started(select).getComponent().getClassName());

        // GPS and Bluetooth are switched on before the wait for the key row, and the subscription
        // on RxBus code 11 collects what is posted there; picking the row must finish the screen
        // and post the chosen key, K1001.
        LocationManager location = (LocationManager) App.instance.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        List<Object> chosen = new ArrayList<>();
        RxBus.subscribe(11, this, chosen::add);
        until(() -> page.recyclerView.getChildCount() == 1);
        click(page.recyclerView.getChildAt(0).findViewById(R.id.lin_select));
        assertTrue(select.isFinishing());
        assertEquals("K1001", ((KeyInfoBean) chosen.get(0)).keyid);
    }

    /** The camera's picture: a plain grey image in the app's files. */
    private static String standInPicture() throws IOException {
        // A fixed file name means each call overwrites the same file: a 120 by 160 grey bitmap
        // saved as JPEG at quality 90, its path returned for the "path" extra.
        File file = new File(App.instance.getFilesDir(), "face_stand_in.jpg");
        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff9e9e9e);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
