package nativecore;

import core.CoreLocator;

/**
 * Stand-in for the location SDK's native core (a JNI library, not served). No native library is loaded, so
 * every call fails as a missing native method does.
 */
public class NativeCoreParams implements CoreLocator {

    public byte[] encrypt(byte[] data, int mode) {
        throw new UnsatisfiedLinkError("the location SDK's native core is not available");
    }

    public long getLong(String key) {
        throw new UnsatisfiedLinkError("the location SDK's native core is not available");
    }
}
