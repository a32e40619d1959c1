package notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.adapter.NestedSectionAdapter;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;

import app.adapter.BaseQuickAdapter;
import io.reactivex.functions.Consumer;

/**
 * The message screen's list: a pull reloads page 1, the end of the list loads the next page, and
 * bus event 20 (the housekeeper screen closing) reloads page 1.
 */
public final class MessageActionHandler implements NestedSectionAdapter.ItemListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, Consumer {
    public final MessageNotificationActivity activity;

    public MessageActionHandler(MessageNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        load(activity.page + 1);
    }

    @Override
    public void accept(Object event) {
        load(1);
    }

    private void load(int page) {
        if (activity.userInfo != null) {
            activity.page = page;
            activity.viewModel.getMessageList(activity.userInfo.getUser_id(), String.valueOf(page));
        }
    }
}
