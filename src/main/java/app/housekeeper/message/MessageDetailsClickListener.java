/*
 * Handles clicks on the message detail screen: action 0 closes it, 1 asks for confirmation before
 * deleting, 2 hides imageOne, and any other value performs the delete.
 */
package app.housekeeper.message;

import android.view.View;


import com.meltavex.owner.R;
import com.meltavex.owner.ui.housekeeper_message.MessageDetailsActivity;
import app.dialog.DialogUtils;

/**
 * 消息详情
 */
public final class MessageDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final MessageDetailsActivity activity;

    public MessageDetailsClickListener(final MessageDetailsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The dialog gets a new listener with action 3, which falls to the default branch
                // and deletes.
                DialogUtils.createConfirmDialog(activity, activity.getString(R.string.dialog_desc_delete_house_message), new MessageDetailsClickListener(activity, 3));
                return;
            case 2:
                activity.binding.imageOne.setVisibility(View.GONE);
                return;
            default:
                // The type follows the list tab the detail was opened from: tab 3 sends "1", any
                // other tab sends "2".
                activity.viewModel.deleteMessage(activity.id, (activity.currentSelectItem == 3) ? "1" : "2");
                return;
        }
    }
}
