/*
 * Reacts to login LiveData on the login check screen. Action 0 shows the posted error text as a
 * toast; any other action treats the change as success and moves to MainActivity.
 */
package app.ui.auth;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.register.LoginCheckActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

public final class LoginCheckObserver implements Observer {
    public final LoginCheckActivity activity;
    public final int action;

    public LoginCheckObserver(
            LoginCheckActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0:
                ToastUtil.showMessageAsync((String) value);
                break;
            default:
                // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to
                // run the timer's end-of-count handling before leaving.
                activity.countDownTimer.cancel();
                activity.countDownTimer.onFinish();
                AppUtils.startActivityClearTop(activity, MainActivity.class);
                break;
        }
    }
}
