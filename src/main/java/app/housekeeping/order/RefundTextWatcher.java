/*
 * Updates the refund note's character counter, shown against a 140-character limit, after every
 * edit of the input field it is attached to.
 */
package app.housekeeping.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meltavex.owner.ui.housekeeping_order.RefundActivity;


public final class RefundTextWatcher implements TextWatcher {
    public final RefundActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Empty text shows "(0/140)"; otherwise the length is shown as count/140, so "abc" gives
        // "3/140".
        if (TextUtils.isEmpty(text)) {
            this.activity.binding.labelOne.setText("(0/140)");
            return;
        }
        this.activity.binding.labelOne.setText(text.length() + "/140");
    }

    public RefundTextWatcher(RefundActivity activity) {
        this.activity = activity;
    }
}
