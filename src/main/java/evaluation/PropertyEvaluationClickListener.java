/*
 * Handles the rating page's back and submit buttons, chosen by the action given at construction.
 * Submit checks the comment length and, when a user is loaded, hands the user id, the rating bar's
 * selected star count and the trimmed comment to the page's view model.
 */
package evaluation;

import android.view.View;

import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationActivity;
import com.meltavex.owner.utils.ToastUtil;

/**
 * The property rating form: action 0 goes back, any other sends the rating and comment (a comment
 * over 200 characters is refused).
 */
public final class PropertyEvaluationClickListener implements View.OnClickListener {
    public final PropertyEvaluationActivity activity;
    public final int action;

    public PropertyEvaluationClickListener(PropertyEvaluationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        String content = activity.binding.commentInput.getText().toString().trim();
        // Length is measured after trimming, so leading and trailing spaces do not count toward
        // 200.
        if (content.length() > 200) {
            ToastUtil.showMessageAsync("评价内容不能超过200字");
            return;
        }
        if (activity.userInfo != null) {
            activity.viewModel.submit(activity.userInfo.getUser_id(), activity.ratingBar.countSelected, content);
        }
    }
}
