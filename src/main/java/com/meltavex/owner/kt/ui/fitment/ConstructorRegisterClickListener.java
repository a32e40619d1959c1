/*
 * Dispatches clicks on ConstructorRegisterActivity's action bar, add button and bottom button to
 * its static handlers, with the construction-time kind choosing which one.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

public final /* synthetic */ class ConstructorRegisterClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ConstructorRegisterActivity activity;

    public /* synthetic */ ConstructorRegisterClickListener(ConstructorRegisterActivity constructorRegisterActivity, int kind) {
        this.kind = kind;
        this.activity = constructorRegisterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 have their own handlers. Kind 2 and any other value go to the
        // bottom-button handler.
        switch (this.kind) {
            case 0:
                ConstructorRegisterActivity.onActionBarClick(this.activity, view);
                return;
            case 1:
                ConstructorRegisterActivity.onAddButtonClick(this.activity, view);
                return;
            default:
                ConstructorRegisterActivity.onBottomButtonClick(this.activity, view);
                return;
        }
    }
}
