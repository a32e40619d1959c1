package codec;

/**
 * Stand-in for the Alipay security SDK's string encoder (not served). Its scheme is the SDK's own and is not
 * rebuilt: encoding is refused.
 */
public class StringCodec {
    public static String encode(String text) {
        throw new UnsupportedOperationException("the security SDK's string codec is not available");
    }
}
