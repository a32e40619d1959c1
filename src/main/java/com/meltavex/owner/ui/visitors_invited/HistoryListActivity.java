/*
 * Shows the visitor invitation history for the user's current space. The view model's live data
 * feeds a dispatching observer, and an RxBus subscription keyed by 13 routes events to a
 * HistoryListCallback bound to this activity. Each onStart asks the view model to load invitations
 * for the stored community id and house id.
 */
package com.meltavex.owner.ui.visitors_invited;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.utils.RxBus;

import app.databinding.BaseListBinding;
import app.location2.LocationUtils;
import app.base.DispatchingObserver;
import app.statusbar.StatusBarUtil;
import app.visitor.HistoryListCallback;
import app.visitor.HistoryListClickListener;
import app.visitor.VisitorInvitationViewModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryListActivity extends BaseActivity<VisitorInvitationViewModel, BaseListBinding> {

    public List<VisitorInvitationBean> invitations = new ArrayList<>();

    public UserInfoBean userInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_history_list;
    }

    @Override
    public final void observeData() {
        viewModel.liveData.observe(this, new DispatchingObserver(this, 25));

        RxBus bus = RxBus.INSTANCE;
        RxBus.subscribe(13, this, new HistoryListCallback(this));
    }

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbarLayout.titleText.setText("\u8bbf\u5ba2\u9080\u8bf7");

        binding.toolbarLayout.backButton.setOnClickListener(new HistoryListClickListener(this, 0));
        binding.titleView.setOnClickListener(new HistoryListClickListener(this, 1));

        userInfo = LocationUtils.getUserInfo();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Loading in onStart rather than in initView fetches again each time the screen becomes
        // visible, such as after returning from another activity. With no stored user or space,
        // nothing is loaded.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            viewModel.loadInvitations(userInfo.getUserSpace().getPksmallarea(), LocationUtils.getHouseId());
        }

    }
}
