/*
 * Loads an image file from local storage into an ImageView through Universal Image Loader, using
 * one set of display options shared by every call, and turns the view's background white once a
 * load finishes.
 */
package com.meltavex.view.imageselect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class Util {
	static DisplayImageOptions opts;
	static{
		 // Built once when the class loads: images are scaled to the exact target size, decoded as
		 // RGB_565 (two bytes per pixel, no alpha), and kept out of the memory cache.
		 opts = new DisplayImageOptions.Builder()
		   .imageScaleType(ImageScaleType.EXACTLY)
		   .bitmapConfig(Bitmap.Config.RGB_565)
		   .cacheInMemory(false)
		   .build();
	}
	public static void diaplayImage(final BaseAdapter baseAdapter, ImageLoader imageLoader, String path, final ImageView imageView, float imageDiameter){
		// The loader takes URIs rather than plain paths, so the path is prefixed with the file
		// scheme.
		imageLoader.displayImage("file://"+path, imageView,opts,new SimpleImageLoadingListener(){
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				imageView.setBackgroundColor(Color.WHITE);
			}
		});
	}
}
