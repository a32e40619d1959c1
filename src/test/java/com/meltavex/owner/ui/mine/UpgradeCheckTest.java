/*
 * Two tests of the update flow. The first runs the version check before and after inserting a
 * newer row into the backend's versions table. It then captures the service intent started by the
 * offer's button and runs UpdateService on it, against a route that serves fixed bytes. The second
 * starts UpdateService directly on an address with no route set in this test, so the download
 * fails. It then sends the failure notification's content intent to see the service started again
 * with the same extras.
 */
package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.dialogShows;
import static com.meltavex.owner.ui.ScreenSupport.forgetFileRoots;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.service.UpdateService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dialog.UpgradeDialog;
import backend.Backend;
import backend.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check in Settings: with no newer version the app says it is the latest; once the
 * server has a newer one the upgrade offer shows, and updating starts the download service with
 * the new version's address and code, which fetches the package and asks to install it; a failed
 * download is notified, and tapping the notice downloads again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void saysItIsTheLatestThenOffersTheNewVersionAndDownloadsIt() throws Exception {
        forgetFileRoots();
        logIn("13800000001", "123456");
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class,
                new Intent(App.instance, MineSettingActivity.class)).setup().get();

        // The button bound as logoutButton runs the version check; with no versions row stored, it
        // answers with the latest-version dialog.
        click(settings.binding.logoutButton);
        dialogShows(settings.getString(R.string.current_version_latest));

        JsonObject newer = new JsonObject();
        newer.addProperty("v_type", "android");
        newer.addProperty("v_customized", "1");
        // The row is stored with string values; v_code "2" comes back as the int extra versionCode
        // 2 in the download intent.
        newer.addProperty("v_code", "2");
        newer.addProperty("v_url", backend.url() + "/apk/owner-2.apk");
        newer.addProperty("is_force", "0");
        backend.store.insert("versions", newer);
        click(settings.binding.logoutButton);
        // The check is asynchronous, so the test waits until the newest dialog is a showing
        // UpgradeDialog and not the earlier latest-version dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
        UpgradeDialog offer = (UpgradeDialog) ShadowDialog.getLatestDialog();

        click(offer.actionButton);
        // The service intent is read from the App shadow, not from the activity's.
        Intent download = shadowOf(App.instance).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(backend.url() + "/apk/owner-2.apk", download.getStringExtra("urlString"));
        assertEquals(2, download.getIntExtra("versionCode", 0));

        byte[] apk = "the package of version 2".getBytes(StandardCharsets.UTF_8);
        // The route is added after the intent is checked and before the service is built, so the
        // service's download finds the package bytes.
        backend.path("/apk/owner-2.apk", request -> new Reply(200, "application/vnd.android.package-archive", apk));
        // startCommand(0, 1) passes flags 0 and start id 1, delivering the captured intent to
        // onStartCommand.
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1).get();
        // The service starts an install activity after the download, so polling for it waits for
        // the download to finish.
        until(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file at service.apkPath must hold exactly the bytes served, byte for byte.
        assertArrayEquals(apk, Files.readAllBytes(new File(service.apkPath).toPath()));
    }

    @Test
    public void aFailedDownloadIsNotifiedAndItsTapDownloadsAgain() throws Exception {
        Intent download = new Intent(App.instance, UpdateService.class)
                .putExtra("urlString", backend.url() + "/apk/missing.apk").putExtra("versionCode", 2);
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1).get();
        NotificationManager notifications = App.instance.getSystemService(NotificationManager.class);
        // Polls the text of notification id 0 until it equals the update-failed string.
        until(() -> App.instance.getString(R.string.app_update_fail).equals(text(notifications)));

        // Sending the notification's PendingIntent and then idling the main looper lets the retry
        // start run before it is read.
        shadowOf(notifications).getNotification(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(App.instance).getNextStartedService();
        assertEquals(UpdateService.class.getName(), again.getComponent().getClassName());
        assertEquals(backend.url() + "/apk/missing.apk", again.getStringExtra("urlString"));
        assertEquals(2, again.getIntExtra("versionCode", 0));
        service.onDestroy();
    }

    /**
     * Returns the text of notification id 0, or null while none is posted, so the comparison in
     * until stays false instead of throwing.
     */
    private static String text(NotificationManager notifications) {
        Notification shown = shadowOf(notifications).getNotification(0);
        return shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
