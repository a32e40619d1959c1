package imageselect;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.meltavex.owner.ui.image_select.SelectPicActivity;

import java.util.ArrayList;

/**
 * Reads the paths of the device's pictures, newest first, off the main thread and shows them in
 * the picker's grid after its first cell, the camera entry ("camera_default").
 */
public final class LoadImagesTask extends AsyncTask<Void, Void, ArrayList<String>> {
    public final SelectPicActivity activity;

    public LoadImagesTask(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> paths = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    @Override
    protected final void onPostExecute(ArrayList<String> paths) {
        activity.imageList.clear();
        activity.imageList.add("camera_default");
        activity.imageList.addAll(paths);
        activity.picAdapter.notifyDataSetChanged();
    }
}
