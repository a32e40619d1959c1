package security;

import java.security.SecureRandom;

public final class RandomSource {
    /**
     * Volatile so a thread on the unlocked path sees a fully built instance.
     */
    public static volatile SecureRandom instance;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Lazily creates and returns the shared random number generator.
     * @return the shared {@link SecureRandom} instance
     */
    public static SecureRandom getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (RandomSource.class) {
            // Checked again under the lock because another thread may have created it while this
            // one waited.
            if (instance == null) {
                instance = new SecureRandom();
            }
            return instance;
        }
    }

    /**
     * Constructs a byte array containing exactly one byte.
     * @param b byte to wrap into a byte array.
     * @return a byte array containing `b` as the sole byte.
     */
    public static byte[] wrapByte(byte b) {
        return new byte[] {b};
    }
}
