package share;

/**
 * Sets up sharing before a page offers it. The share SDK is a plain stand-in here (see
 * stubs/com/umeng/socialize), which needs no platform keys, so there is nothing to register.
 */
public final class ShareConfig {

    private ShareConfig() {
    }

    public static void init() {
    }
}
