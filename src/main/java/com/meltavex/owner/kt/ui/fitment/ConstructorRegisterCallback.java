package com.meltavex.owner.kt.ui.fitment;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * One object is both the company list item-click listener and the register activity-result
 * callback for the same activity.
 */
public final /* synthetic */ class ConstructorRegisterCallback implements ActivityResultCallback, r9.b_2.h_2 {
    public final /* synthetic */ ConstructorRegisterActivity activity;

    public /* synthetic */ ConstructorRegisterCallback(ConstructorRegisterActivity constructorRegisterActivity) {
        this.activity = constructorRegisterActivity;
    }

    @Override
    public final void b(r9.b_2 adapter, View view, int position) {
        ConstructorRegisterActivity.onCompanyItemClick(this.activity, adapter, view, position);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ConstructorRegisterActivity.onRegisterResult(this.activity, (ActivityResult) obj);
    }
}
