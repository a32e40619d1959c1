/*
 * Walks the launch, login and registration screens one activity at a time. Robolectric only
 * records the activities the app starts, so next takes the recorded intent, checks its class and
 * builds that activity with it, and the test then acts on the built one. Replies and the splash
 * timer come from other threads, so idleUntil alternates advancing the main looper's clock with
 * real sleeps. SMS codes are read from the backend with Accounts.smsCode, and each wrong code is
 * picked so that it differs from the real one.
 */
package com.meltavex.owner.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Accounts;
import backend.Backend;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.login.LoginActivity;
import com.meltavex.owner.ui.register.LoginCheckActivity;
import com.meltavex.owner.ui.register.RegisterActivity;
import com.meltavex.owner.ui.splash.PrivacyPolicyActivity;
import com.meltavex.owner.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.databinding.BaseLoginFormBinding;
import app.databinding.EditBaseBinding;
import app.databinding.HomeBaseBinding;
import app.databinding.MainTabsBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.ToolbarTextsBindingBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start against the backend stand-in: the splash, the privacy policy on a first launch,
 * the login (by password, and by SMS code from a new phone) and the home with its four tabs; the
 * next launch goes straight home. Then the login's refusals: empty fields, a malformed number, a
 * wrong password; and registration: its checks, the SMS code, a wrong code, the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * A new instance per test gives each test its own backend, stopped after it.
     */
    private final Backend backend = Backend.start();
    /**
     * Used for the started-activity record and to look up the expected string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstLaunchAgreesLogsInAndShowsTheHomeThenTheNextLaunchGoesHome() {
        // On this first launch the splash leads to the privacy policy rather than to the login.
        startSplash();
        PrivacyPolicyActivity privacy = next(PrivacyPolicyActivity.class);
        // the tip's link, characters 12 to 15, is the user agreement's name
        Spanned tip = (Spanned) ((ToolbarTextsBindingBase) privacy.binding).valueView.getText();
        // The first ClickableSpan found over the whole tip is the one checked.
        ClickableSpan link = tip.getSpans(0, tip.length(), ClickableSpan.class)[0];
        assertEquals("用户协议", tip.subSequence(tip.getSpanStart(link), tip.getSpanEnd(link)).toString());
        ((ToolbarTextsBindingBase) privacy.binding).actionView.performClick();
        LoginActivity login = next(LoginActivity.class);

        // The private logIn, which types into the login form, clicks and idles the main looper
        // once.
        logIn(login, "13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        MainTabsBinding tabs = main.binding;
        // Bottom bar and pager must agree: four menu items and four pages.
        assertEquals(4, tabs.bottomNavigation.getMenu().size());
        assertEquals(4, tabs.viewPager.getAdapter().getCount());
        HomeMainFragment home = (HomeMainFragment) main.fragments[0];
        idleUntil(() -> "阳光花园".contentEquals(((HomeBaseBinding) home.binding).subtitleView.getText()));
        // the community's home settings arrive (its door supplier), and the door keys of the house
        idleUntil(() -> home.keyList.size() == 2 && "ikey".equals(home.doorSupplier));
        // the community has no survey link: its bar, survey button included, stays hidden
        assertFalse(((HomeBaseBinding) home.binding).iconEighth.isShown());

        tabs.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        // The profile item maps to the pager's last page, index 3.
        assertEquals(3, tabs.viewPager.getCurrentItem());

        // The second launch keeps the login, so the splash must start MainActivity; next fails if
        // any other activity is started.
        startSplash();
        next(MainActivity.class);
    }

    @Test
    public void aNewPhoneLogsInWithTheSmsCode() {
        agreePrivacy();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13800000002", "654321");
        LoginCheckActivity check = next(LoginCheckActivity.class);
        PasswordFormBinding form = check.binding;
        // The wrong code can never equal the real one: if the backend issued 000000 the test types
        // 111111, otherwise it types 000000.
        form.passwordInput.setText("000000".equals(Accounts.smsCode(backend, "13800000002")) ? "111111" : "000000");
        form.actionView.performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        // After the refusal no activity may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());

        form.passwordInput.setText(Accounts.smsCode(backend, "13800000002"));
        form.actionView.performClick();
        next(MainActivity.class);
    }

    @Test
    public void theLoginRefusesEmptyFieldsAMalformedNumberAndAWrongPassword() {
        agreePrivacy();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // These three refusals are read after a single idle of the main looper, without idleUntil,
        // so they must show before any server reply; the wrong password below needs the server and
        // is waited for.
        logIn(login, "", "123456");
        assertEquals(app.getString(R.string.login_phone_is_null), toast());
        logIn(login, "1380000", "123456");
        assertEquals(app.getString(R.string.please_enter_the_correct_phone_number), toast());
        logIn(login, "13800000001", "");
        assertEquals(app.getString(R.string.login_pwd_is_null), toast());

        logIn(login, "13800000001", "654321");
        idleUntil(() -> "密码错误".equals(toast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registeringChecksTheFormSendsTheCodeAndOpensTheHome() {
        agreePrivacy();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditBaseBinding) login.binding).codeButton.performClick();
        BaseLoginFormBinding form = next(RegisterActivity.class).binding;

        // The checks run in a fixed order, each toast naming the first failing one: the phone, its
        // format, the SMS code, the password rule (123456 fails it, abc123 passes), then the
        // agreement, which also blocks sending a code.
        form.registerButton.performClick();
        assertEquals(app.getString(R.string.login_input_phone), toast());
        form.editOne.setText("1390000");
        form.registerButton.performClick();
        assertEquals(app.getString(R.string.login_phone_invalid), toast());
        form.editOne.setText("13900000009");
        form.registerButton.performClick();
        assertEquals(app.getString(R.string.login_please_input_sms_code), toast());
        form.editTwo.setText("123456");
        form.passwordInput.setText("123456");
        form.registerButton.performClick();
        assertEquals(app.getString(R.string.password_rule), toast());
        form.passwordInput.setText("abc123");
        form.registerButton.performClick();
        assertEquals(app.getString(R.string.register_check_protocol), toast());
        form.sendCodeButton.performClick();
        assertEquals(app.getString(R.string.register_check_protocol), toast());

        form.agreeCheckbox.setChecked(true);
        form.sendCodeButton.performClick();
        idleUntil(() -> app.getString(R.string.login_sms_code_has_sent).equals(toast()));
        // The send button stays disabled once a code has been sent.
        assertFalse(form.sendCodeButton.isEnabled());
        String code = Accounts.smsCode(backend, "13900000009");
        form.editTwo.setText("000000".equals(code) ? "111111" : "000000");
        form.registerButton.performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        form.editTwo.setText(code);
        form.registerButton.performClick();
        next(MainActivity.class);
        // The new account must now exist in the backend's users table.
        assertNotNull(backend.store.find("users", "phone", "13900000009"));
    }

    private void startSplash() {
        // ACTION_MAIN starts the splash as a launcher tap would.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    /**
     * Takes a first launch through the privacy page to the login, which callers then build again
     * themselves.
     */
    private void agreePrivacy() {
        startSplash();
        ((ToolbarTextsBindingBase) next(PrivacyPolicyActivity.class).binding).actionView.performClick();
        next(LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        EditBaseBinding form = login.binding;
        form.phoneInput.setText(phone);
        form.passwordInput.setText(password);
        form.loginButton.performClick();
        // One idle runs the work the click posted, so refusals made on the phone show at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the shown one starts next, set up as the system would. */
    private <T extends Activity> T next(Class<T> type) {
        // A one-element array, since the lambda can only assign through an effectively final
        // local; getNextStartedActivity removes the intent it returns.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Runs the main looper in step with the clock (the requests and the splash timer run on their own threads). */
    private static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // At most 200 rounds of 50 ms each: about 10 s of real time and of looper clock before
            // the test fails with timed out.
            assertTrue("timed out", i < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets the request and timer threads make progress between idles.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast (ToastUtil shows it in its own view). */
    private static String toast() {
        // Idles first so a toast posted by the last action is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    /**
     * Searches depth-first in child order and returns the text of the first TextView met; a view
     * that is neither a TextView nor a group holding one gives null.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
