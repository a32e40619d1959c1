/*
 * Frames JSON messages for the wire and back: a 6-byte header, then the payload. Byte 0 packs a
 * 2-bit flag and a 6-bit version, byte 1 carries compression and scramble bits, and bytes 2 to 5
 * hold the payload length big-endian. encode signs the envelope's data, serializes the whole
 * envelope, scrambles it and writes the header. decode checks the header, decompresses and
 * unscrambles as flagged, then parses UTF-8 JSON. Failed checks return null, except that encode
 * throws when the envelope has no data.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.JsonElement;
import com.dranoto.smartlife.config.AppConfig;
import com.dranoto.smartlife.codec.DigestUtils;
import com.dranoto.smartlife.codec.JsonUtils;
import com.dranoto.smartlife.codec.Scrambler;
import com.dranoto.smartlife.codec.SignUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class PacketCodec {

    public static JsonElement decode(byte[] buf) {
        // Anything shorter than the 2 flag bytes plus the 4 length bytes cannot hold a frame.
        if (buf == null || buf.length < 2 + 4) {
            return null;
        }

        byte flag = (byte) (buf[0] & 0xC0);
        byte version = (byte) (buf[0] & 0x3F);

        // 0xC0 keeps the top two bits and 0x3F the low six, so only a first byte of 0xC2 passes.
        if (flag != (byte) 0xC0 || version != 2) {
            return null;
        }

        // Bit 0x10 asks for decompression, and any of the top three bits (mask 0xE0) asks for
        // unscrambling.
        boolean gzipFlag = (buf[1] & 0x10) != 0;
        boolean enFlag = (buf[1] & 0xE0) != 0;

        ByteBuffer lenBuffer = ByteBuffer.wrap(buf, 2, 4);
        lenBuffer.order(ByteOrder.BIG_ENDIAN);
        int valLen = lenBuffer.getInt();

        // The declared length must fit after the header. For example, a 10-byte buffer allows at
        // most 4, and any bytes past that length are ignored.
        if (valLen < 0 || valLen > buf.length - (2 + 4)) {
            return null;
        }

        byte[] sec = new byte[valLen];
        System.arraycopy(buf, 6, sec, 0, valLen);

        // Decompression runs before unscrambling, so a sender that uses both must scramble first
        // and compress last.
        if (gzipFlag) {
            sec = DigestUtils.decompress(sec);
        }
        if (enFlag) {
            sec = Scrambler.unscramble(sec);
        }

        // A null or empty result from either step falls through to null.
        if (sec != null && sec.length > 0) {
            String payload = null;
            try {
                payload = new String(sec, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (payload != null && !payload.isEmpty()) {
                if (AppConfig.DEBUG) {
                    System.out.println("unclose: " + payload);
                }

                JsonElement json = null;
                try {
                    json = JsonUtils.parse(payload);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                return json;
            }
        }

        return null;
    }

    /**
     * Encodes as UTF-8 and scrambles the bytes; an empty string yields null.
     */
    private static byte[] toBytes(String payload) {
        byte[] val = null;
        try {
            val = payload.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (val != null && val.length > 0) {
            return Scrambler.scramble(val);
        }
        return null;
    }

    public static byte[] encode(RequestEnvelope reqEnv, String appKey, String appSecret) {
        RespBase respBase = reqEnv.data;
        // Signing needs the data object, so a missing one throws instead of returning null.
        if (respBase == null) {
            throw new RuntimeException("fatal error.");
        }

        JsonElement o = JsonUtils.toJsonTree(respBase);
        if (o == null) {
            return null;
        }

        // The signature covers only the data tree, not id or client. It is stored on the envelope
        // before the whole envelope is serialized, so it travels inside the payload.
        String sign = SignUtils.sign(appKey, appSecret, o.getAsJsonObject());
        if (sign == null || sign.trim().isEmpty()) {
            return null;
        }

        reqEnv.sign = sign;

        String payload = JsonUtils.toJson(reqEnv);
        if (payload == null || payload.isEmpty()) {
            return null;
        }

        if (AppConfig.DEBUG) {
            System.out.println("enclose: " + payload);
        }

        byte[] val = null;
        try {
            val = payload.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (val == null || val.length <= 0) {
            return null;
        }

        byte[] sec = toBytes(payload);
        if (sec == null) {
            return null;
        }

        int total = 2 + 4 + sec.length;
        // Refuses frames over 524288 bytes, counting the 6 header bytes.
        if (total > 512 * 1024) { // too big.
            return null;
        }

        byte[] buffer = new byte[total];
        // 0xC0 flag bits with version 2, which is exactly what decode accepts.
        buffer[0] = (byte) 0xC2; // flag + version

        byte val1 = (byte) 0x00;
        byte version = (byte) 0x00;
        val1 = (byte) (val1 | version);
        // 0x20 lies inside decode's 0xE0 mask and outside 0x10, so the receiver unscrambles
        // without decompressing. OR-ing the zero val1 leaves it 0x20.
        buffer[1] = (byte) 0x20; // scrambled flag
        buffer[1] = (byte) (buffer[1] | val1);

        // Writes sec.length big-endian into bytes 2 to 5 through an int view of that window; for
        // example, 300 becomes 00 00 01 2C.
        ByteBuffer lenBuffer = ByteBuffer.wrap(buffer, 2, 4);
        lenBuffer.order(ByteOrder.BIG_ENDIAN);
        IntBuffer intBuf = lenBuffer.asIntBuffer();
        intBuf.put(sec.length);

        System.arraycopy(sec, 0, buffer, 6, sec.length);
        return buffer;
    }
}
