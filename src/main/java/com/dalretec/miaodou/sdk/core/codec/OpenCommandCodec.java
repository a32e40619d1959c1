package com.dalretec.miaodou.sdk.core.codec;

import java.nio.charset.StandardCharsets;

/**
 * Builds the open command sent to a Miaodou lock: 0xA5, the link (1 BLE, 0 serial), the payload's
 * length (two bytes, big-endian), the payload, and the XOR of all bytes before it. The payload is
 * the key's fields as text joined by "|": tag, SSID, hashed id, id2, validity, password, the
 * return string and the time in seconds.
 */
public class OpenCommandCodec {
    public static final int HEADER = 0xA5;

    private final String key;
    private final String ssid;
    private final boolean ble;

    public OpenCommandCodec(String key, String ssid, boolean ble) {
        this.key = key;
        this.ssid = ssid;
        this.ble = ble;
    }

    public byte[] buildCommand(String hashedId, String id2, String time, String password, String ret, long millis) {
        String text = key + "|" + ssid + "|" + hashedId + "|" + id2 + "|" + time + "|" + password + "|" + ret
                + "|" + millis / 1000;
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[payload.length + 5];
        frame[0] = (byte) HEADER;
        frame[1] = (byte) (ble ? 1 : 0);
        frame[2] = (byte) ((payload.length >> 8) & 0xFF);
        frame[3] = (byte) (payload.length & 0xFF);
        System.arraycopy(payload, 0, frame, 4, payload.length);
        byte check = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }
}
