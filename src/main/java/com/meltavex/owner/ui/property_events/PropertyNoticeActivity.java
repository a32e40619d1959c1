/*
 * Lists property notices page by page. initView reads the stored user and their space and, when
 * both exist, asks ActivityFeedViewModel.loadActivities for the "notice" type; it then binds
 * dataList to an ActivityLevelAdapter with a placeholder empty view. NoticeListListener instances
 * handle pull-to-refresh, load-more and item child clicks. NoticeListObserver instances built with
 * 0 and 1 receive viewModel.activities and viewModel.errorMessage. activitiesList, dataList and
 * pageIndex are public fields, and getLastTime derives the request's last-time value from
 * activitiesList.
 */
package com.meltavex.owner.ui.property_events;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ClickDispatcher;
import app.databinding.RefreshListToolbarBinding;
import app.location2.LocationUtils;
import app.vallenex.ActivityFeedViewModel;
import app.vallenex.NoticeListListener;
import app.vallenex.NoticeListObserver;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.ActivityLevelAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.utils.PlaceholderViewFactory;

import java.util.ArrayList;

public class PropertyNoticeActivity extends BaseActivity<ActivityFeedViewModel, RefreshListToolbarBinding> {

  public static final int defaultCode = 0;

  public UserInfoBean userInfo;
  public PropertyActivitiesListBean activitiesList;
  public ArrayList dataList = new ArrayList();
  public UserSpaceBean userSpace;

  public ActivityLevelAdapter adapter;

  public int pageIndex = 1;

  /**
   * Before any activitiesList has been stored, for example on the first request from initView,
   * this returns "-1". After that it returns the bean's getLast_time value.
   */
  public final String getLastTime() {
    return activitiesList == null ? "-1" : activitiesList.getLast_time();
  }

  @Override public final int getLayoutId() {
    return R.layout.activity_property_notice;
  }

  @Override public final void initView() {
    StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);
    binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 9));
    binding.toolbar.titleText.setText(R.string.news_notice);
    binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT);
    userInfo = LocationUtils.getUserInfo();
    // The first request runs only when both the user and their space are present. Otherwise
    // nothing is loaded here, userSpace stays null, and the adapter starts with the empty
    // dataList.
    if (userInfo != null && userInfo.getUserSpace() != null) {
      userSpace = userInfo.getUserSpace();
      // pageIndex starts at 1, so this first call sends "1" as the page.
      viewModel.loadActivities("notice", userInfo.getUser_id(), getLastTime(), userSpace.getBudding_id(),
          userSpace.getPksmallarea(), userSpace.getServicecenter_id(),
          String.valueOf(pageIndex));
    }
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ActivityLevelAdapter(dataList);
    adapter.setEmptyView(PlaceholderViewFactory.createPlaceholderView("暂无公告"));
    binding.recyclerView.setAdapter(adapter);
    binding.refreshLayout.setOnRefreshListener(new NoticeListListener(this));
    adapter.setOnLoadMoreListener(new NoticeListListener(this), binding.recyclerView);
    adapter.setOnItemChildClickListener(new NoticeListListener(this));
  }

  @Override public final void observeData() {
    viewModel.activities.observe(this, new NoticeListObserver(this, 0));

    viewModel.errorMessage.observe(PropertyNoticeActivity.this, new NoticeListObserver(this, 1));
  }
}
