/*
 * Screen for entering and confirming a new password during password recovery. Both fields are
 * masked; click listeners indexed 0 to 3 serve the back image, the two visibility toggles and
 * submit, and FindPasswordSetObserver instances indexed 0 to 2 watch the view model's
 * passwordChanged, loginSucceeded and errorMessage.
 */
package com.meltavex.owner.ui.find_pwd;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.PasswordMaskTransformation;

import app.databinding.ActivityFindPasswordSetBinding;
import app.statusbar.StatusBarUtil;

import findpassword.FindPasswordSetClickListener;
import findpassword.FindPasswordSetObserver;
import findpassword.FindPasswordSetViewModel;

/**
 * 找回密码：输入新密码和确认它
 */
public class FindPasswordSetActivity extends BaseActivity<FindPasswordSetViewModel, ActivityFindPasswordSetBinding> {

    public final static int DEFAULT_MODE = 0;
    public String newPassword;
    /**
     * Both flags start false, which matches the masked inputs set in initView.
     */
    public boolean passwordVisible = false;
    public boolean confirmVisible = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_findpassword;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.topLogoLayout.imageView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.topLogoLayout.imageView.setOnClickListener(new FindPasswordSetClickListener(this, 0));
        // Both the confirm and password inputs start masked by the same transformation.
        binding.confirmInput.setTransformationMethod(new PasswordMaskTransformation());
        binding.passwordInput.setTransformationMethod(new PasswordMaskTransformation());
        // Indexes 1 and 2 go to the password and confirm toggles, 3 to submit and 0 to back.
        binding.passwordToggle.setOnClickListener(new FindPasswordSetClickListener(this, 1));
        binding.confirmToggle.setOnClickListener(new FindPasswordSetClickListener(this, 2));
        binding.submitButton.setOnClickListener(new FindPasswordSetClickListener(this, 3));
    }

    @Override
    public final void observeData() {
        // Observer indexes follow the LiveData order: 0 passwordChanged, 1 loginSucceeded, 2
        // errorMessage.
        viewModel.passwordChanged.observe(this, new FindPasswordSetObserver(this, 0));
        viewModel.loginSucceeded.observe(this, new FindPasswordSetObserver(this, 1));
        viewModel.errorMessage.observe(this, new FindPasswordSetObserver(this, 2));
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
