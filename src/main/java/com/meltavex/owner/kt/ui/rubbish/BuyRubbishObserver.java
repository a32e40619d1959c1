/*
 * Passes LiveData changes to BuyRubbishActivity, where the index picks both the handler and the
 * type each value is cast to.
 */
package com.meltavex.owner.kt.ui.rubbish;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp;

public final class BuyRubbishObserver implements Observer {
    public final int index;
    public final BuyRubbishActivity activity;

    public BuyRubbishObserver(BuyRubbishActivity buyRubbishActivity, int index) {
        this.index = index;
        this.activity = buyRubbishActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Index 0 expects a FitmentConfigResp for initView$lambda16; any other index expects a
        // PayBillBean for initView$lambda18, and a value of the wrong type throws
        // ClassCastException.
        switch (this.index) {
            case 0 :
                BuyRubbishActivity.initView$lambda16(this.activity, (FitmentConfigResp) obj);
                return;
            default:
                BuyRubbishActivity.initView$lambda18(this.activity, (PayBillBean) obj);
                return;
        }
    }
}
