/*
 * Lists property events page by page. initView reads the stored user and space and, when both are
 * present, requests the "activity" type through ActivityFeedViewModel.loadActivities. It then
 * binds dataList to an ActivityCardAdapter with a placeholder empty view. EventListListener
 * instances handle pull-to-refresh, load-more and item child clicks. EventListObserver instances
 * built with 0 and 1 receive viewModel.activities and viewModel.errorMessage. getLastTime turns
 * activitiesList into the last-time value that each request sends.
 */
package com.meltavex.owner.ui.property_events;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ClickDispatcher;
import app.databinding.RefreshListBaseBinding;
import app.location2.LocationUtils;
import app.vallenex.ActivityFeedViewModel;
import app.vallenex.EventListListener;
import app.vallenex.EventListObserver;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.ActivityCardAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.utils.PlaceholderViewFactory;

import java.util.ArrayList;

public class PropertySpecialEventsActivity extends BaseActivity<ActivityFeedViewModel, RefreshListBaseBinding> {

  public static final int defaultCode = 0;

  public UserInfoBean userInfo;
  public PropertyActivitiesListBean activitiesList;
  public ArrayList dataList = new ArrayList();
  public UserSpaceBean userSpace;

  public int pageIndex = 1;

  public ActivityCardAdapter adapter;

  /**
   * Returns "-1" while no activitiesList has been stored, as on the first call from initView.
   * Otherwise it returns that bean's getLast_time.
   */
  public final String getLastTime() {
    return activitiesList == null ? "-1" : activitiesList.getLast_time();
  }

  @Override public final int getLayoutId() {
    return R.layout.activity_property_special_events;
  }

  @Override public final void initView() {
    StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);
    binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 10));
    binding.toolbar.titleText.setText(R.string.news_event);
    userInfo = LocationUtils.getUserInfo();
    // The load is skipped when the user or their space is missing, leaving userSpace null and
    // dataList empty.
    if (userInfo != null && userInfo.getUserSpace() != null) {
      userSpace = userInfo.getUserSpace();
      // String.valueOf(pageIndex) sends "1" on this call, since pageIndex starts at 1.
      viewModel.loadActivities("activity", userInfo.getUser_id(), getLastTime(), userSpace.getBudding_id(),
          userSpace.getPksmallarea(), userSpace.getServicecenter_id(),
          String.valueOf(pageIndex));
    }
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ActivityCardAdapter(dataList);
    adapter.setEmptyView(PlaceholderViewFactory.createPlaceholderView("暂无活动"));
    binding.recyclerView.setAdapter(adapter);
    binding.refreshLayout.setOnRefreshListener(new EventListListener(this));
    adapter.setOnLoadMoreListener(new EventListListener(this), binding.recyclerView);
    adapter.setOnItemChildClickListener(new EventListListener(this));
  }

  @Override public final void observeData() {

    viewModel.activities.observe(this, new EventListObserver(this, 0));

    viewModel.errorMessage.observe(PropertySpecialEventsActivity.this, new EventListObserver(this, 1));
  }
}
