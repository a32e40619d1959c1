/*
 * Login screen. initView may prefill the phone field, masks the password input and gives each
 * button a LoginClickListener whose type number picks its action. observeData attaches a
 * LoginStateObserver of type 0 to the view model's userInfo and one of type 1 to its message
 * LiveData, so login results come back through those observers rather than through the click code.
 */
package com.meltavex.owner.ui.login;

import com.meltavex.owner.R;
import android.content.Intent;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.PasswordMaskTransformation;

import app.databinding.EditBaseBinding;
import app.location2.LocationUtils;
import login.LoginClickListener;
import login.LoginStateObserver;
import login.LoginViewModel;
import app.statusbar.StatusBarUtil;

public class LoginActivity extends BaseActivity<LoginViewModel, EditBaseBinding> {
    public static final int REQUEST_NONE = 0;

    public boolean passwordVisible = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, null);
        StatusBarUtil.setDarkStatusIcon(this);
        Intent intent = getIntent();
        boolean needShowPhone = intent.getBooleanExtra("show_phone", false);
        // Prefill happens only when the caller set show_phone to true and a stored user exists;
        // otherwise the field keeps its layout text.
        if (needShowPhone) {
            UserInfoBean user = LocationUtils.getUserInfo();
            if (user != null) {
                binding.phoneInput.setText(user.getPhone());
            }
        }

        // 设置各个控件的点击事件和输入行为
        binding.closeButton.setOnClickListener(new LoginClickListener(this, 2));
        binding.codeButton.setOnClickListener(new LoginClickListener(this, 1));
        // The password field is masked through PasswordMaskTransformation rather than through an
        // input type.
        binding.passwordInput.setTransformationMethod(new PasswordMaskTransformation());
        binding.loginButton.setOnClickListener(new LoginClickListener(this, REQUEST_NONE));
        binding.registerButton.setOnClickListener(new LoginClickListener(this, 3));
    }

    @Override
    public final void observeData() {
        viewModel.userInfo.observe(this, new LoginStateObserver(this, REQUEST_NONE));
        viewModel.message.observe(this, new LoginStateObserver(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
