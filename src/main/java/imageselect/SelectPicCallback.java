package imageselect;

import com.meltavex.owner.adapter.SelectPicAdapter;
import com.meltavex.owner.ui.image_select.SelectPicActivity;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * The picker grid's listener. As the camera's callback it is handed the file the camera app is
 * to write, which onActivityResult then reads back as the new pick.
 */
public final class SelectPicCallback implements SelectPicAdapter.OnPicSelectListener, Consumer<File> {
    public final SelectPicActivity activity;

    public SelectPicCallback(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(File file) {
        activity.currentPicPath = file.getPath();
    }
}
