package com.meltavex.owner.kt.ui.payment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ie.e_2;

import app.adapter.b_2;

/**
 * One class covers refresh, both b_2 callbacks and accept; only accept reads index.
 */
public final class PaymentOverviewListener implements SwipeRefreshLayout.OnRefreshListener, b_2.j_2, b_2.h_2, e_2 {
    public final int index;
    public final PaymentOverviewActivity activity;

    public PaymentOverviewListener(PaymentOverviewActivity paymentOverviewActivity, int index) {
        this.index = index;
        this.activity = paymentOverviewActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Index 3 runs initView$lambda4; every other index runs initView$lambda2. The value is
        // passed on without a cast.
        switch (this.index) {
            case 3 :
                PaymentOverviewActivity.initView$lambda4(this.activity, obj);
                return;
            default:
                PaymentOverviewActivity.initView$lambda2(this.activity, obj);
                return;
        }
    }

    /**
     * Ignores index, so every instance routes this callback to initView$lambda1.
     */
    @Override
    public final void b(b_2 baseQuickAdapter, View view, int position) {
        PaymentOverviewActivity.initView$lambda1(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void d(b_2 baseQuickAdapter, View view, int position) {
        PaymentOverviewActivity.initView$lambda0(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void onRefresh() {
        PaymentOverviewActivity.initView$lambda3(this.activity);
    }
}
