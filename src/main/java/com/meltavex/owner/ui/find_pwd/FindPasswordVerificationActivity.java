/*
 * Recovery screen where the user requests and enters a verification code. Three click listeners
 * (tip text, back image, submit) and four observers on the view model's code-sent, error, verified
 * and send-error LiveData make up the flow. A 60-second countdown rewrites tipView each second and
 * restores it when it finishes; it is created with the activity and cancelled in onDestroy.
 */
package com.meltavex.owner.ui.find_pwd;

import com.meltavex.owner.R;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.base.BaseActivity;

import app.databinding.SearchFormBaseBinding;
import app.statusbar.StatusBarUtil;

import findpassword.FindPasswordVerificationClickListener;
import findpassword.FindPasswordVerificationObserver;
import findpassword.FindPasswordVerificationViewModel;

/**
 * 找回密码：输入验证码
 */
public class FindPasswordVerificationActivity extends BaseActivity<FindPasswordVerificationViewModel, SearchFormBaseBinding> {

    public final static int DEFAULT_MODE = 0;
    public String phone;
    public String verifyCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_verification_findpassword;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.searchBar.imageView);
        StatusBarUtil.setDarkStatusIcon(this);
        // Indexes: 0 for the tip text, 1 for the back image, 2 for submit.
        binding.tipView.setOnClickListener(new FindPasswordVerificationClickListener(this, 0));
        binding.searchBar.imageView.setOnClickListener(new FindPasswordVerificationClickListener(this, 1));
        binding.submitView.setOnClickListener(new FindPasswordVerificationClickListener(this, 2));
    }

    @Override
    public final void observeData() {
        // Observer indexes 0 to 3 follow the order of the four LiveData fields below.
        viewModel.authCodeSent.observe(this, new FindPasswordVerificationObserver(this, 0));
        viewModel.errorMessage.observe(this, new FindPasswordVerificationObserver(this, 1));
        viewModel.authCodeVerified.observe(this, new FindPasswordVerificationObserver(this, 2));
        viewModel.sendCodeError.observe(this, new FindPasswordVerificationObserver(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to this activity's views after it is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. onTick gets the remaining milliseconds, and
     * integer division shows whole seconds: 42500 displays "42".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // 在60秒内，每隔1秒调用该方法
            binding.tipView.setText(String.format(getString(R.string.login_get_sms_again_format), String.valueOf(millisUntilFinished / 1000)));
            binding.tipView.setTextColor(ContextCompat.getColor(FindPasswordVerificationActivity.this,
                    R.color.text_gray));
        }

        public void onFinish() {
            // Re-enables tipView and restores its request text and link color so a new code can be
            // requested.
            binding.tipView.setEnabled(true);
            binding.tipView.setText(getString(R.string.login_get_sms_code));
            binding.tipView.setTextColor(ContextCompat.getColor(FindPasswordVerificationActivity.this,
                    R.color.text_link));
        }
    };
}
