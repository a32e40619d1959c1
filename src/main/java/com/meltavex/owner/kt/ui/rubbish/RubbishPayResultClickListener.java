/*
 * Sends clicks on RubbishPayResult views to one of its two static handlers, chosen by index.
 */
package com.meltavex.owner.kt.ui.rubbish;

import android.view.View;

public final class RubbishPayResultClickListener implements View.OnClickListener {
    public final int index;
    public final RubbishPayResult result;

    public RubbishPayResultClickListener(RubbishPayResult rubbishPayResult, int index) {
        this.index = index;
        this.result = rubbishPayResult;
    }

    @Override
    public final void onClick(View view) {
        // The handler order runs opposite to the index: index 0 calls initView$lambda1, while 1
        // and any other value call initView$lambda0.
        switch (this.index) {
            case 0 :
                RubbishPayResult.initView$lambda1(this.result, view);
                return;
            default:
                RubbishPayResult.initView$lambda0(this.result, view);
                return;
        }
    }
}
