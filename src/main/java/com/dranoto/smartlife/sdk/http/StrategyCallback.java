package com.dranoto.smartlife.sdk.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The outcome of one HTTP request: the body of a 2xx reply, another status, or a transport error.
 */
public abstract class StrategyCallback {

    public abstract void onSuccess(byte[] body);

    public abstract void onFailure();

    public abstract void onError();

    /** Reads a stream to its end and closes it; null gives an empty array. */
    public static byte[] readStream(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
