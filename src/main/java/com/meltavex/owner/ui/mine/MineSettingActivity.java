/*
 * Builds the settings page. Each of the eleven toolbar and row click targets gets its own
 * MineSettingClickListener selector, from 0 to 10. The logout button is bound through ClickBinder,
 * and the version row shows the app version. Upgrade information is observed from initView rather
 * than from observeData, which does nothing.
 */
package com.meltavex.owner.ui.mine;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.ApiHeaders;

import app.account.MineSettingClickListener;
import app.account.MineSettingViewModel;
import clicks.ClickBinder;
import app.base.DispatchingObserver;
import app.databinding.BaseFormBinding2;
import app.listener.CallbackDispatcher;
import app.statusbar.StatusBarUtil;

public class MineSettingActivity extends BaseActivity<MineSettingViewModel, BaseFormBinding2> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public final void observeData() {

    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new MineSettingClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.setting);

        binding.permissionLayout.setOnClickListener(new MineSettingClickListener(this, 4));
        // The version text is the name followed by the code in parentheses, so name "1.2" and code
        // 12 give "1.2(12)".
        binding.versionText.setText(String.format("%s(%s)",
                ApiHeaders.getVersionName(),
                ApiHeaders.getVersionCode()));
        binding.changePasswordLayout.setOnClickListener(new MineSettingClickListener(this, 5));

        binding.upgradeLayout.setOnClickListener(new MineSettingClickListener(this, 6));

        binding.aboutLayout.setOnClickListener(new MineSettingClickListener(this, 7));

        binding.watermarkLayout.setOnClickListener(new MineSettingClickListener(this, 8));

        binding.advisorLayout.setOnClickListener(new MineSettingClickListener(this, 9));

        binding.closeAccountLayout.setOnClickListener(new MineSettingClickListener(this, 10));

        // Logout uses ClickBinder with a CallbackDispatcher at selector 27 instead of a plain
        // click listener.
        ClickBinder.bind(binding.logoutButton, new CallbackDispatcher(this, 27));

        // upgradeInfo results go to DispatchingObserver selector 15, and this activity is passed
        // as the lifecycle owner.
        viewModel.upgradeInfo.observe(this, new DispatchingObserver(this, 15));

        binding.agreementLayout.setOnClickListener(new MineSettingClickListener(this, 1));

        binding.shareInfoLayout.setOnClickListener(new MineSettingClickListener(this, 2));

        binding.authManageLayout.setOnClickListener(new MineSettingClickListener(this, 3));

    }
}
