/*
 * Routes an activity result back to one of two static handlers on BaseActivity, so one callback
 * type can serve two launchers that the activity registers.
 */
package com.meltavex.owner.kt.base.act;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final /* synthetic */ class ActivityResultHandler implements ActivityResultCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity activity;

    public /* synthetic */ ActivityResultHandler(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 0 goes to the take-picture handler. Every other kind, not only 1, goes to the
        // general launcher handler.
        switch (this.kind) {
            case 0:
                BaseActivity.onTakePictureResult(this.activity, (ActivityResult) obj);
                return;
            default:
                BaseActivity.onLauncherResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
