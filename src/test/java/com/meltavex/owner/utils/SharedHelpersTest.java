/*
 * Checks app-wide helpers directly, without screens: RxBus delivery by integer code and owner,
 * session removal by AppUtils.logoutAndClearCache, mapping a failed request to a message, the
 * phone and password rules, and App's location start. Tests whose results are posted to the main
 * thread idle the main looper before asserting. Bus subscriptions are disposed at the end so later
 * tests receive no stray events.
 */
package com.meltavex.owner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on: the bus's codes and owners, the stored session, and error texts. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void theBusDeliversByCodeUntilTheOwnerIsDisposed() {
        Object screen = new Object();
        Object other = new Object();
        List<Object> got = new ArrayList<>();
        List<Object> gotOther = new ArrayList<>();
        // Both subscriptions listen to code 100, under different owners.
        RxBus.subscribe(100, screen, got::add);
        RxBus.subscribe(100, other, gotOther::add);
        // the WeChat entry publishes the result under the payment's code, through the bus's other name
        EventBus.INSTANCE.publish(100, true);
        // Code 101 reaches neither subscriber, because delivery matches the code.
        RxBus.publish(101, "another payment");
        // Disposing one owner removes only its subscriptions: screen ends with [true], other with
        // [true, false].
        RxBus.dispose(screen);
        RxBus.publish(100, false);
        assertEquals(List.of(true), got);
        assertEquals(List.of(true, false), gotOther);
        RxBus.dispose(other);
    }

    @Test
    public void logoutForgetsTheStoredSession() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        PrefsUtil prefs = PrefsUtil.Holder.INSTANCE;
        // Both the token and an unrelated flag are stored, so the logout can be seen removing one
        // and keeping the other.
        prefs.putPrefObject("KEY_TOKEN", "t-1", App.instance.prefs, String.class);
        prefs.putPrefObject("first", true, App.instance.prefs, Boolean.class);
        assertEquals("t-1", prefs.getPrefObject("KEY_TOKEN", App.instance.prefs, String.class));
        AppUtils.logoutAndClearCache();
        assertNull(prefs.getPrefObject("KEY_TOKEN", App.instance.prefs, String.class));
        // what is not the user's stays
        assertEquals(Boolean.TRUE, prefs.getPrefObject("first", App.instance.prefs, Boolean.class));
    }

    @Test
    public void aFailedRequestPostsTheServersMessageOrTheGeneralOne() {
        MutableLiveData<String> message = new MutableLiveData<>();
        // An ApiException's own message is posted unchanged.
        AppUtils.postErrorMessage(new ApiException("wrong password", 1), message);
        // The value is posted through the main looper, so it appears only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wrong password", message.getValue());
        // Any other throwable maps to the general request_failed text.
        AppUtils.postErrorMessage(new java.io.IOException("timeout"), message);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(App.instance.getString(com.meltavex.owner.R.string.request_failed), message.getValue());
    }

    @Test
    public void phonesAndPasswordsFollowTheFormRules() {
        assertTrue(AppUtils.isPhoneNumber("13812345678"));
        // A ten-digit number starting with 2 is refused.
        assertFalse(AppUtils.isPhoneNumber("2381234567"));
        // The mask keeps the first three and last four digits: "13812345678" becomes
        // "138****5678".
        assertEquals("138****5678", AppUtils.maskPhone("13812345678"));
        assertTrue(AppUtils.checkPassword(App.instance, "abc123"));
        // Letters alone fail, while letters mixed with digits pass.
        assertFalse(AppUtils.checkPassword(App.instance, "abcdef"));
    }

    @Test
    public void aLocationFixIsKeptAndAnnouncedOnTheBus() {
        // The property supplies the fix as comma-separated fields; the latitude check below shows
        // latitude is the second field.
        System.setProperty("amap.location", "121.47,31.23,Shanghai,021,Huangpu,310101,People's Square");
        Object owner = new Object();
        List<Object> fixes = new ArrayList<>();
        // Code 1 is where location fixes are published.
        RxBus.subscribe(1, owner, fixes::add);
        try {
            App.instance.startLocation();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(31.23, App.instance.location.getLatitude(), 1e-9);
            assertEquals(List.of(App.instance.location), fixes);
            // one fix ends the request
            assertNull(App.instance.locationClient);
        } finally {
            // Cleanup runs even on failure, so no subscription or property leaks into other tests.
            RxBus.dispose(owner);
            System.clearProperty("amap.location");
        }
    }
}
