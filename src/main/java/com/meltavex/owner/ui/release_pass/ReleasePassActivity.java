/*
 * Release-pass screen that sets the toolbar title, sends back-button clicks to ClickDispatcher
 * with code 12, and writes the current time into titleView once, when initView runs.
 */
package com.meltavex.owner.ui.release_pass;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import releasepass.ReleasePassViewModel;

import java.text.SimpleDateFormat;

import app.databinding.ToolbarTitleBindingBase;

import app.statusbar.StatusBarUtil;

import app.base.ClickDispatcher;

public class ReleasePassActivity extends BaseActivity<ReleasePassViewModel, ToolbarTitleBindingBase> {

    /**
     * Four-digit year, month, day, 24-hour hour and minute, formatted with the device's default
     * locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public final int getLayoutId() {
        return R.layout.activity_release_pass;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("放行条");
        binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 12));
        // DateFormat.format(Object) accepts the Long millisecond value. The time is taken once
        // here and is not refreshed while the screen stays open.
        binding.titleView.setText(dateFormat.format(System.currentTimeMillis()));
    }

    @Override
    public final void observeData() {

    }

}
