/*
 * Connects FitmentActivity's clickable views to its static handlers, with one listener instance
 * per view and a kind naming the handler.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final /* synthetic */ class FitmentClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FitmentActivity activity;

    public /* synthetic */ FitmentClickListener(FitmentActivity fitmentActivity, int kind) {
        this.kind = kind;
        this.activity = fitmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 reach the action-bar, button-group and message-board handlers. Kind 3
        // and any other value fall to the second action-bar handler.
        switch (this.kind) {
            case 0:
                FitmentActivity.onActionBarClick(this.activity, view);
                return;
            case 1:
                FitmentActivity.onButtonGroupClick(this.activity, view);
                return;
            case 2:
                FitmentActivity.onMessageBoardClick(this.activity, view);
                return;
            default:
                FitmentActivity.onActionBarSecondClick(this.activity, view);
                return;
        }
    }
}
