/*
 * Keeps the evaluation screen's scoreText counter, in the form "(n/20)", in step with the comment
 * box, where n is the text's length in chars.
 */
package app.housekeeping.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;


public final class CommentTextWatcher implements TextWatcher {
    public final EvaluateOrdersActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {

        String text = editable.toString();
        // Empty text shows "(0/20)" and typing "abc" shows "(3/20)". The 20 is only displayed;
        // this watcher enforces no limit.
        if (TextUtils.isEmpty(text)) {
            activity.binding.scoreText.setText("(0/20)");
        } else {
            activity.binding.scoreText.setText("(" + text.length() + "/20)");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public CommentTextWatcher(EvaluateOrdersActivity activity) {

        this.activity = activity;
    }
}
