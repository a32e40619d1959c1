/*
 * Click handler for FaceDataManageActivity. Mode 0 finishes the activity. Any other mode starts
 * FaceCollectionInfoActivity with an explicit intent and leaves the current page on the back
 * stack.
 */
package app.face.listeners;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.face_collection.FaceCollectionInfoActivity;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;

public final class FaceDataManageClickListener implements View.OnClickListener {

    // 0: close the page, otherwise: open the face collection info page
    public final int mode;

    public final FaceDataManageActivity activity;

    public FaceDataManageClickListener(FaceDataManageActivity faceDataManageActivity, int n) {
        this.mode = n;
        this.activity = faceDataManageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                this.activity.startActivity(new Intent(this.activity, FaceCollectionInfoActivity.class));
                return;
            }
            case 0:
                break;
        }
        this.activity.finish();
    }
}
