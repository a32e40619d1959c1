/*
 * Adapts a list of picture paths for a grid, one 80dp square cell per entry. An entry equal to ADD
 * draws the add picture with no delete button; any other path is drawn through Util.diaplayImage
 * and gets a delete button in its top end corner. Deleting asks the listener to remove the
 * picture, then puts ADD back at the end while the list is below maxCount.
 */
package com.meltavex.view.imageselect;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meltavex.owner.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The pictures picked for a form, in a grid: each with a delete button, and while there is room a
 * last cell "baoshi_image" that adds more (the grid's item click handles it).
 */
public class SelectedPicAdapter extends BaseAdapter {

	/** Told which picture to take out of the list. */
	public interface ONItemDeleteListener {
		void onDelete(int index);
	}

	private static final String ADD = "baoshi_image";

	private final Context context;
	/**
	 * Held, not copied: the caller and the delete handler both change this list, and the grid
	 * follows it on notifyDataSetChanged.
	 */
	private final List<String> list;
	private final ONItemDeleteListener listener;
	private final int maxCount;

	public SelectedPicAdapter(Context context, List<String> list, ONItemDeleteListener listener, int maxCount) {
		this.context = context;
		this.list = list;
		this.listener = listener;
		this.maxCount = maxCount;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 80dp in pixels; for example, a density of 2 gives 160px.
		int size = (int) (80 * context.getResources().getDisplayMetrics().density);
		FrameLayout cell = new FrameLayout(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.addView(image, new FrameLayout.LayoutParams(size, size));
		String path = list.get(position);
		if (ADD.equals(path)) {
			image.setImageResource(R.drawable.ganjiatu);
			return cell;
		}
		Util.diaplayImage(this, ImageLoader.getInstance(), path, image, size);
		ImageView delete = new ImageView(context);
		delete.setImageResource(R.drawable.btn_shanchu);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDelete(position);
				// Runs after the listener, so it sees the list as the listener left it; with
				// maxCount 9, if the list drops to eight pictures, ADD is appended as the ninth
				// entry.
				if (list.size() < maxCount && !list.contains(ADD)) {
					list.add(ADD);
				}
				notifyDataSetChanged();
			}
		});
		cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		return cell;
	}
}
