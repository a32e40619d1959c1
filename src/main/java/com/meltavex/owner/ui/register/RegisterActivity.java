/*
 * Registration form. It masks the password input, wires five clickable views to
 * RegisterClickListener with codes 0 to 4, and sends the view model's send-code and register
 * success and error LiveData to RegisterObserver with codes 0 to 3. The inner countdown class
 * writes the remaining seconds on the send-code button while it runs and restores the button when
 * it finishes. This class only creates the timer and cancels it in onDestroy.
 */
package com.meltavex.owner.ui.register;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.PasswordMaskTransformation;

import app.ui.auth.AuthCodeViewModel;
import app.ui.auth.RegisterClickListener;
import app.ui.auth.RegisterObserver;

import app.statusbar.StatusBarUtil;

import app.databinding.BaseLoginFormBinding;

public class RegisterActivity extends BaseActivity<AuthCodeViewModel, BaseLoginFormBinding> {
    /**
     * Runs 60 seconds with one-second ticks; each tick rewrites the send-code button.
     */
    public RegisterCountDownTimer countDownTimer = new RegisterCountDownTimer(60000, 1000);
    /**
     * Whether the password shows as plain text; starts masked.
     */
    public boolean passwordVisible = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.header.imageView);
        StatusBarUtil.setDarkStatusIcon(this);
        // Masks characters from the start, matching passwordVisible being false; any code that
        // toggles the mask has to keep the two in step.
        binding.passwordInput.setTransformationMethod(new PasswordMaskTransformation());
        binding.imageOne.setOnClickListener(new RegisterClickListener(this, 0));
        binding.sendCodeButton.setOnClickListener(new RegisterClickListener(this, 1));
        binding.registerButton.setOnClickListener(new RegisterClickListener(this, 2));
        binding.protocolLink.setOnClickListener(new RegisterClickListener(this, 3));
        binding.header.imageView.setOnClickListener(new RegisterClickListener(this, 4));
    }

    @Override
    public final void observeData() {
        viewModel.sendCodeSuccess.observe(this, new RegisterObserver(this, 0));
        viewModel.sendCodeError.observe(this, new RegisterObserver(this, 1));
        viewModel.registerSuccess.observe(this, new RegisterObserver(this, 2));
        viewModel.registerError.observe(this, new RegisterObserver(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer does not keep touching binding after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    public class RegisterCountDownTimer extends CountDownTimer {
         RegisterCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Shows whole seconds left, for example 30 for 30,500 ms, and greys the button text on
            // every tick.
            binding.sendCodeButton.setText(String.format(getString(R.string.timer_count), String.valueOf(millisUntilFinished / 1000)));
            binding.sendCodeButton.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_gray));
        }

        @Override
        public final void onFinish() {
            // Undoes the tick styling: enables the button, puts back the request-code label and
            // sets the text to the primary colour.
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setText(getString(R.string.login_get_sms_code));
            binding.sendCodeButton.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.primary));
        }
    }
}
