package com.meltavex.owner.ui;

import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.utils.PrefsUtil;

import org.robolectric.Robolectric;

/** What the life screens' tests add to ScreenSupport: the screen started next, the community's settings. */
public final class LifeSupport {

    private LifeSupport() {
    }

    /** The intent of the screen this one starts next. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The screen this one starts next, set up with its intent as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The community's settings as the home screen keeps them (HomeInfoBean's fields in JSON). */
    public static void communitySettings(String json) {
        PrefsUtil.Holder.INSTANCE.putPrefObject("KEY_HOME_INFO", new Gson().fromJson(json, HomeInfoBean.class),
                App.instance.prefs, HomeInfoBean.class);
    }
}
