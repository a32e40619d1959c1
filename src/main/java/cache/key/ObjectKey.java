package cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import app.image.transform.Key;

/**
 * Cache key wrapping any non-null object; equals and hashCode delegate to that object.
 */
public final class ObjectKey
        implements Key {
    public final Object object;

    public ObjectKey(Object paramObject) {
        // A null argument throws NullPointerException here rather than on later use.
        object = Objects.requireNonNull(paramObject, "Argument must not be null");
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject instanceof ObjectKey) {
            paramObject = (ObjectKey) paramObject;
            return object.equals(((ObjectKey) paramObject).object);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest paramMessageDigest) {
        // The disk key comes from toString(), so equal objects need equal strings, and different
        // objects with the same string share a disk entry.
        paramMessageDigest.update(object.toString().getBytes(Key.CHARSET));
    }
}
