/*
 * Shows a live character count for the text this watcher is attached to, writing it into the
 * activity's messageText view after every edit.
 */
package app.housekeeper.message;

import android.text.Editable;
import android.text.TextWatcher;


import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;

public final class TitleTextWatcher implements TextWatcher {
    public final HousekeeperMessageActivity activity;

    public TitleTextWatcher(final HousekeeperMessageActivity it) {
        this.activity = it;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Editable.length counts chars, so 12 characters give "12/50"; the limit is only displayed
        // here and nothing in this method enforces it.
        activity.binding.messageText.setText(editable.length() + "/50");
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
