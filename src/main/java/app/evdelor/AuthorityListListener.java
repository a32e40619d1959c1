/*
 * Listens on the authority list for pull-to-refresh and for taps on buttons inside an item, and
 * turns those taps into reviewApply calls on the activity's view model. The type code picks which
 * buttons count: code 1 serves tv_approve and tv_refuse, and any other code serves tv_agree.
 * Despite its name, the third onItemChildClick argument is used as the position into the
 * activity's items.
 */
package app.evdelor;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BaseQuickAdapter;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.AccountAccessApplyBean;
import com.meltavex.owner.ui.mine_house.AuthorityManagerActivity;

public final class AuthorityListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    public final int type;
    public final AuthorityManagerActivity activity;

    public AuthorityListListener(AuthorityManagerActivity authorityManagerActivity, int type) {
        this.type = type;
        this.activity = authorityManagerActivity;
    }

    @Override
    public final void onRefresh() {
        // Refresh behaves the same for every type code: it only calls trackTab.
        this.activity.trackTab();
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int selectedTabIndex) {
        switch (this.type) {
            case 1:
                AuthorityManagerActivity authorityManagerActivity = this.activity;
                if (view.getId() == R.id.tv_approve) {
                    // Approve always sends "folk" as the identity. Refuse and undo send the
                    // entry's own identity passed through translateRole.
                    authorityManagerActivity.viewModel.reviewApply(((AccountAccessApplyBean) authorityManagerActivity.items.get(selectedTabIndex)).getId(), "pass", "folk");
                    return;
                } else if (view.getId() == R.id.tv_refuse) {
                    authorityManagerActivity.viewModel.reviewApply(((AccountAccessApplyBean) authorityManagerActivity.items.get(selectedTabIndex)).getId(), "refuse", authorityManagerActivity.translateRole(((AccountAccessApplyBean) authorityManagerActivity.items.get(selectedTabIndex)).getIdentity()));
                    return;
                } else {
                    return;
                }
            default:
                if (view.getId() == R.id.tv_agree) {
                    activity.viewModel.reviewApply(((AccountAccessApplyBean) activity.items.get(selectedTabIndex)).getId(), "undo", activity.translateRole(((AccountAccessApplyBean) activity.items.get(selectedTabIndex)).getIdentity()));
                    return;
                } else {
                    return;
                }
        }
    }
}
