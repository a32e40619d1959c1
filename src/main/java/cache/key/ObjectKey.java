/*
 * Wraps any non-null object as a cache key. Equality and hash come from the wrapped object, and
 * the disk-cache digest receives the bytes of its toString() encoded in Key.CHARSET.
 */
package cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import app.image.transform.Key;

public final class ObjectKey
        implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected up front, so the other methods can dereference object without checks.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            // Any argument that is not an ObjectKey, null included, is unequal.
            return object.equals(((ObjectKey) other).object);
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
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString() feeds the digest, so objects that print alike share a disk key even when
        // equals says they differ.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }
}
