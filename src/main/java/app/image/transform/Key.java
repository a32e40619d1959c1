/*
 * Defines a cache key: value equality, a matching hash, and the ability to feed its identity into
 * a digest for disk cache keys.
 */
package app.image.transform;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    public boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
