/*
 * Builds each guide page as a new center-cropped ImageView from a drawable id, adds it to the
 * pager, and removes it again when the pager lets the page go.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The guide's pages: one full-screen picture each.
 */
public class GuideViewPagerAdapter extends PagerAdapter {

	private final int[] drawableIds;
	private final Context context;

	public GuideViewPagerAdapter(int[] drawableIds, Context context) {
		this.drawableIds = drawableIds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return drawableIds.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the page view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(drawableIds[position]);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the ImageView that instantiateItem returned.
		container.removeView((View) object);
	}
}
