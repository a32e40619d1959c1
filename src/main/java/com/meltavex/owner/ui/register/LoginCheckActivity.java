/*
 * Verification screen for the phone number passed in the "phone" intent extra. It shows the masked
 * number in the title and starts a 60-second countdown as soon as the view is set up, keeping the
 * subtitle control disabled until the countdown ends. The timer is an inner class so it can write
 * to binding, and onDestroy cancels it. Clicks on the icon, subtitle and action views go to
 * LoginCheckClickListener with codes 0 to 2, and the view model's login error and success LiveData
 * go to LoginCheckObserver.
 */
package com.meltavex.owner.ui.register;

import android.os.CountDownTimer;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.AppUtils;

import app.ui.auth.AuthCodeViewModel;
import app.ui.auth.LoginCheckClickListener;
import app.ui.auth.LoginCheckObserver;

import app.statusbar.StatusBarUtil;

import app.databinding.PasswordFormBinding;

public class LoginCheckActivity extends BaseActivity<AuthCodeViewModel, PasswordFormBinding> {
    public String phone;
    /**
     * 60000 ms in total with a tick every 1000 ms. The field initializer only creates the timer;
     * it starts in initView.
     */
    public LoginCheckTimer countDownTimer = new LoginCheckTimer(60000, 1000);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_check;
    }

    @Override
    public final void initView() {
        phone = getIntent().getStringExtra("phone");
        StatusBarUtil.setTranslucentStatus(this, binding.iconBinding.imageView);
        StatusBarUtil.setDarkStatusIcon(this);
        //启动倒计时
        countDownTimer.start();
        // The subtitle stays disabled for the whole countdown; onFinish is what enables it again.
        binding.subtitleView.setEnabled(false);
        binding.titleView.setText(String.format(getResources().getString(R.string.verify_title), AppUtils.maskPhone(phone)));
       binding.iconBinding.imageView.setOnClickListener(new LoginCheckClickListener(this, 0));
        binding.subtitleView.setOnClickListener(new LoginCheckClickListener(this, 1));
        binding.actionView.setOnClickListener(new LoginCheckClickListener(this, 2));
    }

    @Override
    public final void observeData() {
        viewModel.loginError.observe(this, new LoginCheckObserver(this, 0));
        viewModel.loginSuccess.observe(this, new LoginCheckObserver(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this cancel, a CountDownTimer keeps firing after the activity is destroyed and
        // would still write to binding.
        countDownTimer.cancel();
    }

    public class LoginCheckTimer extends CountDownTimer {

        LoginCheckTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms remaining is shown as 59.
            binding.subtitleView.setText(String.format(getString(R.string.timer_count), String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public final void onFinish() {
            binding.subtitleView.setEnabled(true);
            binding.subtitleView.setText(getString(R.string.request_sms_code));
        }
    }
}
