/*
 * Reacts to the list view model's LiveData for one ReportListFragment, with type choosing the
 * reaction. Type 0 ends the refresh indicator, and type 1 empties the adapter and shows the
 * network error layout. Type 2 and every higher type copy the view model's events into displayList
 * and refresh the adapter. Types 2 and 3 differ only in the flag passed to refreshVisibility,
 * which is true for the no-data case.
 */
package app.report.evaluate;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class ReportTabObserver implements Observer {
    public final int type;
    public final ReportListFragment fragment;

    public ReportTabObserver(ReportListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // 根据观察者类型处理不同的刷新通知
        switch (type) {
            case 0:
                // 加载更多失败
                fragment.binding.recyclerViewLayout.recyclerView.refreshComplete();
                return;
            case 1:
                // 显示网络错误布局
                fragment.adapter.replaceItems(new ArrayList<>());
                fragment.binding.networkErrorLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                // 没有更多数据
                // 从ReportEventViewModel获取更新后的事件列表
                fragment.eventList = fragment.viewModel.eventList;

                // 隐藏网络错误布局
                fragment.binding.networkErrorLayout.setVisibility(View.GONE);

                // 更新显示列表
                fragment.displayList.clear();
                if (!fragment.eventList.isEmpty()) {
                    fragment.displayList.addAll(fragment.eventList);
                }
                // The size passed is the full accumulated count, not the size of the last page.
                fragment.binding.recyclerViewLayout.refreshVisibility(fragment.displayList.size(), true);

                fragment.adapter.replaceItems(fragment.displayList);
                return;
            default:
                // 有数据，显示列表（包括加载更多数据的情况）
                // 从ReportEventViewModel获取更新后的事件列表
                fragment.eventList = fragment.viewModel.eventList;

                // 隐藏网络错误布局
                fragment.binding.networkErrorLayout.setVisibility(View.GONE);

                // 更新显示列表
                fragment.displayList.clear();
                if (!fragment.eventList.isEmpty()) {
                    fragment.displayList.addAll(fragment.eventList);
                }
                fragment.binding.recyclerViewLayout.refreshVisibility(fragment.displayList.size(), false);

                fragment.adapter.replaceItems(fragment.displayList);
                return;
        }
    }
}
