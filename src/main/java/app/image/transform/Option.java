/*
 * Names a typed option by a non-empty string key, with a default value and a hook that writes the
 * option into a cache-key digest. Identity is the key alone, so two options with the same key are
 * equal whatever their defaults or updaters.
 */
package app.image.transform;

import android.text.TextUtils;
import java.security.MessageDigest;

public final class Option<T> {
    // leaves the digest unchanged
    public static final CacheKeyUpdater EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T defaultValue;
    public final String key;
    /**
     * Filled lazily by Options with the key's UTF-8 bytes. It is volatile so other threads see the
     * array once it is written.
     */
    public volatile byte[] keyBytes;
    public final CacheKeyUpdater<T> updater;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String str, T t, CacheKeyUpdater<T> cacheKeyUpdater) {
        // Rejects a null or zero-length key, since equality, hashing and the digest bytes all rest
        // on it.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.defaultValue = t;
        this.updater = cacheKeyUpdater;
    }

    /**
     * Uses EMPTY_UPDATER, so the value of an option built this way never affects disk cache keys.
     */
    public static <T> Option<T> of(String str, T t) {
        return new Option(str, t, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Option{key='").append(this.key).append('\'').append('}').toString();
    }
}
