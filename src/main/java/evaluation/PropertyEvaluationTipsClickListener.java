/*
 * Serves both buttons of the thank-you screen shown after a rating; the action fixed at
 * construction decides which one runs, with 0 using the activity's normal back handling.
 */
package evaluation;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationTipsActivity;

/**
 * The rating's thank-you screen: action 0 goes back, any other opens the home.
 */
public final class PropertyEvaluationTipsClickListener implements View.OnClickListener {
    public final PropertyEvaluationTipsActivity activity;
    public final int action;

    public PropertyEvaluationTipsClickListener(PropertyEvaluationTipsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.onBackPressed();
        } else {
            // Sets no intent flags and does not finish this screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
