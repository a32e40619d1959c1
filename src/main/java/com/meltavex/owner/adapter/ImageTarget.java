/*
 * A Glide target that puts a loaded drawable into the grid image view of the given holder. Because
 * no size is passed, CustomTarget requests the original size.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.adapter.BaseViewHolder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends CustomTarget<Drawable> {
    public final BaseViewHolder holder;

    public ImageTarget(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        ((ImageView) this.holder.findView(R.id.item_grid_images_1)).setImageDrawable(resource);
    }

    /**
     * Clearing does nothing, so the image view keeps its last drawable when Glide releases the
     * load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
