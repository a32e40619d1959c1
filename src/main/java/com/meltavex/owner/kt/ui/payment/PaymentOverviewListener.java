/*
 * Bridges PaymentOverviewActivity's swipe-to-refresh, list item clicks, child-view clicks and an
 * RxJava consumer to static handlers on that activity. Each callback passes the stored activity
 * first, then its own arguments unchanged. Item clicks go to initView$lambda0, child clicks to
 * initView$lambda1 and refresh to initView$lambda3.
 */
package com.meltavex.owner.kt.ui.payment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;

import app.adapter.BaseQuickAdapter;

/**
 * One class covers refresh, both adapter callbacks and accept; only accept reads index.
 */
public final class PaymentOverviewListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, Consumer {
    public final int index;
    public final PaymentOverviewActivity activity;

    public PaymentOverviewListener(PaymentOverviewActivity paymentOverviewActivity, int index) {
        this.index = index;
        this.activity = paymentOverviewActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The value is forwarded as a plain Object without a cast, so the handlers receive
        // whatever the stream emits. Index 3 picks initView$lambda4, and any other index, for
        // example 0, picks initView$lambda2.
        switch (this.index) {
            case 3 :
                PaymentOverviewActivity.initView$lambda4(this.activity, obj);
                return;
            default:
                PaymentOverviewActivity.initView$lambda2(this.activity, obj);
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PaymentOverviewActivity.initView$lambda1(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PaymentOverviewActivity.initView$lambda0(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void onRefresh() {
        PaymentOverviewActivity.initView$lambda3(this.activity);
    }
}
