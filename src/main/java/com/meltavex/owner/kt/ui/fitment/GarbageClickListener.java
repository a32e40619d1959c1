/*
 * Dispatches clicks on GarbageActivity views to static handlers by the index chosen at
 * construction, so every button on that screen can share this one class.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final class GarbageClickListener implements View.OnClickListener {
    public final int index;
    public final GarbageActivity activity;

    public GarbageClickListener(GarbageActivity garbageActivity, int index) {
        this.index = index;
        this.activity = garbageActivity;
    }

    @Override
    public final void onClick(View view) {
        // The mapping is not contiguous: 0 calls initView$lambda3, 1 skips to initView$lambda5, 2
        // and 3 call initView$lambda6 and initView$lambda7, and any other index calls
        // initView$lambda8.
        switch (this.index) {
            case 0 :
                GarbageActivity.initView$lambda3(this.activity, view);
                return;
            case 1 :
                GarbageActivity.initView$lambda5(this.activity, view);
                return;
            case 2 :
                GarbageActivity.initView$lambda6(this.activity, view);
                return;
            case 3 :
                GarbageActivity.initView$lambda7(this.activity, view);
                return;
            default:
                GarbageActivity.initView$lambda8(this.activity, view);
                return;
        }
    }
}
