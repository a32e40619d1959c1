/*
 * Builds the whole screen in code: a black ViewPager whose adapter makes one ImageView per URL
 * from the intent's "images" array, loads it through the shared Universal Image Loader instance,
 * and closes the activity when any page is tapped.
 */
package com.meltavex.widget.viewimage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The pictures given as "images", full screen, one page each, opening at "showIndex"; a tap
 * closes them.
 */
public class ViewImagesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String[] images = getIntent().getStringArrayExtra("images");
		ViewPager pager = new ViewPager(this);
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// A missing extra gives an empty pager rather than a crash.
				return images == null ? 0 : images.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ViewImagesActivity.this);
				ImageLoader.getInstance().displayImage(images[position], image);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing the page view here pairs with addView in instantiateItem, since
				// isViewFromObject treats the view itself as the page key.
				container.removeView((View) object);
			}
		});
		// Set before setContentView; ViewPager clamps an index past the end to the last page.
		pager.setCurrentItem(getIntent().getIntExtra("showIndex", 0));
		setContentView(pager);
	}
}
