/*
 * Feeds LiveData changes into GarbageActivity handlers, with one class serving four observers that
 * differ by index and by the value type they expect.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.lifecycle.Observer;

import com.meltavex.owner.kt.bean.resp.FitmentConfigResp;

public final class GarbageObserver implements Observer {
    public final int index;
    public final GarbageActivity activity;

    public GarbageObserver(GarbageActivity garbageActivity, int index) {
        this.index = index;
        this.activity = garbageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Index 0 expects a Long and 1 a FitmentConfigResp. Index 2 expects a Boolean for
        // initView$lambda2, and every other index a Boolean for initView$lambda9; data of another
        // type fails at the cast.
        switch (this.index) {
            case 0 :
                GarbageActivity.initView$lambda10(this.activity, (Long) obj);
                return;
            case 1 :
                GarbageActivity.initView$lambda1(this.activity, (FitmentConfigResp) obj);
                return;
            case 2 :
                GarbageActivity.initView$lambda2(this.activity, (Boolean) obj);
                return;
            default:
                GarbageActivity.initView$lambda9(this.activity, (Boolean) obj);
                return;
        }
    }
}
