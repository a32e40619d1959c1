/*
 * Turns a bitmap resource into a byte-array resource by compressing it to JPEG at quality 100 in
 * memory. The input resource is recycled right after compression, so callers must not use it
 * afterwards.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import app.image.transform.Options;

import java.io.ByteArrayOutputStream;

public final class BitmapTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final int quality = 100;
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole encoded image is held in memory before it is copied out by toByteArray.
        resource.get().compress(format, quality, bos);
        resource.recycle();
        return new BytesResource(bos.toByteArray());
    }
}
