/*
 * Forwards clicks from views on two fitment screens to static handlers, picking the handler by the
 * index fixed at construction. Indexes 0 and 1 require a FitmentVoucherActivity and any other
 * index requires a FitmentRecordActivity; a wrong activity type fails the cast with
 * ClassCastException.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

import com.meltavex.owner.kt.base.act.BaseActivity;

public final class FitmentClickListener2 implements View.OnClickListener {
    public final int index;
    public final BaseActivity activity;

    public FitmentClickListener2(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls initView$lambda0 and 1 calls initView$lambda1; any other value goes to
        // FitmentRecordActivity.
        switch (this.index) {
            case 0 :
                FitmentVoucherActivity.initView$lambda0((FitmentVoucherActivity) this.activity, view);
                return;
            case 1 :
                FitmentVoucherActivity.initView$lambda1((FitmentVoucherActivity) this.activity, view);
                return;
            default:
                FitmentRecordActivity.initView$lambda2((FitmentRecordActivity) this.activity, view);
                return;
        }
    }
}
