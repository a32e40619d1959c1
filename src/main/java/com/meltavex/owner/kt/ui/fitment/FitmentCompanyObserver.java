/*
 * Relays LiveData changes to FitmentCompanyFormActivity, with the index fixing which handler runs
 * and therefore which value type the observed data must carry.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.lifecycle.Observer;

import com.meltavex.owner.kt.bean.resp.FitmentConfigResp;

public final class FitmentCompanyObserver implements Observer {
    public final int index;
    public final FitmentCompanyFormActivity activity;

    public FitmentCompanyObserver(FitmentCompanyFormActivity fitmentCompanyFormActivity, int index) {
        this.index = index;
        this.activity = fitmentCompanyFormActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Index 0 expects a Boolean and anything else a FitmentConfigResp; a value of the other
        // type fails with ClassCastException at the cast.
        switch (this.index) {
            case 0 :
                FitmentCompanyFormActivity.initView$lambda10(this.activity, (Boolean) obj);
                return;
            default:
                FitmentCompanyFormActivity.initView$lambda9(this.activity, (FitmentConfigResp) obj);
                return;
        }
    }
}
