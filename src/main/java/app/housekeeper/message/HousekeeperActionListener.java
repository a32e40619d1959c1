/*
 * Serves as the list's refresh and load-more callbacks, as the image grid's child-click callback,
 * and as an Rx consumer whose behaviour the action number picks. Paging runs through
 * activity.type, which holds "0" for a fresh first page or the id of the last loaded message for
 * the next one; each change is followed by reportTab.
 */
package app.housekeeper.message;

import app.adapter.BaseQuickAdapter;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.meltavex.owner.R;
import com.meltavex.owner.bean.HousekeeperMessageListBean;
import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.functions.Consumer;

/**
 * 动作
 */
public final class HousekeeperActionListener implements Consumer, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Selects the accept branch: 0 handles a finished delete, and any other value treats the
     * argument as a File.
     */
    public final int action;
    public final HousekeeperMessageActivity activity;

    public HousekeeperActionListener(final HousekeeperMessageActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // With nothing loaded there is no last id to page from, so no request is made.
        if (activity.pendingList.size() > 0) {
            final ArrayList list = activity.pendingList;
            final String id = ((HousekeeperMessageListBean) list.get(list.size() - 1)).getId();
            activity.type = id;
            activity.reportTab();
        }
    }

    @Override
    public final void accept(Object o) {
        switch (action) {
            case 0:
                activity.type = "0";
                activity.reportTab();
                ToastUtil.showMessageAsync("删除成功！");
                return;
            default:
                // Only the file's path is kept on the activity; the cast throws if the argument is
                // not a File.
                final File currentPhotoPath = (File) o;
                Objects.requireNonNull(activity);
                String path = currentPhotoPath.getPath();
                activity.currentPhotoPath = path;
        }
    }

    @Override
    public final void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int n) {
        Objects.requireNonNull(activity);
        switch (view.getId()) {
            default:
                return;
            case R.id.item_grid_images_2:
                // Removing position n and then re-adding the add and take entries only while
                // hasAddButton is false keeps those two entries from being appended twice.
                activity.imageList.remove(n);
                if (!activity.hasAddButton) {
                    activity.hasAddButton = true;
                    activity.imageList.add(activity.addImageItem);
                    activity.imageList.add(activity.takeImageItem);
                }
                activity.imageAdapter.setNewData(activity.imageList);
                return;
            case R.id.addImage:
            case R.id.viewImage:
                activity.showPermssionDialog(false);
                return;
            case R.id.takeImage:
                activity.showPermssionDialog(true);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // The spinner is stopped at once rather than when data arrives; the "0" type makes the
        // observer clear the old list before showing the new page.
        activity.binding.refreshLayout.setRefreshing(false);
        activity.type = "0";
        activity.reportTab();
    }
}
