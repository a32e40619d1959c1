/*
 * One object serves ConstructorRegisterActivity in two roles: child-click listener on the company
 * list adapter, and callback for an activity-result launcher. Both calls are forwarded unchanged
 * to the activity's static handlers. No kind is needed because each interface has exactly one
 * destination.
 */
package com.meltavex.owner.kt.ui.fitment;

import app.adapter.BaseQuickAdapter;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final /* synthetic */ class ConstructorRegisterCallback implements ActivityResultCallback, BaseQuickAdapter.OnItemChildClickListener {
    public final /* synthetic */ ConstructorRegisterActivity activity;

    public /* synthetic */ ConstructorRegisterCallback(ConstructorRegisterActivity constructorRegisterActivity) {
        this.activity = constructorRegisterActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ConstructorRegisterActivity.onCompanyItemClick(this.activity, adapter, view, position);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to ActivityResult, so this callback only fits a launcher whose
        // contract produces that type.
        ConstructorRegisterActivity.onRegisterResult(this.activity, (ActivityResult) obj);
    }
}
