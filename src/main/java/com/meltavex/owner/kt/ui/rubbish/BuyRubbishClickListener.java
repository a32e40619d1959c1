/*
 * Dispatches clicks on BuyRubbishActivity views to six static handlers, chosen by the index given
 * at construction, so one class can back every button on that screen.
 */
package com.meltavex.owner.kt.ui.rubbish;

import android.view.View;

public final class BuyRubbishClickListener implements View.OnClickListener {
    public final int index;
    public final BuyRubbishActivity activity;

    public BuyRubbishClickListener(BuyRubbishActivity buyRubbishActivity, int index) {
        this.index = index;
        this.activity = buyRubbishActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 call initView$lambda6 through initView$lambda10 in order; any other
        // value, such as 5, jumps to initView$lambda13, so an unexpected index reaches that last
        // handler instead of throwing.
        switch (this.index) {
            case 0 :
                BuyRubbishActivity.initView$lambda6(this.activity, view);
                return;
            case 1 :
                BuyRubbishActivity.initView$lambda7(this.activity, view);
                return;
            case 2 :
                BuyRubbishActivity.initView$lambda8(this.activity, view);
                return;
            case 3 :
                BuyRubbishActivity.initView$lambda9(this.activity, view);
                return;
            case 4 :
                BuyRubbishActivity.initView$lambda10(this.activity, view);
                return;
            default:
                BuyRubbishActivity.initView$lambda13(this.activity, view);
                return;
        }
    }
}
