/*
 * Shows the visitor invitation tips screen with the same translucent status bar and title as the
 * invitation form, wiring the back button and the title view to one click listener class by index.
 */
package com.meltavex.owner.ui.visitors_invited;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import app.databinding.TitleBaseBinding;
import app.statusbar.StatusBarUtil;
import app.visitor.VisitorsInvitedPresenterBase;
import app.visitor.VisitorsInvitedTipsClickListener;

public class VisitorsInvitedTipsActivity extends BaseActivity<VisitorsInvitedPresenterBase, TitleBaseBinding> {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_visitors_invited_tips;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarBinding.titleText.setText("访客邀请");
        binding.toolbarBinding.backButton.setOnClickListener(new VisitorsInvitedTipsClickListener(this, 0));
        binding.titleView.setOnClickListener(new VisitorsInvitedTipsClickListener(this, 1));
    }

    /**
     * No data is observed on this screen.
     */
    @Override
    public final void observeData() {

    }
}
