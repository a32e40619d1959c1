package findpassword;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.find_pwd.FindPasswordSetActivity;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Objects;

import app.databinding.SearchFormBaseBinding;

public final class FindPasswordVerificationObserver implements Observer {
    public final int actionId;
    public final FindPasswordVerificationActivity activity;

    public FindPasswordVerificationObserver(FindPasswordVerificationActivity findPasswordVerificationActivity, int i) {
        this.actionId = i;
        this.activity = findPasswordVerificationActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0:
                FindPasswordVerificationActivity findPasswordVerificationActivity = this.activity;
                int i = FindPasswordVerificationActivity.DEFAULT_MODE;
                ToastUtil.showMessageAsync(findPasswordVerificationActivity.getString(R.string.send_code_ok));
                ((SearchFormBaseBinding) findPasswordVerificationActivity.binding).tipView.setEnabled(false);
                findPasswordVerificationActivity.countDownTimer.start();
                return;
            case 1:
                FindPasswordVerificationActivity findPasswordVerificationActivity2 = this.activity;
                int i2 = FindPasswordVerificationActivity.DEFAULT_MODE;
                Objects.requireNonNull(findPasswordVerificationActivity2);
                ToastUtil.showMessageAsync((String) obj);
                return;
            case 2:
                FindPasswordVerificationActivity findPasswordVerificationActivity3 = this.activity;
                int i3 = FindPasswordVerificationActivity.DEFAULT_MODE;
                Objects.requireNonNull(findPasswordVerificationActivity3);
                Intent intent = new Intent(findPasswordVerificationActivity3, FindPasswordSetActivity.class);
                intent.putExtra("phone", findPasswordVerificationActivity3.phone);
                intent.putExtra("authCode", findPasswordVerificationActivity3.verifyCode);
                findPasswordVerificationActivity3.startActivity(intent);
                return;
            default:
                FindPasswordVerificationActivity findPasswordVerificationActivity4 = this.activity;
                int i4 = FindPasswordVerificationActivity.DEFAULT_MODE;
                Objects.requireNonNull(findPasswordVerificationActivity4);
                ToastUtil.showMessageAsync((String) obj);
                return;
        }
    }
}
