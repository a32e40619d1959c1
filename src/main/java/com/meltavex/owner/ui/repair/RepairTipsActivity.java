/*
 * Repair tips screen that sets a translucent status bar with dark icons and the header title. It
 * routes the toolbar back button and the body's separate titleText view to RepairTipsClickListener
 * with codes 0 and 1. Nothing is observed.
 */
package com.meltavex.owner.ui.repair;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import repair.report.RepairTipsClickListener;
import repair.report.RepairTipsViewModel;

import app.statusbar.StatusBarUtil;

import app.databinding.ToolbarTextBinding2;

public class RepairTipsActivity extends BaseActivity<RepairTipsViewModel, ToolbarTextBinding2> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_repair_tips;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarInclude.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarInclude.titleText.setText("报事维修");
        binding.toolbarInclude.backButton.setOnClickListener(new RepairTipsClickListener(this, 0));
        binding.titleText.setOnClickListener(new RepairTipsClickListener(this, 1));
    }

    @Override
    public final void observeData() {

    }
}
