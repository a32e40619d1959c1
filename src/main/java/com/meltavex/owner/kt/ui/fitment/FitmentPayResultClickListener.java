/*
 * Sends clicks on FitmentPayResultActivity views to one of three static handlers chosen by the
 * constructor index, passing the activity along so the handler can act on that screen.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final class FitmentPayResultClickListener implements View.OnClickListener {
    public final int index;
    public final FitmentPayResultActivity activity;

    public FitmentPayResultClickListener(FitmentPayResultActivity fitmentPayResultActivity, int index) {
        this.index = index;
        this.activity = fitmentPayResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls initView$lambda4 and 1 calls initView$lambda5; every other value falls
        // back to initView$lambda6.
        switch (this.index) {
            case 0 :
                FitmentPayResultActivity.initView$lambda4(this.activity, view);
                return;
            case 1 :
                FitmentPayResultActivity.initView$lambda5(this.activity, view);
                return;
            default:
                FitmentPayResultActivity.initView$lambda6(this.activity, view);
                return;
        }
    }
}
