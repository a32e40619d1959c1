/*
 * Passes the outcome of a PayHelper payment to ConfirmOrderActivity.payResultInfo, with true on
 * success and false on failure.
 */
package com.meltavex.owner.ui.life_services;

import com.meltavex.owner.utils.PayHelper;

public final class PayResultCallback implements PayHelper.PayCallback {
    public final ConfirmOrderActivity orderActivity;

    public PayResultCallback(ConfirmOrderActivity activity) {
        orderActivity = activity;
    }

    @Override
    public final void onSuccess() {
        orderActivity.payResultInfo(true);
    }

    @Override
    public final void onFail() {
        orderActivity.payResultInfo(false);
    }
}
