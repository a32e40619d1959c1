/*
 * Holds chosen option values in a map keyed by Option and acts as a cache key itself. A lookup
 * falls back to the option's default when no value is stored. The digest update walks every stored
 * entry and lets each option's updater write its key bytes and value.
 */
package app.image.transform;

import java.security.MessageDigest;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    public final <T> T getValue(Option<T> option) {
        // containsKey is checked first, so an option explicitly stored as null returns null rather
        // than its default.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are visited in the map's internal index order, and the digest depends on that
        // order.
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.CacheKeyUpdater updater = option.updater;
            // Caches the encoded key on the Option so later digests skip the encoding. Two threads
            // racing here both write equal bytes.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Options{values=").append(this.values).append('}').toString();
    }

    public final void putAll(Options options) {
        // Copies every entry from the other options. Keys already present take the incoming
        // values.
        this.values.putAll((SimpleArrayMap) options.values);
    }
}
