/*
 * Forwards child-view clicks inside a BaseQuickAdapter list to CollectionActivity, passing the
 * adapter, clicked view and item position unchanged.
 */
package com.meltavex.owner.kt.ui.collection;

import app.adapter.BaseQuickAdapter;
import android.view.View;

public final /* synthetic */ class CollectionItemListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CollectionActivity activity;

    public /* synthetic */ CollectionItemListener(CollectionActivity collectionActivity, int kind) {
        this.kind = kind;
        this.activity = collectionActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Kind 0 serves the house items and any other kind the plan items, so an instance must
        // carry the kind that matches the adapter it is attached to.
        switch (this.kind) {
            case 0:
                CollectionActivity.onHouseItemClick(this.activity, adapter, view, position);
                return;
            default:
                CollectionActivity.onPlanItemClick(this.activity, adapter, view, position);
                return;
        }
    }
}
