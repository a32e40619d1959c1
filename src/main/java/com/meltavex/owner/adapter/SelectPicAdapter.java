/*
 * Adapts a grid for picking pictures, where cell 0 acts as a camera entry and the other cells are
 * selectable images from paths. getView binds each cell, stores its position in the toggle's tag
 * and sets the toggle from selectedPaths. onClick reads that tag back and updates the
 * SelectPicActivity's selectedList, enforcing its maxCapacity and refreshing its count text. The
 * listener must be a SelectPicCallback, since onClick reaches the activity through it.
 */
package com.meltavex.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import imageselect.SelectPicCallback;

import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;

import java.util.ArrayList;

public final class SelectPicAdapter extends BaseAdapter implements
        View.OnClickListener {

    public Context context;

    public ArrayList<String> paths;

    /**
     * Consulted only in getView to decide each toggle's checked state; onClick edits the
     * activity's selectedList instead.
     */
    public ArrayList<String> selectedPaths;

    public OnPicSelectListener listener;
    public DisplayMetrics metrics;

    /**
     * The context must be an Activity, since its window manager fills metrics here; any other
     * context type makes the cast throw.
     */
    public SelectPicAdapter(Context context, ArrayList<String> paths,
                            ArrayList<String> selectedPaths) {
        this.context = context;
        this.paths = paths;
        this.selectedPaths = selectedPaths;
        metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectPicViewHolder holder = null;
        // Reuses convertView with the holder stored in its tag, so inflation and view lookups
        // happen once per cell view.
        if (view == null) {
            holder = new SelectPicViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.select_pic_grid_item, parent, false);
            holder.image = (ImageView) view
                    .findViewById(R.id.select_pic_image
                    );
            holder.checkBox = (ToggleButton) view
                    .findViewById(R.id.select_pic_tag);
            view.setTag(holder);
        } else {
            holder = (SelectPicViewHolder) view.getTag();
        }
        // A position beyond paths falls back to the camera placeholder name; any path containing
        // "camera_default" gets the add-photo drawable instead of being loaded.
        String path = "camera_default";
        if (paths != null && paths.size() > position) {
            path = paths.get(position);
        }
        Object obj = holder.image.getTag();
        holder.image.setTag(path);
        if (path.contains("camera_default")) {
            holder.image.setImageResource(R.drawable.add_photo_morentupian);
        } else {
            ImageLoader.load(path, holder.image);
        }
        // The tag carries the position into onClick, which reads it back as an Integer.
        holder.checkBox.setTag(position);
        // The first cell's toggle takes a photo (onClick), and reads so.
        holder.checkBox.setTextOff(position == 0 ? "拍照" : "选择");
        holder.checkBox.setOnClickListener(this);
        boolean isSelected = false;
        if (selectedPaths != null && !selectedPaths.isEmpty()) {
            // A linear scan by string equality; with three selected paths, each cell costs at most
            // three comparisons.
            for (int i = 0; i < selectedPaths.size(); i++) {
                if (path.equals(selectedPaths.get(i))) {
                    isSelected = true;
                    break;
                }
            }
            if (isSelected) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setChecked(false);
        }
        return view;
    }

    public final class SelectPicViewHolder {
        public ImageView image;
        public ToggleButton checkBox;
    }

    @Override
    public void onClick(View view) {
        // A ToggleButton has already flipped its checked state when this runs, so isChecked below
        // is the new state.
        if (view instanceof ToggleButton) {
            ToggleButton cb = (ToggleButton) view;
            int position = (Integer) cb.getTag();
            // Clicks are ignored when paths or listener is null or the position is past the end of
            // paths.
            if (paths != null && listener != null && position < paths.size()) {
                String path = paths.get(position);
                boolean isChecked = cb.isChecked();
                SelectPicActivity activity = ((SelectPicCallback) listener).activity;
                if (position == 0) {
                    // 第一项是拍照入口，本身不保持选中
                    cb.setChecked(false);
                    // Full capacity blocks taking a photo; for example, with maxCapacity 9 and 9
                    // selected, only the toast appears.
                    if (activity.selectedList.size() >= activity.maxCapacity) {
                        Toast.makeText(activity, "只能选择" + activity.maxCapacity + "张图片",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        activity.saveStateHelper.takePhoto(102, new SelectPicCallback(activity));
                    }
                } else if (isChecked) {
                    // A full list undoes the toggle at once, so the cell never shows checked
                    // beyond maxCapacity.
                    if (activity.selectedList.size() >= activity.maxCapacity) {
                        cb.setChecked(false);
                        Toast.makeText(activity, "只能选择" + activity.maxCapacity + "张图片",
                                Toast.LENGTH_SHORT).show();
                    } else if (!activity.selectedList.contains(path)) {
                        activity.selectedList.add(path);
                        activity.doneCountText();
                    }
                } else if (activity.selectedList.contains(path)) {
                    // Removes only the first matching entry and then stops; the count text is
                    // refreshed after the removal.
                    ArrayList<String> selected = activity.selectedList;
                    for (int i = 0; i < selected.size(); i++) {
                        if (selected.get(i).equals(path)) {
                            selected.remove(i);
                            selected.trimToSize();
                            break;
                        }
                    }
                    activity.doneCountText();
                }
            }
        }
    }

    public interface OnPicSelectListener {
    }
}
