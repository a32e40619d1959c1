/*
 * Forwards a view click to one of four static step handlers on FitmentStepView, picked by the step
 * index stored when the listener is built. The clicked view is passed through unchanged.
 */
package com.meltavex.owner.kt.widget;

import android.view.View;

public final class StepClickListener implements View.OnClickListener {
    public final int step;
    public final FitmentStepView stepView;

    public StepClickListener(FitmentStepView fitmentStepView, int step) {
        this.step = step;
        this.stepView = fitmentStepView;
    }

    @Override
    public final void onClick(View view) {
        // Steps 0, 1 and 2 each have their own handler; any other value, including negatives or 3
        // and above, goes to the step-four handler.
        switch (this.step) {
            case 0:
                FitmentStepView.onStepOneClick(this.stepView, view);
                return;
            case 1:
                FitmentStepView.onStepTwoClick(this.stepView, view);
                return;
            case 2:
                FitmentStepView.onStepThreeClick(this.stepView, view);
                return;
            default:
                FitmentStepView.onStepFourClick(this.stepView, view);
                return;
        }
    }
}
