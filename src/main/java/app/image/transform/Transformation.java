/*
 * A cache key that can also turn one resource into another, given a context and two ints.
 */
package app.image.transform;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int i, int i2);
}
