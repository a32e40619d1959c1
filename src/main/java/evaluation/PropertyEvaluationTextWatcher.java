/*
 * Only afterTextChanged acts, writing the current length into the page's submitText view after
 * each edit. The count includes leading and trailing spaces, which the submit check trims away, so
 * the counter can read over 200 while submit still accepts the comment.
 */
package evaluation;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationActivity;

/**
 * Shows the comment's length against 200, e.g. "12/200".
 */
public final class PropertyEvaluationTextWatcher implements TextWatcher {
    public final PropertyEvaluationActivity activity;

    public PropertyEvaluationTextWatcher(PropertyEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.binding.submitText.setText(s.length() + "/200");
    }
}
