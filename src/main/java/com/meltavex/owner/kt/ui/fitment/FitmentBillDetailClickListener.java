/*
 * Routes clicks on FitmentBillDetailActivity's views, including four choices in its payment
 * dialog, to the activity's static handlers. One instance is made per view.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final /* synthetic */ class FitmentBillDetailClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FitmentBillDetailActivity activity;

    public /* synthetic */ FitmentBillDetailClickListener(FitmentBillDetailActivity fitmentBillDetailActivity, int kind) {
        this.kind = kind;
        this.activity = fitmentBillDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 are the four pay-dialog choices in order, and kind 4 is the action bar.
        // Kind 5 and any other value go to the content handler. An instance reused on another view
        // keeps its kind, so that view would trigger the same handler.
        switch (this.kind) {
            case 0:
                FitmentBillDetailActivity.onPayDialogFirstClick(this.activity, view);
                return;
            case 1:
                FitmentBillDetailActivity.onPayDialogSecondClick(this.activity, view);
                return;
            case 2:
                FitmentBillDetailActivity.onPayDialogThirdClick(this.activity, view);
                return;
            case 3:
                FitmentBillDetailActivity.onPayDialogFourthClick(this.activity, view);
                return;
            case 4:
                FitmentBillDetailActivity.onActionBarClick(this.activity, view);
                return;
            default:
                FitmentBillDetailActivity.onContentClick(this.activity, view);
                return;
        }
    }
}
