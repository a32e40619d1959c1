/*
 * Dispatches clicks on FitmentCompanyFormActivity views to five static handlers, so one listener
 * class serves several buttons that differ only by the index passed in the constructor.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final class FitmentCompanyClickListener implements View.OnClickListener {
    public final int index;
    public final FitmentCompanyFormActivity activity;

    public FitmentCompanyClickListener(FitmentCompanyFormActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 map to initView$lambda3 through initView$lambda6 in order; any other
        // value, such as 4 or -1, goes to initView$lambda7, so an out-of-range index never throws
        // here but reaches the last handler.
        switch (this.index) {
            case 0 :
                FitmentCompanyFormActivity.initView$lambda3(this.activity, view);
                return;
            case 1 :
                FitmentCompanyFormActivity.initView$lambda4(this.activity, view);
                return;
            case 2 :
                FitmentCompanyFormActivity.initView$lambda5(this.activity, view);
                return;
            case 3 :
                FitmentCompanyFormActivity.initView$lambda6(this.activity, view);
                return;
            default:
                FitmentCompanyFormActivity.initView$lambda7(this.activity, view);
                return;
        }
    }
}
