/*
 * Handles clicks in the image grid of the message screen and receives a picked file. Tapping the
 * delete control removes that image. Tapping view or add calls showPermssionDialog with false, and
 * tapping take calls it with true. accept stores the received File's path on the activity.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.R;
import app.adapter.BaseQuickAdapter;
import android.view.View;

import java.io.File;
import io.reactivex.functions.Consumer;

public final class PublishButlerMsgListener implements BaseQuickAdapter.OnItemChildClickListener, Consumer {
    public final PublishButlerMsgActivity activity;
    public PublishButlerMsgListener(PublishButlerMsgActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id != R.id.item_grid_images_2) {
            switch (id) {
                case R.id.viewImage:
                case R.id.addImage:
                    activity.showPermssionDialog(false);
                    break;
                case R.id.takeImage:
                    activity.showPermssionDialog(true);
                    break;
                default:
                    break;
            }
        } else {
            // remove the picked image and bring back the add items
            activity.imageList.remove(position);
            // When canAddImage is false, the add and take items are appended again and the flag is
            // set, so later removals do not add them a second time.
            if (!activity.canAddImage) {
                activity.canAddImage = true;
                activity.imageList.add(activity.addBean);
                activity.imageList.add(activity.takeBean);
            }
            activity.imageAdapter.setNewData(activity.imageList);
        }
    }

    @Override
    public final void accept(Object value) {
        File file = (File) value;
        activity.imagePath = file.getPath();
    }

}
