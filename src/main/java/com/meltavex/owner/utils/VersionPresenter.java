/*
 * Glide BitmapTransformation that redraws the source through a clamped BitmapShader inside a
 * rounded rectangle, leaving the corners outside the curve unpainted. The disk cache key includes
 * the rounded pixel radius, so results for different radii are cached apart.
 */
package com.meltavex.owner.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Draws the source bitmap with rounded corners. radius is static and holds the value of the most
 * recently constructed instance; each instance draws with its own radius.
 */
public final class VersionPresenter extends BitmapTransformation {

    public static float radius = 0f;

    private final float cornerRadius;

    /**
     * @param radius dp
     */
    public VersionPresenter(int radius) {
        // Converts dp to pixels using the system density; for example, 8dp at density 3 gives
        // 24px.
        this.cornerRadius = Resources.getSystem().getDisplayMetrics().density * radius;
        VersionPresenter.radius = this.cornerRadius;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, 24.4px rounds to 24, so radii that round to the same value share a cache
        // key.
        String id = VersionPresenter.class.getName() + Math.round(cornerRadius);
        messageDigest.update(id.getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // The output keeps the source's size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if(bitmap == null){
            // Falls back to a new bitmap when the pool returns none.
            bitmap = Bitmap.createBitmap(toTransform.getWidth(),toTransform.getHeight(),Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

}
