/*
 * Click handler for ServiceEvaluateActivity that forwards the clicked view to one of the
 * activity's static handlers: 0 for back, 1 for the butler team and 2 for the property evaluation.
 */
package com.meltavex.owner.ui.main;

import android.view.View;

public final class ServiceEvaluateClickListener implements View.OnClickListener {
    public final int action;
    public final ServiceEvaluateActivity activity;

    public ServiceEvaluateClickListener(ServiceEvaluateActivity evaluateActivity, int type) {
        action = type;
        activity = evaluateActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ServiceEvaluateActivity.onBackClick(activity, view);
                break;
            case 1:
                ServiceEvaluateActivity.onButlerTeamClick(activity, view);
                break;
            case 2:
                ServiceEvaluateActivity.onPropertyEvaluationClick(activity, view);
                break;
            // Every action value other than 0, 1 and 2 goes to the customer satisfaction handler.
            default:
                ServiceEvaluateActivity.onCustomerSatisfactionClick(activity, view);
        }

    }
}
