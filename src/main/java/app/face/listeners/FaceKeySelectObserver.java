/*
 * LiveData observer for FaceKeySelectActivity. Mode 0 replaces keyList and hands it to the
 * adapter. Mode 1 ignores the value and shows a fixed success toast. Mode 2 and any other mode
 * show the value as a toast and assume it is a String.
 */
package app.face.listeners;

import android.view.View;

import androidx.lifecycle.Observer;


import com.meltavex.owner.ui.face_collection.FaceKeySelectActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.List;

public final class FaceKeySelectObserver implements Observer {

    public final int mode;

    public final FaceKeySelectActivity activity;

    public FaceKeySelectObserver(FaceKeySelectActivity faceKeySelectActivity, int n) {
        this.mode = n;
        this.activity = faceKeySelectActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                ToastUtil.showMessageAsync((String)object);
                return;
            }
            case 2: {
                ToastUtil.showMessageAsync((String)object);
                return;
            }
            case 1: {
                ToastUtil.showMessageAsync("\u5f00\u95e8\u6210\u529f\uff01");
                return;
            }
            case 0:
                break;
        }
        List list = (List)object;
        activity.keyList.clear();
        // rootLayout is visible only when the list is null or empty, so it acts as the empty-state
        // view.
        if (list != null && list.size() > 0) {
            activity.keyList.addAll(list);
            activity.binding.rootLayout.setVisibility(View.GONE);
        } else {
            activity.binding.rootLayout.setVisibility(View.VISIBLE);
        }
        activity.adapter.setNewData(activity.keyList);
    }
}
