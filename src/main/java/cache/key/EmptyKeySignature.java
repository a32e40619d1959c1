/*
 * Cache key that adds nothing to the disk-cache digest and prints as "EmptySignature", shared
 * through one static INSTANCE.
 */
package cache.key;

import java.security.MessageDigest;

import app.image.transform.Key;

public final class EmptyKeySignature
        implements Key {
    public static final EmptyKeySignature INSTANCE = new EmptyKeySignature();

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    /**
     * Leaving the digest untouched means this key has no effect on the resulting hash.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
