/*
 * Sends clicks from SigningListActivity's views to the activity's static handlers. The activity is
 * kept with the listener so the handler receives it.
 */
package com.meltavex.owner.kt.ui.collection;

import android.view.View;

public final /* synthetic */ class SigningListClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SigningListActivity activity;

    public /* synthetic */ SigningListClickListener(SigningListActivity signingListActivity, int kind) {
        this.kind = kind;
        this.activity = signingListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 reaches the action-bar handler. Kind 1 and every other value take the
        // add-button path.
        switch (this.kind) {
            case 0:
                SigningListActivity.onActionBarClick(this.activity, view);
                return;
            default:
                SigningListActivity.onAddButtonClick(this.activity, view);
                return;
        }
    }
}
