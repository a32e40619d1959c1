/*
 * Sets up the account-closing page with status bar styling, a toolbar title and two click targets.
 */
package com.meltavex.owner.ui.mine;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import app.account.CloseAccountClickListener;
import app.base.BaseViewModel;
import app.databinding.ToolbarLinearBindingBase;
import app.statusbar.StatusBarUtil;

public class CloseAnAccountActivity extends BaseActivity<BaseViewModel, ToolbarLinearBindingBase> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_close_an_account;
    }

    @Override
    public final void observeData() {

    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this,
                binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        // Both clicks share CloseAccountClickListener, and the second argument picks the action: 0
        // for the back button and 1 for the container view.
        binding.toolbar.backButton.setOnClickListener(new CloseAccountClickListener(this, 0));
        binding.toolbar.titleText.setText("个人");

        binding.container.setOnClickListener(new CloseAccountClickListener(this, 1));

    }
}
