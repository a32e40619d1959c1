/*
 * Turns PayHelper's onSuccess and onFail into payResultInfo(true) and payResultInfo(false) on the
 * held OnlinePaymentActivity, which closes that screen and opens the payment result screen.
 */
package com.meltavex.owner.ui.parking_payment;

import com.meltavex.owner.utils.PayHelper;

public final class PayResultCallback implements PayHelper.PayCallback {
    public final OnlinePaymentActivity activity;

    public PayResultCallback(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        activity.payResultInfo(true);
    }

    @Override
    public final void onFail() {
        activity.payResultInfo(false);
    }
}
