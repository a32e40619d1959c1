/*
 * Drives the profile editor against a fresh Backend in one test, so each step builds on the user
 * the one before left behind. The shared state is the logged-in user's row in the backend's users
 * table, found by phone. Each UI action is followed by waiting for the screen to update and then
 * reading that row to confirm the server took the change. For the avatar, the test answers the
 * album and the cropper itself: it captures each started-for-result intent and replies with a file
 * it writes.
 */
package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.forgetFileRoots;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.BaseFormBinding;
import app.location2.LocationUtils;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the profile as the mine tab opens it: an empty nickname is refused, a new one is saved
 * and shown; the gender is chosen in its dialog; a picture from the album, cropped, becomes the
 * avatar at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineEditInfoTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend and
     * store.
     */
    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        // Stopped after each test so the next test starts on a new backend.
        backend.stop();
    }

    @Test
    public void changesTheNicknameTheGenderAndTheAvatar() throws Exception {
        forgetFileRoots();
        logIn("13800000001", "123456");
        MineEditInfoActivity screen = Robolectric.buildActivity(MineEditInfoActivity.class,
                new Intent(App.instance, MineEditInfoActivity.class)).setup().get();
        BaseFormBinding form = screen.binding;
        // The nickname shown at start comes from the logged-in user, so the edited value can later
        // be told apart from it.
        assertEquals("张伟", form.nameText.getText().toString());

        click(form.nameLayout);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("");
        // Confirming an empty text is refused with the empty-hint toast, and the next edit opens a
        // new dialog.
        click(edit.findViewById(R.id.ok));
        toastShows(screen.getString(R.string.empty_hint));

        click(form.nameLayout);
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("老张");
        click(edit.findViewById(R.id.ok));
        toastShows(screen.getString(R.string.save_succeed));
        // The label changes only after the save reply, so the test polls before reading the stored
        // nick_name.
        until(() -> "老张".contentEquals(form.nameText.getText()));
        assertEquals("老张", backend.store.find("users", "phone", "13800000001").get("nick_name").getAsString());

        // The row bound as phoneLayout is the one that opens the gender dialog.
        click(form.phoneLayout);
        Dialog gender = ShadowDialog.getLatestDialog();
        click(gender.findViewById(R.id.layout_female));
        click(gender.findViewById(R.id.confirm));
        until(() -> "女".contentEquals(form.genderText.getText()));
        // The female option is stored as gender "2" at the server, while the label shows the text.
        assertEquals("2", backend.store.find("users", "phone", "13800000001").get("gender").getAsString());

        click(form.avatarLayout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.permission_ok));
        // The permission dialog's OK leads to an album request, captured here instead of being
        // answered by a real picker.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(App.instance.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG is enough to serve as the album's pick.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the album with the file's URI makes the screen start the crop request next.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop output is read from screen.cropFile, not from the result intent, so the test
        // writes a 150 by 150 JPEG there and answers the crop with null data.
        try (FileOutputStream out = new FileOutputStream(screen.cropFile)) {
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload is done once the cached user's head_pic starts with the backend's address;
        // the null check keeps startsWith from throwing before then.
        until(() -> LocationUtils.getUserInfo().getHead_pic() != null && LocationUtils.getUserInfo().getHead_pic().startsWith(backend.url()));
        // The server keeps the uploaded avatar under a .jpg name, matching the JPEG written as the
        // crop output.
        assertTrue(backend.store.find("users", "phone", "13800000001").get("head_pic").getAsString().endsWith(".jpg"));
    }
}
