package launch;

import android.view.View;

import com.meltavex.owner.App;
import com.meltavex.owner.ui.splash.PrivacyPolicyActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.PrefsUtil;

/**
 * The privacy policy's two answers: 0 declines and closes the screen; any other value agrees,
 * which is remembered, starts the SDKs once, and opens the login screen.
 */
public final class ClickAction implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;
    public final int action;

    public ClickAction(PrivacyPolicyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        PrefsUtil.putBoolean(App.instance.getApplicationContext(), "KEY_PRIVACY_POLICY", true);
        if (App.instance.enabled) {
            App.instance.initSdks();
            App.instance.enabled = false;
        }
        AppUtils.toLogin(activity);
        activity.finish();
    }
}
