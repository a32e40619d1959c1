/*
 * Applies feed results to PropertyNoticeActivity's list. In mode 0 the value is a
 * PropertyActivitiesListBean: page 1 replaces dataList, later pages append, and load-more stays
 * enabled only while a page returns items. Any other mode treats the value as a message string,
 * rolls back a failed load-more page and shows a toast.
 */
package app.vallenex;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.ui.property_events.PropertyNoticeActivity;
import com.meltavex.owner.utils.ToastUtil;

public final class NoticeListObserver implements Observer {

    public final int mode;
    public final PropertyNoticeActivity activity;

    public NoticeListObserver(PropertyNoticeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object s) {
        switch (mode) {
            case 0:
                PropertyNoticeActivity propertyNoticeActivity = activity;
                PropertyActivitiesListBean bean = (PropertyActivitiesListBean) s;
                boolean hasData;
                // Clearing only on page 1 lets a refresh replace the list while load-more pages
                // append.
                if (propertyNoticeActivity.pageIndex == 1) {
                    propertyNoticeActivity.dataList.clear();
                }

                propertyNoticeActivity.activitiesList = bean;

                if (bean != null && bean.getList() != null) {
                    propertyNoticeActivity.dataList.addAll(bean.getList());
                }

                propertyNoticeActivity.adapter.notifyDataSetChanged();

                // A missing or empty list disables load-more, so paging stops after the last
                // non-empty page.
                if (bean.getList() == null || bean.getList().size() <= 0) {
                    hasData = false;
                } else {
                    hasData = true;
                }

                propertyNoticeActivity.adapter.loadMoreComplete();
                propertyNoticeActivity.adapter.setEnableLoadMore(hasData);
                break;
            default:
                String msg = (String) s;
                // A page 1 failure only shows the toast; a failed page 2 drops pageIndex to 1, so
                // the next load-more requests 2 again.
                if (activity.pageIndex > 1) {
                    // 上拉加载失败
                    activity.adapter.loadMoreFail();
                    activity.pageIndex--;
                }
                ToastUtil.showMessageAsync(msg);
                break;
        }
    }
}
