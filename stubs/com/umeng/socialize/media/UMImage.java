package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng share (not served): a picture to share, from the app's resources or a URL. */
public class UMImage extends BaseMediaObject {
    public final int resId;

    public UMImage(Context context, int resId) {
        super(null);
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.resId = 0;
    }
}
