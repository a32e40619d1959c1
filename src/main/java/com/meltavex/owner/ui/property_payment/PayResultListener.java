/*
 * Forwards PayHelper payment outcomes to MineHouseOrderActivity.payResultInfo, passing true from
 * onSuccess and false from onFail.
 */
package com.meltavex.owner.ui.property_payment;

import com.meltavex.owner.utils.PayHelper;

public final class PayResultListener implements PayHelper.PayCallback {
  @Override public final void onSuccess() {
    activity.payResultInfo(true);
  }

  public final MineHouseOrderActivity activity;

  public PayResultListener(MineHouseOrderActivity activity) {
    this.activity = activity;
  }

  @Override public final void onFail() {
    activity.payResultInfo(false);
  }
}
