package com.amap.location.support.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/** Stand-in for the AMap location SDK's gzip helper (SDK internals, not served; its method keeps the SDK's name). */
public class GZipUtils {

    /** Gzips the data; null when it can't. */
    public static byte[] a(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data);
            gzip.close();
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
