package com.meltavex.owner.kt.ui.collection;

import android.view.View;

/**
 * Routes adapter item clicks: kind 0 is a house item and any other kind a plan item. Adapter, view
 * and position pass through unchanged.
 */
public final /* synthetic */ class CollectionItemListener implements r9.b_2.h_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CollectionActivity activity;

    public /* synthetic */ CollectionItemListener(CollectionActivity collectionActivity, int kind) {
        this.kind = kind;
        this.activity = collectionActivity;
    }

    @Override
    public final void b(r9.b_2 adapter, View view, int position) {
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
