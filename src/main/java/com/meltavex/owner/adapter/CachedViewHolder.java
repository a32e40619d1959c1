/*
 * Caches an item's child views by id so findViewById runs once per id for each holder; the
 * SparseArray starts empty and is filled lazily by getView.
 */
package com.meltavex.owner.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 这里通过绑定itemView，通过RecyclerView.Adapter这里传入的ViewHolder加载进来
 * 退后的的getView，通过id寻找指定模块
 * */
public final class CachedViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;

    public final <T extends View> T getView(int id) {
        View value = this.views.get(id);
        // An id the layout lacks stores null, so that id is searched again on every call.
        if (value == null) {
            value = this.itemView.findViewById(id);
            this.views.put(id, value);
        }
        return (T)value;
    }

    public CachedViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }
}
