/*
 * Applies view model results to the message detail screen, chosen by action: 0 fills the views
 * from the loaded message, 1 reacts to a successful delete, and any other value shows the error
 * string as a toast.
 */
package app.housekeeper.message;

import androidx.lifecycle.Observer;

import app.location2.LocationUtils;

import com.meltavex.owner.bean.ButlerTeamMessageContent;
import com.meltavex.owner.ui.housekeeper_message.MessageDetailsActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Objects;

/**
 * 消息详情观察
 */
public final class MessageDetailsObserver implements Observer {
    public final int action;
    public final MessageDetailsActivity activity;

    public MessageDetailsObserver(final MessageDetailsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (action) {
            case 0:
                final MessageDetailsActivity it = this.activity;
                final ButlerTeamMessageContent butlerTeamMessageContent = (ButlerTeamMessageContent) o;
                Objects.requireNonNull(it);
                LocationUtils.setSavedState(LocationUtils.getSavedState());
                String s;
                // Sender and recipient depend on the tab the detail came from: on tab 3 the sender
                // is "我" (me) and the message went to the service name; on other tabs the two are
                // swapped.
                if (it.currentSelectItem == 3) {
                    s = "我";
                } else {
                    s = butlerTeamMessageContent.getServicename();
                }
                it.binding.textOne.setText(s);
                // create_time is split at spaces into date and time, shown on two lines; split[1]
                // needs at least one space in the value.
                final String[] split = butlerTeamMessageContent.getCreate_time().split(" ");
                it.binding.textThree.setText(split[0] + "\n" + split[1]);
                it.binding.textFour.setText(butlerTeamMessageContent.getContent());
                String services;
                if (it.currentSelectItem == 3) {
                    services = butlerTeamMessageContent.getServicename();
                } else {
                    services = "我";
                }
                it.binding.textTwo.setText(new StringBuilder("发至").append(services).toString());
                // A null or empty image array adds nothing; images are appended to items rather
                // than replacing entries already there.
                if (butlerTeamMessageContent.getImagelist() != null && butlerTeamMessageContent.getImagelist().length > 0) {
                    for (int i = 0; i < butlerTeamMessageContent.getImagelist().length; ++i) {
                        it.items.add(butlerTeamMessageContent.getImagelist()[i]);
                    }
                    it.detailAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 1:
                Objects.requireNonNull(activity);
                // The delete is announced as RxBus event 29 with TRUE before the screen closes.
                RxBus.publish(29, Boolean.TRUE);
                activity.finish();
                break;
            default:
                final MessageDetailsActivity it2 = this.activity;
                Objects.requireNonNull(it2);
                ToastUtil.showMessageAsync((String) o);
                break;
        }
    }
}
