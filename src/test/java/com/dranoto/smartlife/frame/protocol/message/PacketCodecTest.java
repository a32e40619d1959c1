/*
 * Checks PacketCodec's frames: two header bytes, a four-byte big-endian payload length, then the
 * JSON with each byte XORed with 0xFF (gzipped in the second test) and a sign over the data.
 * Encoding is checked by decoding back, and malformed frames decode to null.
 */
package com.dranoto.smartlife.frame.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranoto.smartlife.codec.SignUtils;
import com.dranoto.smartlife.frame.api.model.SidList;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

/** The Lope server messages' frame: header, length, scrambled (or gzipped) JSON, signed data. */
public class PacketCodecTest {

    @Test
    public void encodesASignedEnvelopeInAScrambledFrameThatDecodesBack() {
        SidList data = new SidList();
        data.sids = Arrays.asList("L1001", "L1002");
        RequestEnvelope envelope = new RequestEnvelope();
        envelope.id = "tx1";
        envelope.data = data;

        // The two strings passed here are the same ones SignUtils.sign takes to sign the data.
        byte[] frame = PacketCodec.encode(envelope, "lope_sdk", "secret");

        assertEquals((byte) 0xC2, frame[0]);
        assertEquals((byte) 0x20, frame[1]);
        // The length excludes the six header bytes.
        assertEquals(frame.length - 6, ByteBuffer.wrap(frame, 2, 4).getInt());
        // The first payload byte is '{' XORed with 0xFF, so the JSON is scrambled byte by byte and
        // not compressed.
        assertEquals((byte) ('{' ^ 0xFF), frame[6]);
        JsonObject decoded = PacketCodec.decode(frame).getAsJsonObject();
        assertEquals("tx1", decoded.get("id").getAsString());
        assertEquals("L1002", decoded.getAsJsonObject("data").getAsJsonArray("sids").get(1).getAsString());
        // The sign matches one computed over the data object alone, without the id.
        assertEquals(SignUtils.sign("lope_sdk", "secret", decoded.getAsJsonObject("data")), decoded.get("sign").getAsString());
    }

    @Test
    public void decodesAGzippedScrambledFrameAndRefusesMalformedOnes() throws IOException {
        byte[] json = "{\"state\":{\"code\":2000000}}".getBytes(StandardCharsets.UTF_8);
        byte[] scrambled = new byte[json.length];
        for (int i = 0; i < json.length; i++) {
            scrambled[i] = (byte) (json[i] ^ 0xFF);
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Scrambles first, then gzips, and marks the frame with 0x30 in its second byte, where
        // encode wrote 0x20.
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(scrambled);
        }
        byte[] payload = zipped.toByteArray();
        byte[] frame = ByteBuffer.allocate(payload.length + 6).put((byte) 0xC2).put((byte) 0x30)
                .putInt(payload.length).put(payload).array();
        assertEquals(2000000, PacketCodec.decode(frame).getAsJsonObject().getAsJsonObject("state").get("code").getAsInt());

        byte[] otherVersion = frame.clone();
        otherVersion[0] = (byte) 0xC1;
        // A first byte of 0xC1 instead of 0xC2 is refused.
        assertNull(PacketCodec.decode(otherVersion));
        byte[] tooLong = frame.clone();
        // A length field one past the bytes present is refused.
        ByteBuffer.wrap(tooLong, 2, 4).putInt(payload.length + 1);
        assertNull(PacketCodec.decode(tooLong));
        // Five bytes, shorter than the six-byte header, are refused.
        assertNull(PacketCodec.decode(new byte[] {(byte) 0xC2, 0x20, 0, 0, 0}));
    }
}
