/*
 * Shows report events under four tabs and swaps a fresh ReportListFragment into the container for
 * each chosen tab. initView builds the toolbar and the tabs, registers ReportTabListener, and then
 * makes sure the first tab's page is shown. showTabFragment moves the tab indicator, maps the
 * position through ReportTabEnum to a type, and passes that type to the new fragment as
 * "param_type". selectedTab holds the position that initView opens with.
 */
package com.meltavex.owner.ui.mine_report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltavex.owner.R;
import com.google.android.material.tabs.TabLayout;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.EnumUtil;

import app.base.ClickDispatcher;
import app.databinding.TabBaseBinding;
import app.report.evaluate.ReportEventPresenter;
import app.report.evaluate.ReportListFragment;
import app.report.evaluate.ReportTabListener;
import app.statusbar.StatusBarUtil;

public class ReportEventListActivity extends BaseActivity<ReportEventPresenter, TabBaseBinding> {

    /**
     * Tab position, which matches a ReportTabEnum ordinal because tabs are inserted at their
     * ordinals; initView sets it to ALL.
     */
    public int selectedTab = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_report_event_list;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarBinding.titleText.setText("我的报事");
        binding.toolbarBinding.backButton.setOnClickListener(new ClickDispatcher(this, 8));
        getIntent().getBooleanExtra("from_take_shot", false);

        // Each tab is inserted at its constant's ordinal, and TabLayout throws if that index is
        // past the current tab count. The four ordinals must therefore run 0, 1, 2, 3 in this
        // order of calls.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部"), EnumUtil.ReportTabEnum.ALL.ordinal());
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("进行中"), EnumUtil.ReportTabEnum.ON_GOING.ordinal());
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("待评价"), EnumUtil.ReportTabEnum.TO_BE_EVALUATED.ordinal());
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完成"), EnumUtil.ReportTabEnum.COMPLETED.ordinal());
        // TabLayout selects the first tab it receives. The listener is attached after the tabs are
        // added, so that automatic selection never reaches it, and the branch below has to show
        // the page itself.
        binding.tabLayout.addOnTabSelectedListener(new ReportTabListener(this));

        selectedTab = EnumUtil.ReportTabEnum.ALL.ordinal();
        // 已选中时不会触发选中回调，需要直接显示页面
        if (!this.binding.tabLayout.getTabAt(selectedTab).isSelected()) {
            this.binding.tabLayout.getTabAt(selectedTab).select();
        } else {
            showTabFragment(selectedTab);
        }
    }

    @Override
    public final void observeData() {
    }

    /**
     * Example: a position of 2 goes through getParamTypeByPosType(2), and that constant's type
     * becomes the fragment's "param_type" argument.
     */
    public final void showTabFragment(int position) {
        // Keeps the indicator and the selected tab in line with position when this is called
        // directly instead of from a tab tap.
        binding.tabLayout.setScrollPosition(position, 0f, true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        EnumUtil.ReportTabEnum paramType = EnumUtil.ReportTabEnum.getParamTypeByPosType(position);
        Bundle args = new Bundle();
        args.putInt("param_type", paramType.type);
        Fragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        ft.replace(R.id.container, fragment);
        // Commits even after state has been saved, so no IllegalStateException is thrown. The cost
        // is that such a swap may not survive a restore.
        ft.commitAllowingStateLoss();
    }
}
