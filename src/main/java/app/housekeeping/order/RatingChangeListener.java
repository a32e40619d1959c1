/*
 * Copies the rating bar's level into the evaluation screen's score, which
 * EvaluateSubmitClickListener checks before sending. A reset leaves the last score unchanged.
 */
package app.housekeeping.order;

import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;
import com.meltavex.owner.widget.XLHRatingBar;

public final class RatingChangeListener implements XLHRatingBar.OnRatingChangeListener {
    public final EvaluateOrdersActivity activity;

    @Override
    public final void onRatingChanged(int level) {

        activity.score = level;
    }

    @Override
    public final void onRatingReset() {

    }

    public RatingChangeListener(EvaluateOrdersActivity activity) {

        this.activity = activity;
    }
}
