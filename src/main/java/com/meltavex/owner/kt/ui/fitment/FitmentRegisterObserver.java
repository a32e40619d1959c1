/*
 * Passes LiveData values to FitmentRegisterActivity handlers, with the index deciding both the
 * handler and the type the value is cast to.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.lifecycle.Observer;

import com.meltavex.owner.kt.bean.resp.FitmentConfigResp;

public final class FitmentRegisterObserver implements Observer {
    public final int index;
    public final FitmentRegisterActivity activity;

    public FitmentRegisterObserver(FitmentRegisterActivity fitmentRegisterActivity, int index) {
        this.index = index;
        this.activity = fitmentRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Index 0 expects a FitmentConfigResp, 1 a Long and any other index a Boolean. A
        // mismatched value type throws ClassCastException, while a null value passes the cast and
        // reaches the handler as null.
        switch (this.index) {
            case 0 :
                FitmentRegisterActivity.initView$lambda10(this.activity, (FitmentConfigResp) obj);
                return;
            case 1 :
                FitmentRegisterActivity.initView$lambda8(this.activity, (Long) obj);
                return;
            default:
                FitmentRegisterActivity.initView$lambda9(this.activity, (Boolean) obj);
                return;
        }
    }
}
