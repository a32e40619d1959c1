/*
 * Serves as the LiveData observer for three different fitment screens, so the activity is stored
 * as a BaseActivity and downcast according to the kind.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.lifecycle.Observer;

import com.meltavex.owner.kt.base.act.BaseActivity;
import com.meltavex.owner.kt.bean.resp.FitmentVoucherResp;

import java.util.List;

public final /* synthetic */ class FitmentObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity activity;

    public /* synthetic */ FitmentObserver(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The kind fixes both casts. Kind 0 needs a FitmentActivity and a String, kind 1 a
        // FitmentRecordActivity and a List, and anything else a FitmentVoucherActivity and a
        // FitmentVoucherResp. Building an instance with the wrong activity for its kind only fails
        // when the first value arrives.
        switch (this.kind) {
            case 0:
                FitmentActivity.onDataChanged((FitmentActivity) this.activity, (String) obj);
                return;
            case 1:
                FitmentRecordActivity.onRecordsChanged((FitmentRecordActivity) this.activity, (List) obj);
                return;
            default:
                FitmentVoucherActivity.onVoucherChanged((FitmentVoucherActivity) this.activity, (FitmentVoucherResp) obj);
                return;
        }
    }
}
