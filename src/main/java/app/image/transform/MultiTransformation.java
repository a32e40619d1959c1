/*
 * Chains several transformations into one, applying them in the given order and feeding all their
 * keys into the same digest. Equality and hash come from the list, so two chains match only when
 * they have equal steps in the same order.
 */
package app.image.transform;

import android.content.Context;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation<T> implements Transformation<T> {
    /**
     * Fixed-size list backed by the constructor's array. The constructor rejects an empty array.
     */
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformations);
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Object transformation : this.transformations) {
            ((Transformation) transformation).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int i, int i2) {
        // Tracks the latest output. The caller's original resource is never recycled here, only
        // intermediate results.
        Resource resource2 = resource;
        for (Object transformation : this.transformations) {
            Resource transform = ((Transformation) transformation).transform(context, resource2, i, i2);
            // An intermediate result is recycled once the next step replaces it. It is kept when
            // it is the original input or when the step returned it unchanged. For steps A then B,
            // A's output is freed after B produces a new resource.
            if (resource2 != null && !resource2.equals(resource) && !resource2.equals(transform)) {
                resource2.recycle();
            }
            resource2 = transform;
        }
        return resource2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
