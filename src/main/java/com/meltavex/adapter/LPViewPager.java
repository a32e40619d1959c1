package com.meltavex.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * The home banner's pager, whose page turns take the time setSpeed gives.
 */
public class LPViewPager extends ViewPager {

	public LPViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Each page turn takes this many milliseconds. */
	public void setSpeed(final int duration) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, new Scroller(getContext(), (Interpolator) null) {
				@Override
				public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
					super.startScroll(startX, startY, dx, dy, duration);
				}
			});
		} catch (ReflectiveOperationException e) {
			// the pager keeps its own speed
		}
	}
}
