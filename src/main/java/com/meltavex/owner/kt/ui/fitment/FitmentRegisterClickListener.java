/*
 * Routes clicks on FitmentRegisterActivity views to five static handlers, letting one class stand
 * in for several listeners that differ only in the index given at construction.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final class FitmentRegisterClickListener implements View.OnClickListener {
    public final int index;
    public final FitmentRegisterActivity activity;

    public FitmentRegisterClickListener(FitmentRegisterActivity fitmentRegisterActivity, int index) {
        this.index = index;
        this.activity = fitmentRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0, 1, 2 and 3 call initView$lambda2 through initView$lambda5 in order; any other
        // value, such as 4, runs initView$lambda6 rather than failing.
        switch (this.index) {
            case 0 :
                FitmentRegisterActivity.initView$lambda2(this.activity, view);
                return;
            case 1 :
                FitmentRegisterActivity.initView$lambda3(this.activity, view);
                return;
            case 2 :
                FitmentRegisterActivity.initView$lambda4(this.activity, view);
                return;
            case 3 :
                FitmentRegisterActivity.initView$lambda5(this.activity, view);
                return;
            default:
                FitmentRegisterActivity.initView$lambda6(this.activity, view);
                return;
        }
    }
}
