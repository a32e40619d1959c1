/*
 * Wires PropertySpecialEventsActivity's list gestures to the view model, reading and changing the
 * activity's pageIndex, dataList and viewModel directly. Load-more and refresh both call
 * loadActivities with type "activity" and the user's building, community and service center IDs,
 * differing only in how pageIndex is set first. EventListObserver later reads the same pageIndex
 * to decide whether to clear the list or roll back a failed page.
 */
package app.vallenex;

import app.adapter.BaseQuickAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.bean.property_info.PropertyActivities;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_events.PropertySpecialEventsActivity;

import app.location2.LocationUtils;

/**
 * Handles the special events list screen. onLoadMoreRequested() loads the next page, onItemChildClick()
 * opens a tapped item, and onRefresh() reloads from page 1.
 */
public final class EventListListener implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    public final PropertySpecialEventsActivity activity;

    public EventListListener(PropertySpecialEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        PropertySpecialEventsActivity activity = this.activity;
        // Without user data no request is sent and pageIndex is left unchanged.
        if (activity.userInfo == null || activity.userSpace == null) {
            return;
        }
        // 上拉加载更多
        activity.pageIndex++;

        // pageIndex was raised before this call, so going from page 1 requests page 2; if that
        // load fails, EventListObserver lowers it back to 1.
        activity.viewModel.loadActivities(
                "activity", activity.userInfo.getUser_id(),
                activity.getLastTime(), activity.userSpace.getBudding_id(),
                activity.userSpace.getPksmallarea(), activity.userSpace.getServicecenter_id(),
                String.valueOf(activity.pageIndex)
        );
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 推送列表点击事件
        PropertyActivities propertyActivity = (PropertyActivities) activity.dataList.get(position);
        PropertySpecialEventsActivity activity = this.activity;

        // dataList is read before this check, so position must be in range even when user data is
        // missing.
        if (activity.userInfo == null || activity.userInfo.getUserSpace() == null) {
            return;
        }

        // 是否已读---只处理跳转页
        if ("1".equals(propertyActivity.getIs_link())) {
            activity.viewModel.markAsRead(propertyActivity.getType(), activity.userInfo.getUser_id(), propertyActivity.getId());
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("property_activities", propertyActivity);   // Serializable
        intent.putExtras(bundle);
        intent.putExtra("title", LocationUtils.getSourceName(propertyActivity.getType()));
        // For a link L this gives L?user_id=U&sc_id=S&com_id=C, with sc_id and com_id taken from
        // userInfo's own user space rather than activity.userSpace.
        String url = propertyActivity.getLink() + "?user_id=" + activity.userInfo.getUser_id() + "&sc_id=" + activity.userInfo.getUserSpace().getServicecenter_id() +
                "&com_id=" + activity.userInfo.getUserSpace().getPksmallarea();
        // Visitors get no house_id; other users get &house_id= plus the current house ID.
        if (!LocationUtils.isVisitor(activity.userInfo)) {
            url = url.concat(new StringBuilder("&house_id=").append(LocationUtils.getHouseId()).toString());
        }
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public final void onRefresh() {
        // The spinner is stopped first, so it clears even when the check below returns early.
        activity.binding.refreshLayout.setRefreshing(false);
        if (activity.userInfo == null || activity.userSpace == null) {
            return;
        }

        // Page 1 makes EventListObserver clear dataList before adding the new results.
        activity.pageIndex = 1;
        activity.viewModel.loadActivities(
                "activity", activity.userInfo.getUser_id(),
                activity.getLastTime(), activity.userSpace.getBudding_id(),
                activity.userSpace.getPksmallarea(), activity.userSpace.getServicecenter_id(),
                String.valueOf(activity.pageIndex)
        );
    }
}
