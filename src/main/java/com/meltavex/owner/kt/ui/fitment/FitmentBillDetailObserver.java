/*
 * Feeds three LiveData values into FitmentBillDetailActivity through one observer type. The kind
 * chooses both the handler and the cast.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp;

public final /* synthetic */ class FitmentBillDetailObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FitmentBillDetailActivity activity;

    public /* synthetic */ FitmentBillDetailObserver(FitmentBillDetailActivity fitmentBillDetailActivity, int kind) {
        this.kind = kind;
        this.activity = fitmentBillDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 takes a Long, kind 1 a FitmentConfigResp, and any other kind a PayBillBean. The
        // cast happens before the handler runs, so a LiveData of another type makes onChanged
        // throw. A null value reaches the handler as null.
        switch (this.kind) {
            case 0:
                FitmentBillDetailActivity.onLongChanged(this.activity, (Long) obj);
                return;
            case 1:
                FitmentBillDetailActivity.onConfigChanged(this.activity, (FitmentConfigResp) obj);
                return;
            default:
                FitmentBillDetailActivity.onPayBillChanged(this.activity, (PayBillBean) obj);
                return;
        }
    }
}
