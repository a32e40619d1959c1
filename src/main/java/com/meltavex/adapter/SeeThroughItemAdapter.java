/*
 * Shows pictures in a grid of 80 dp square, center-cropped cells. Each path is appended to a fixed
 * server root and loaded through the shared Universal Image Loader with disk caching and a
 * fallback drawable.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meltavex.owner.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The pictures of a move-out pass (paths on the work-order server), in a grid.
 */
public class SeeThroughItemAdapter extends BaseAdapter {

	private final Context context;
	private final List<String> pictures;
	/**
	 * The fallback drawable is shown both when loading fails and when the address is empty.
	 */
	private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
			.showImageOnFail(R.drawable.ganjiatu).showImageForEmptyUri(R.drawable.ganjiatu).build();

	public SeeThroughItemAdapter(Context context, List<String> pictures) {
		this.context = context;
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty grid.
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused; any other view is replaced by a new one.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// This is 80 dp in pixels; at density 3.0 it becomes 240.
		int size = (int) (80 * context.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The path is appended as it stands, and String.concat throws on a null path.
		ImageLoader.getInstance().displayImage("http://203.0.113.10:8010".concat(pictures.get(position)), image, options);
		return image;
	}
}
