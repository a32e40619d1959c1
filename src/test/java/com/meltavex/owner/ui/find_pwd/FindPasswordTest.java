/*
 * Drives the two-step reset in Robolectric. The verification activity is built directly, and its
 * form is filled and clicked. The intent it starts is fed into a newly built set activity, and
 * that activity's own started intent is checked for the main screen. The SMS code is read from the
 * backend with Accounts.smsCode, so it can only be read after the send tap has asked for it.
 */
package com.meltavex.owner.ui.find_pwd;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.main.MainActivity;

import app.databinding.ActivityFindPasswordSetBinding;
import app.databinding.SearchFormBaseBinding;
import app.location2.LocationUtils;
import backend.Accounts;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding a password by SMS code, as Settings' "change password" row opens it: the code is sent and
 * checked, the new password is set, and the app logs in with it. On the way the checks the screens
 * make: a missing mobile, a wrong code (the server's message), two passwords that differ.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    /**
     * A field initialiser, so each test method runs on a new instance with its own backend, and
     * stopBackend ends it afterwards.
     */
    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void resetsThePasswordBySmsCodeAndLogsInWithIt() {
        FindPasswordVerificationActivity verification = Robolectric.buildActivity(FindPasswordVerificationActivity.class,
                new Intent(App.instance, FindPasswordVerificationActivity.class)).setup().get();
        SearchFormBaseBinding form = verification.binding;

        // Tapping send with the mobile field empty must be refused. The expected toast is read
        // from the app's string resource, so the check follows that resource rather than a
        // literal.
        click(form.tipView);
        toastShows(verification.getString(R.string.account_input_hint));

        form.nameInput.setText("13800000001");
        click(form.tipView);
        toastShows(verification.getString(R.string.send_code_ok));
        // Read only after the send toast has shown, since the backend holds a code for this mobile
        // once the send request has reached it.
        String code = Accounts.smsCode(backend, "13800000001");

        // Types a six-digit value certain to differ from the real code: 111111 if the code happens
        // to be 000000, otherwise 000000. This way the wrong-code branch is hit on every run.
        form.phoneInput.setText("000000".equals(code) ? "111111" : "000000");
        click(form.submitView);
        toastShows("验证码错误");

        form.phoneInput.setText(code);
        click(form.submitView);
        // Submitting goes through the network, so until polls. Peek leaves the intent queued so
        // that the get on the next line can take it.
        until(() -> shadowOf(verification).peekNextStartedActivity() != null);
        Intent next = shadowOf(verification).getNextStartedActivity();
        assertEquals(FindPasswordSetActivity.class.getName(), next.getComponent().getClassName());

        // The set screen is built from the very intent the verification screen started, so
        // whatever extras it carried reach it as the app would pass them.
        FindPasswordSetActivity set = Robolectric.buildActivity(FindPasswordSetActivity.class, next).setup().get();
        ActivityFindPasswordSetBinding passwords = set.binding;
        passwords.passwordInput.setText("abc12345");
        passwords.confirmInput.setText("abc12399");
        click(passwords.submitButton);
        toastShows("两次密码不一致,请重新输入!");

        passwords.confirmInput.setText("abc12345");
        click(passwords.submitButton);
        until(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent home = shadowOf(set).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The stored user after the reset must have the mobile that asked for the code.
        assertEquals("13800000001", LocationUtils.getUserInfo().getPhone());
    }
}
