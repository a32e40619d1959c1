/*
 * Logs in, builds LogOffActivity and checks that it lists five items with its apply button,
 * emptyText, disabled. Only the select-all box enables the button, and unchecking it disables it
 * again. Clicking the button and confirming the dialog must start the login and set the user's
 * cancel field to 1 in the backend.
 */
package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.dialogShows;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.BaseCheckListBinding;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying to close the account from Settings: agreeing enables the button, the application is
 * confirmed, the account is marked cancelled at the server and the app goes to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void closesTheAccountAfterAgreementAndConfirmation() {
        logIn("13800000001", "123456");
        LogOffActivity page = Robolectric.buildActivity(LogOffActivity.class,
                new Intent(App.instance, LogOffActivity.class)).setup().get();
        BaseCheckListBinding form = page.binding;
        assertEquals(5, page.logOffAdapter.getData().size());
        assertFalse(form.emptyText.isEnabled());

        // Checking then unchecking must leave the button disabled, so the button follows the box's
        // current state rather than any earlier check.
        form.selectAllBox.setChecked(true);
        form.selectAllBox.setChecked(false);
        assertFalse(form.emptyText.isEnabled());
        form.selectAllBox.setChecked(true);
        assertTrue(form.emptyText.isEnabled());

        click(form.emptyText);
        // The confirmation dialog is found by its log_off_commit text, and its ok button is
        // pressed.
        click(dialogShows(page.getString(R.string.log_off_commit)).findViewById(R.id.ok));
        assertEquals("com.meltavex.owner.ui.login.LoginActivity", started(page).getComponent().getClassName());
        // The backend keeps the cancel flag as the string 1.
        assertEquals("1", backend.store.find("users", "phone", "13800000001").get("cancel").getAsString());
    }
}
