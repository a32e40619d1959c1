/*
 * Keeps scoreLabel's enabled state in step with the rating bar: any change of level enables it and
 * a reset disables it.
 */
package evaluation;

import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationActivity;
import com.meltavex.owner.widget.XLHRatingBar;

/**
 * The rating can be sent while at least one star is chosen.
 */
public final class RatingChangeListener implements XLHRatingBar.OnRatingChangeListener {
    public final PropertyEvaluationActivity activity;

    public RatingChangeListener(PropertyEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // The level value is not checked, so any change callback enables the label.
        activity.binding.scoreLabel.setEnabled(true);
    }

    @Override
    public void onRatingReset() {
        activity.binding.scoreLabel.setEnabled(false);
    }
}
