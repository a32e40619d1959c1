package com.meltavex.owner.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;

/** Loads pictures into image views through Glide. */
public final class ImageLoader {

    /**
     * Part of every load's cache key: a new value (after the avatar was uploaded) loads pictures
     * again instead of showing the cached ones.
     */
    public static String uuid = UUID.randomUUID().toString();

    private ImageLoader() {
    }

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.signatureOf(new ObjectKey(uuid)))
                .into(imageView);
    }

    /** As {@link #load(String, ImageView)}, showing placeholder while loading and when the load fails. */
    public static void load(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.signatureOf(new ObjectKey(uuid)).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadImage(String url, int placeholder, ImageView imageView) {
        load(url, placeholder, imageView);
    }

    /** A drawable of the app into imageView. */
    public static void loadDrawable(Context context, int drawableId, ImageView imageView) {
        Glide.with(context).load(drawableId).into(imageView);
    }
}
