package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.b_2;

/**
 * One instance can be registered for both b_2 callbacks and swipe-to-refresh; with no index, each
 * method always reaches the same handler.
 */
public final class FitmentRecordListener implements b_2.j_2, SwipeRefreshLayout.OnRefreshListener, b_2.h_2 {
    public final FitmentRecordActivity activity;

    public FitmentRecordListener(FitmentRecordActivity fitmentRecordActivity) {
        this.activity = fitmentRecordActivity;
    }

    @Override
    public final void b(b_2 baseQuickAdapter, View view, int position) {
        FitmentRecordActivity.initView$lambda3(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void d(b_2 baseQuickAdapter, View view, int position) {
        FitmentRecordActivity.initView$lambda4(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void onRefresh() {
        // Refresh passes only the activity, with no view or position.
        FitmentRecordActivity.initView$lambda5(this.activity);
    }
}
