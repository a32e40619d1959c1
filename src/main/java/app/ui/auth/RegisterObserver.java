/*
 * Reacts to AuthCodeViewModel LiveData on the register screen. Action 0 handles a sent code, 2
 * handles a finished registration, and 1 or any other action shows the posted error text.
 */
package app.ui.auth;

import androidx.lifecycle.Observer;
import com.meltavex.owner.R;

import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.register.RegisterActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

public final class RegisterObserver implements Observer {
    public final RegisterActivity activity;
    public final int action;

    public RegisterObserver(
            RegisterActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0:
                ToastUtil.showMessageAsync(activity.getString(R.string.login_sms_code_has_sent));
                // The send button is disabled before the countdown starts, so further taps cannot
                // request another code.
                activity.binding.sendCodeButton.setEnabled(false);
                activity.countDownTimer.start();
                break;
            case 1:
                ToastUtil.showMessageAsync((String) value);
                break;
            case 2:
                // cancel alone skips onFinish, so onFinish is called to run the timer's end
                // handling. finish then closes this screen whatever startActivityClearTop did.
                activity.countDownTimer.cancel();
                activity.countDownTimer.onFinish();
                AppUtils.startActivityClearTop(activity, MainActivity.class);
                activity.finish();
                break;
            default:
                ToastUtil.showMessageAsync((String) value);
                break;
        }
    }
}
