/*
 * Serves FaceDataManageActivity in two roles. As an RxJava Consumer, each emitted value triggers a
 * reload of face data for the current project code and phone. As an adapter child-click listener,
 * it asks for confirmation before deleting an item.
 */
package app.face.listeners;

import android.view.View;

import com.meltavex.owner.R;

import app.adapter.BaseQuickAdapter;
import app.location2.LocationUtils;
import io.reactivex.functions.Consumer;

import com.meltavex.owner.ui.butler_team.FaceActionClickListener;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import app.dialog.DialogUtils;

public final class FaceDataManageEventListener
implements Consumer,
BaseQuickAdapter.OnItemChildClickListener {
    public final FaceDataManageActivity activity;

    public FaceDataManageEventListener(FaceDataManageActivity faceDataManageActivity) {
        this.activity = faceDataManageActivity;
    }

    @Override
    public final void accept(Object object) {
        // reload the face list
        this.activity.viewModel.loadFaceData(LocationUtils.getProjectCode(), LocationUtils.getPhone());
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // delete button of an item: ask for confirmation first
        if (view.getId() == R.id.delete_lin) {
            // The item position and mode 1 go to FaceActionClickListener, so the confirmed action
            // knows which row to act on; other child views do nothing.
            DialogUtils.createConfirmDialog(this.activity, "\u786e\u8ba4\u5220\u9664\u8be5\u4eba\u8138\u6570\u636e\uff1f",
                    new FaceActionClickListener(this.activity, position, 1));
        }
    }
}
