/*
 * Handles clicks inside a message list row: tapping the content opens its detail screen, and
 * tapping the row item asks to confirm a delete.
 */
package app.housekeeper.message;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;
import com.meltavex.owner.ui.housekeeper_message.MessageDetailsActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.R;

/**
 * 留言板列表点击
 */
public final class MessageListClickListener implements View.OnClickListener {
    public final HousekeeperMessageActivity activity;

    public MessageListClickListener(final HousekeeperMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        int id = view.getId();
        if (id != R.id.ll_content) {
            if (id == R.id.ll_message_item) {
                // The confirmation is handled by MultiActionClickListener, given this listener,
                // the clicked view and action 4.
                DialogUtils.createConfirmDialog(activity, activity.getString(R.string.dialog_desc_delete_house_message), new MultiActionClickListener(this, view, 4));
            }
        } else {
            final Intent intent = new Intent(this.activity, MessageDetailsActivity.class);
            // The current tab is passed as currentSelectItem, which the detail screen uses to
            // decide sender and recipient; the row's tag must be the message id as a String.
            intent.putExtra("currentSelectItem", this.activity.currentTab);
            intent.putExtra("id", (String) view.getTag());
            this.activity.startActivity(intent);
        }
    }
}
