/*
 * Click handler for FaceKeySelectActivity. Mode 0 finishes the activity. Any other mode starts
 * FaceDataManageActivity with an explicit intent and leaves the current page on the back stack.
 */
package app.face.listeners;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import com.meltavex.owner.ui.face_collection.FaceKeySelectActivity;

public final class FaceKeySelectClickListener implements View.OnClickListener {

    // 0: close the page, otherwise: open the face data management page
    public final int mode;

    public final FaceKeySelectActivity activity;

    public FaceKeySelectClickListener(FaceKeySelectActivity faceKeySelectActivity, int n) {
        this.mode = n;
        this.activity = faceKeySelectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                this.activity.startActivity(new Intent(this.activity, FaceDataManageActivity.class));
                return;
            }
            case 0:
                break;
        }
        this.activity.finish();
    }
}
