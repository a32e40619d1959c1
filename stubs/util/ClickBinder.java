package util;

/**
 * Stand-in for the location SDK's text decoder (SDK internals, not served). The SDK uses it on strings it
 * hides; they stay hidden, so decoding is refused.
 */
public class ClickBinder {
    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("hidden strings stay encoded");
    }
}
