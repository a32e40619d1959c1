package codec;

import android.util.Base64;

/** Stand-in for the location SDK's record encoder (SDK internals, not served): the bytes as Base64 text for the upload. */
public class ByteEncoder {
    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
