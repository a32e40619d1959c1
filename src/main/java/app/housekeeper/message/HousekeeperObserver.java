/*
 * Reacts to the message screen's LiveData, with the action number choosing the branch: delete
 * success, send success, page-load failure, plain error, or the default that merges a page of
 * messages into the list. New messages are grouped into date sections in activity.dataList, while
 * activity.pendingList keeps the flat list whose last id the next page starts from. Only the
 * default branch updates the load-more state; the other cases return first.
 */
package app.housekeeper.message;

import android.view.View;

import androidx.lifecycle.Observer;


import com.meltavex.owner.bean.HousekeeperMessageListBean;
import com.meltavex.owner.bean.HousekeeperMessageListBeanList;
import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 观察
 */
public final class HousekeeperObserver implements Observer {
    public final int action;
    public final HousekeeperMessageActivity activity;

    public HousekeeperObserver(final HousekeeperMessageActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        int n = 0;
        // Breaking out of updateLoadMore with n = 1 enables load more; breaking out of noData runs
        // n = 0 and disables it.
        updateLoadMore:
        {
            noData:
            {
                switch (this.action) {
                    case 0:
                        activity.type = "0";
                        activity.reportTab();
                        ToastUtil.showMessageAsync("删除成功！");
                        break;
                    case 1:
                        Objects.requireNonNull(activity);
                        ToastUtil.showMessageAsync("发送成功！");
                        activity.imageList.clear();
                        // Clearing the images leaves only the add and take entries in the grid.
                        activity.imageList.add(activity.addImageItem);
                        activity.imageList.add(activity.takeImageItem);
                        activity.imageAdapter.notifyDataSetChanged();
                        activity.binding.codeInput.setText("");
                        activity.binding.searchInput.setText("");
                        // After sending, the screen switches to tab 3 and reloads it from the
                        // first page, just as the tab 3 button does.
                        activity.currentTab = 3;
                        activity.binding.contentLayout.setVisibility(View.GONE);
                        activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                        activity.type = "0";
                        activity.updateTabs();
                        activity.reportTab();
                        break;
                    case 2:
                        // A type other than "0" means a next-page request failed, so the adapter
                        // is told and paging restarts from the first page.
                        if (!activity.type.equals("0")) {
                            activity.listAdapter.loadMoreFail();
                            activity.type = "0";
                        }
                        ToastUtil.showMessageAsync((String) o);
                        break;
                    case 3:
                        Objects.requireNonNull(activity);
                        ToastUtil.showMessageAsync((String) o);
                        break;
                    default:
                        final List list = (List) o;
                        activity.binding.refreshLayout.setRefreshing(false);
                        // A fresh load replaces both lists; a next page appends to them.
                        if (activity.type.equals("0")) {
                            activity.dataList.clear();
                            activity.pendingList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            // group messages by the date part of their creation time
                            for (final HousekeeperMessageListBean housekeeperMessageListBean : (List<HousekeeperMessageListBean>) list) {
                                // The text before the first space of create_time is the date. An
                                // item whose date equals activity.keyword, the date of the last
                                // section, joins that section; otherwise a new section starts and
                                // keyword moves to it. Items dated A, A, B give section A with two
                                // items and section B with one; only consecutive items with equal
                                // dates share a section.
                                if (housekeeperMessageListBean.getCreate_time().split(" ")[0].equals(activity.keyword)) {
                                    final ArrayList dataList = activity.dataList;
                                    ((HousekeeperMessageListBeanList) dataList.get(dataList.size() - 1)).getList().add(housekeeperMessageListBean);
                                } else {
                                    activity.keyword = housekeeperMessageListBean.getCreate_time().split(" ")[0];
                                    final HousekeeperMessageListBeanList housekeeperMessageListBeanList = new HousekeeperMessageListBeanList();
                                    housekeeperMessageListBeanList.setDate(housekeeperMessageListBean.getCreate_time().split(" ")[0]);
                                    final ArrayList<HousekeeperMessageListBean> groupMessages = new ArrayList<HousekeeperMessageListBean>();
                                    groupMessages.add(housekeeperMessageListBean);
                                    housekeeperMessageListBeanList.setList(groupMessages);
                                    activity.dataList.add(housekeeperMessageListBeanList);
                                }
                            }
                            // pendingList gets the whole page so onLoadMoreRequested can take the
                            // id of its last item.
                            activity.pendingList.addAll(list);
                            activity.binding.rootLayout.setVisibility(View.GONE);
                            activity.binding.resultList.setVisibility(View.VISIBLE);
                        } else if (activity.type.equals("0")) {
                            activity.binding.rootLayout.setVisibility(View.VISIBLE);
                            activity.binding.resultList.setVisibility(View.INVISIBLE);
                        }
                        final int currentTab = activity.currentTab;
                        // The adapter is refreshed only while a list tab, 2 or 3, is shown.
                        if (currentTab == 2 || currentTab == 3) {
                            activity.listAdapter.notifyDataSetChanged();
                        }
                        if (list != null && list.size() > 0) {
                            n = 1;
                            break updateLoadMore;
                        }
                        break noData;
                }
                return;
            }
            n = 0;
        }
        this.activity.listAdapter.setEnableLoadMore(n != 0);
        this.activity.listAdapter.loadMoreComplete();
    }
}
