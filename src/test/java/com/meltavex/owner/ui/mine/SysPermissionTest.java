/*
 * Builds the permissions page and waits for its adapter to hold two entries. It checks the first
 * row's label, then taps the second row to see it start the system's app-details settings screen.
 */
package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permissions page lists what the app asks for, and a row opens the app's system settings. */
@RunWith(RobolectricTestRunner.class)
public class SysPermissionTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsThePermissionsAndOpensTheSystemSettings() {
        logIn("13800000001", "123456");
        SysPermissionActivity page = Robolectric.buildActivity(SysPermissionActivity.class,
                new Intent(App.instance, SysPermissionActivity.class)).setup().get();
        // The list fills asynchronously, so the test polls until both entries are in the adapter
        // before it reads any row.
        until(() -> page.permissionAdapter.getData().size() == 2);
        assertEquals("定位", ((TextView) row(page.binding.recyclerView, 0).findViewById(R.id.tv_key)).getText().toString());

        click(row(page.binding.recyclerView, 1));
        // Only the action string is checked; the intent's data is not asserted.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started(page).getAction());
    }
}
