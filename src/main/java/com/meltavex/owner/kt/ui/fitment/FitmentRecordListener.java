/*
 * Connects a FitmentRecordActivity's list and its swipe-to-refresh to static handlers on that
 * activity. Item clicks and child-view clicks pass the adapter, view and position through
 * unchanged, and a refresh passes only the activity.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BaseQuickAdapter;

/**
 * One instance can be registered for both adapter callbacks and swipe-to-refresh; with no index, each
 * method always reaches the same handler.
 */
public final class FitmentRecordListener implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Captured once and used by all three callbacks, so this listener keeps the activity reachable
     * for as long as the adapter or refresh layout holds the listener.
     */
    public final FitmentRecordActivity activity;

    public FitmentRecordListener(FitmentRecordActivity fitmentRecordActivity) {
        this.activity = fitmentRecordActivity;
    }

    /**
     * The position comes straight from the adapter and is not range-checked here; child clicks go
     * to initView$lambda3, while plain item clicks go to initView$lambda4.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FitmentRecordActivity.initView$lambda3(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FitmentRecordActivity.initView$lambda4(this.activity, baseQuickAdapter, view, position);
    }

    @Override
    public final void onRefresh() {
        FitmentRecordActivity.initView$lambda5(this.activity);
    }
}
