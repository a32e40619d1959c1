/*
 * Adapts PayHelper's payment callback to the recharge screen, turning success into
 * payResultInfo(true) and failure into payResultInfo(false), which opens the result page.
 */
package com.meltavex.owner.ui.property_payment;

import com.meltavex.owner.utils.PayHelper;

public final class PayResultCallback implements PayHelper.PayCallback {

    public final PrePayRechargeActivity activity;

    @Override
    public final void onFail() {
        activity.payResultInfo(false);
    }

    @Override
    public final void onSuccess() {
        activity.payResultInfo(true);
    }

    public PayResultCallback(PrePayRechargeActivity activity) {
        this.activity = activity;
    }
}
