package imageselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.owner.utils.UploadPhotoCache;

import java.io.File;

/**
 * Action 0 (the done count) hands the picked paths back under "dataList" and closes the picker;
 * any other action (the back button) closes it without a result.
 */
public final class SelectPicClickListener implements View.OnClickListener {
    public final SelectPicActivity activity;
    public final int action;

    public SelectPicClickListener(SelectPicActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("dataList", activity.selectedList);
                intent.putExtras(bundle);
                // Pairs with the retain calls in onCreate, one release per selected path.
                for (String pic : activity.selectedList) {
                    UploadPhotoCache.release(new File(pic), false);
                }
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
