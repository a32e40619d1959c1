/*
 * Turns the gallery's item-selected callback into an end-of-fling callback: each selection, from a
 * settling fling or otherwise, calls the listener set through setOnEndFlingListener, and with none
 * set, selections are ignored.
 */
package com.meltavex.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * A gallery that tells its listener each time it comes to rest on an item.
 */
@SuppressWarnings("deprecation")
public class TosGallery extends Gallery {

	public interface OnEndFlingListener {
		void onEndFling(TosGallery view);
	}

	private OnEndFlingListener onEndFlingListener;

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This takes the gallery's own OnItemSelectedListener slot, so a later outside call to
		// setOnItemSelectedListener replaces it and onEndFling stops firing.
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (onEndFlingListener != null) {
					onEndFlingListener.onEndFling(TosGallery.this);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setOnEndFlingListener(OnEndFlingListener listener) {
		onEndFlingListener = listener;
	}
}
