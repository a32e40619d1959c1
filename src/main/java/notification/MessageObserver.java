/*
 * Stops the pull spinner and then, depending on mode, either rolls back a failed page or merges a
 * page of messages into activity.messages. That list holds day-keyed entries that the adapter
 * shows as sections. activity.page is the page MessageActionHandler set before it made the
 * request, so this class reads that value to decide whether to replace or append.
 */
package notification;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.bean.MyMessageBean;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The message screen's answers: mode 0 a page of messages, shown in sections by the day of their
 * time (a page 1 replaces the list); any other mode a failure's text.
 */
public final class MessageObserver implements Observer {
    public final MessageNotificationActivity activity;
    public final int mode;

    public MessageObserver(MessageNotificationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        // The spinner is stopped for a failure as well as for a success.
        activity.binding.refreshLayout.setRefreshing(false);
        if (mode != 0) {
            // Only a later page steps back. If page 3 fails, page becomes 2 again, so the next
            // load-more asks for 3 again. A failed page 1 stays at 1.
            if (activity.page > 1) {
                activity.page--;
                activity.adapter.loadMoreFail();
            }
            ToastUtil.showMessageAsync((String) value);
            return;
        }
        // A page 1 clears the list first, so a refresh replaces the old messages instead of adding
        // to them.
        if (activity.page == 1) {
            activity.messages.clear();
        }
        List<MyMessageBean> page = value == null ? null : ((MessageListBean) value).getData();
        if (page != null) {
            for (MyMessageBean message : page) {
                // The day is the part of the time before its first space. All messages without a
                // time share one key.
                String day = message.getTime() == null ? "" : message.getTime().split(" ")[0];
                Map.Entry<String, List<MyMessageBean>> last = activity.messages.isEmpty() ? null
                        : (Map.Entry<String, List<MyMessageBean>>) activity.messages.get(activity.messages.size() - 1);
                // Only the last section is compared, so one day's messages carried over to the
                // next page continue that section. A day that comes back after a different day
                // starts a new section.
                if (last != null && last.getKey().equals(day)) {
                    last.getValue().add(message);
                } else {
                    List<MyMessageBean> section = new ArrayList<>();
                    section.add(message);
                    activity.messages.add(new AbstractMap.SimpleEntry<>(day, section));
                }
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.adapter.loadMoreComplete();
        // Load-more stays on only while pages bring messages, so an empty or missing page ends
        // paging.
        activity.adapter.setEnableLoadMore(page != null && !page.isEmpty());
    }
}
