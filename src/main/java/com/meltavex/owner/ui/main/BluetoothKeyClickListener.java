/*
 * Click handler for the key selection screen: action 0 closes the activity, and any other action
 * opens FaceKeySelectActivity from it.
 */
package com.meltavex.owner.ui.main;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.face_collection.FaceKeySelectActivity;

public final class BluetoothKeyClickListener implements View.OnClickListener {
    public final int action;
    public final BluetoothKeySelectActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            // BluetoothKeySelectActivity passes 1 here for its empty-state text.
            default:
                activity.startActivity(new Intent(activity, FaceKeySelectActivity.class));
                break;
        }
    }

    public BluetoothKeyClickListener(BluetoothKeySelectActivity keySelectActivity, int type) {
        action = type;
        activity = keySelectActivity;
    }
}
