package com.meltavex.owner.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.adapter.BaseViewHolder;

import m9.c_2;

public final class ImageTarget extends c_2<Drawable> {
    public final BaseViewHolder holder;

    public ImageTarget(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void g(Object obj) {
        Drawable resource = (Drawable) obj;
        ((ImageView) this.holder.findView(2131296800)).setImageDrawable(resource);
    }

    @Override
    public final void f(Drawable drawable) {
    }
}
