/*
 * Reacts to LiveData values on the login screen according to an action code. Code 0 routes a
 * received user by account state: a cancelled account opens a reactivation dialog, an account
 * needing validation opens the check screen, and any other account opens the main screen. Any
 * other code shows the received string as a toast.
 */
package login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.login.LoginActivity;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.register.LoginCheckActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.dialog.DialogUtils;
import app.housekeeping.order.NavigationClickListener;

import java.util.Objects;

public final class LoginStateObserver implements Observer {

    public final int action;
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0: {
                LoginActivity activity = this.activity;
                UserInfoBean bean = (UserInfoBean) value;
                Objects.requireNonNull(activity);
                // A cancel value of "1" is checked before validation. The dialog's second button
                // is LoginClickListener action 4, which sends the reactivation request.
                if ("1".equals(bean.getCancel())) {
                    // cancelled account: offer to reactivate it
                    String message = activity.getString(R.string.account_cancel_able);
                    LoginClickListener rightClick = new LoginClickListener(activity, 4);
                    NavigationClickListener navigation = NavigationClickListener.LOGIN;
                    DialogUtils.createMessageDialog(activity, "", message, activity.getString(R.string.again_login),
                            "激活", false, navigation, rightClick, null, null);
                } else if (1 == bean.getIs_validation()) {
                    Intent intent = new Intent(activity, LoginCheckActivity.class);
                    intent.putExtra("phone", bean.getPhone());
                    activity.startActivity(intent);
                } else {
                    // Any other user opens the main screen through startActivityClearTop.
                    AppUtils.startActivityClearTop(activity, MainActivity.class);
                }
                return;
            }
            default: {
                LoginActivity activity = this.activity;
                String info = (String) value;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(info);
            }
        }
    }
}
