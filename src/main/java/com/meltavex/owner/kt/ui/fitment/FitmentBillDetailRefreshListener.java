/*
 * Gives FitmentBillDetailActivity one object that is both an RxJava Consumer and a
 * swipe-to-refresh listener. Each entry point forwards to its own static handler on the activity.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class FitmentBillDetailRefreshListener implements Consumer, SwipeRefreshLayout.OnRefreshListener {
    public final /* synthetic */ FitmentBillDetailActivity activity;

    public /* synthetic */ FitmentBillDetailRefreshListener(FitmentBillDetailActivity fitmentBillDetailActivity) {
        this.activity = fitmentBillDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is passed on as an Object without a cast, so the activity's handler
        // decides what it accepts.
        FitmentBillDetailActivity.onEventAccepted(this.activity, obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Called by SwipeRefreshLayout when the user pulls down. What the refresh does is left
        // entirely to the activity's handler.
        FitmentBillDetailActivity.onSwipeRefresh(this.activity);
    }
}
