/*
 * Shows a grid of images from an array of address strings, loading each through a Universal Image
 * Loader instance supplied by the caller. Each cell holds an image view and a progress bar.
 * getView shows the bar, starts an asynchronous load and hands the bar to a PicImageLoadListener,
 * which hides it when the load fails or completes. With concatBaseUrl set, non-empty entries get a
 * fixed base address prefixed before loading.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class PicGridAdapter extends BaseAdapter{
    private Context context;
    private String[] data;
    /**
     * Shared by all getView calls and reassigned on each, so it only names the cell currently
     * being bound; each listener keeps its own reference to its bar.
     */
    private ViewHolder holder;
    private ImageLoader loader;
    private boolean concatBaseUrl;
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(false)
            .build();

    public PicGridAdapter(Context context, String[] data, ImageLoader loader) {
        this.context = context;
        this.data = data;
        this.loader = loader;
    }



    /**
     * The other constructor leaves concatBaseUrl false, so addresses are used exactly as given.
     */
    public PicGridAdapter(Context context, String[] data,ImageLoader loader, boolean concatBaseUrl) {
        this.context = context;
        this.data = data;
        this.loader = loader;
        this.concatBaseUrl = concatBaseUrl;
    }
 
    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public String getItem(int position) {
        return data == null ? null : data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = View.inflate(context,R.layout.image_grid_item,null);
        holder = new ViewHolder();
        holder.iv = (ImageView) convertView.findViewById(R.id.detailImageView);
        holder.pb = (ProgressBar) convertView.findViewById(R.id.pb_load_pic);
        convertView.setTag(holder);
      } else {
        holder =(ViewHolder) convertView.getTag();
        // A recycled cell's bar was hidden by its last finished load, so it is shown again before
        // the new load starts.
        if (holder.pb != null)
            holder.pb.setVisibility(View.VISIBLE);
      }
        // data is indexed directly here, unlike getItem; getCount returns 0 for a null array, so
        // no position is requested in that case.
        loader.displayImage(getImageUrl(data[position]),holder.iv,options,new PicImageLoadListener(holder.pb));
    	return convertView;
    }

    private String getImageUrl(String url){
        return concatBaseUrl && !StringUtil.isNull(url) ? "http://community.example".concat(url): url;
    }
    
    private class ViewHolder
    {
        ImageView iv;
        ProgressBar pb;
    }
    
    private class PicImageLoadListener implements ImageLoadingListener{
		private View hideView;
    	public PicImageLoadListener(View hideView) {
			super();
			this.hideView = hideView;
		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			
		}
		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			if (hideView != null)
				hideView.setVisibility(View.GONE);
		}
		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (hideView != null)
				hideView.setVisibility(View.GONE);
		}
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			
		}
    }
  }
