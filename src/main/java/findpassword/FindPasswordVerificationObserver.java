/*
 * Reacts to the verification view model's results by actionId. It confirms a sent code and starts
 * the countdown, shows error text, or opens the set-password screen carrying the verified phone
 * and code.
 */
package findpassword;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.find_pwd.FindPasswordSetActivity;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Objects;


public final class FindPasswordVerificationObserver implements Observer {
    /**
     * Selects the branch: 0 means the code was sent, 2 means the code was verified, and 1 and any
     * other value show a message.
     */
    public final int actionId;
    public final FindPasswordVerificationActivity activity;

    public FindPasswordVerificationObserver(FindPasswordVerificationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // Observer
    public final void onChanged(Object value) {
        switch (this.actionId) {
            case 0:
                ToastUtil.showMessageAsync(activity.getString(R.string.send_code_ok));
                // tipView is disabled before countDownTimer starts; nothing in this class enables
                // it again.
                activity.binding.tipView.setEnabled(false);
                activity.countDownTimer.start();
                return;
            case 1:
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync((String) value);
                return;
            case 2:
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, FindPasswordSetActivity.class);
                // The keys "phone" and "authCode" must match those read by
                // FindPasswordSetClickListener and FindPasswordSetObserver.
                intent.putExtra("phone", activity.phone);
                intent.putExtra("authCode", activity.verifyCode);
                activity.startActivity(intent);
                return;
            default:
                Objects.requireNonNull(activity);
                // The value is cast to String, so only strings may be posted to the LiveData this
                // observes.
                ToastUtil.showMessageAsync((String) value);
                return;
        }
    }
}
