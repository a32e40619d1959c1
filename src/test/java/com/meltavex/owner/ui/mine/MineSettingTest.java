/*
 * Walks the settings screen row by row in one test, checking after each click which activity
 * intent it started, and ends with logging out. Logging out clears the shared login state, so it
 * has to come last. started(settings) takes the next started intent, so each click is checked
 * before the next one is made. The protocol page is built from its captured intent to confirm what
 * it shows and loads.
 */
package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.dialogShows;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.ui.register.ProtocolActivity;

import app.databinding.BaseFormBinding2;
import app.location2.LocationUtils;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings as the mine tab opens them: each row's screen or page (the privacy protocol shown at the
 * server's address), the row not open yet, and logging out after the confirmation, which clears the
 * user and goes to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    /**
     * A new backend for each test instance.
     */
    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void opensEachSettingAndLogsOut() {
        logIn("13800000001", "123456");
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class,
                new Intent(App.instance, MineSettingActivity.class)).setup().get();
        BaseFormBinding2 page = settings.binding;

        // Each row is reached through its binding field, and the assertion after it records the
        // screen that row opens.
        click(page.agreementLayout);
        assertEquals(SysPermissionActivity.class.getName(), started(settings).getComponent().getClassName());
        click(page.authManageLayout);
        Intent web = started(settings);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page is told apart by its title extra only; no address is asserted.
        assertEquals("个人信息收集清单", web.getStringExtra("title"));
        click(page.upgradeLayout);
        assertEquals(FindPasswordVerificationActivity.class.getName(), started(settings).getComponent().getClassName());
        click(page.closeAccountLayout);
        assertEquals(LogOffActivity.class.getName(), started(settings).getComponent().getClassName());
        click(page.changePasswordLayout);
        // This row starts nothing and only shows the not-open-yet toast.
        toastShows(settings.getString(R.string.not_open_yet));
        click(page.watermarkLayout);
        // The captured intent is used to build the real ProtocolActivity, so its title and the
        // address it loads can be checked.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, started(settings)).setup().get();
        assertEquals(settings.getString(R.string.privacy_content), protocol.binding.toolbar.titleText.getText().toString());
        // The page loads a path under the test backend's address.
        assertEquals(backend.url() + "/xy.html", shadowOf(protocol.binding.webView).getLastLoadedUrl());
        click(protocol.binding.toolbar.backButton);
        // The toolbar's back button finishes the page.
        assertTrue(protocol.isFinishing());

        click(page.permissionLayout);
        // Logging out happens only after the confirmation dialog's OK.
        click(dialogShows(settings.getString(R.string.log_off_account_tip)).findViewById(R.id.ok));
        assertEquals("com.meltavex.owner.ui.login.LoginActivity", started(settings).getComponent().getClassName());
        // After logout the cached user is null, so any later step that needed a login would fail
        // here.
        assertNull(LocationUtils.getUserInfo());
    }
}
