/*
 * Turns a byte array into text: toString writes the array's length as a two-byte little-endian
 * short, appends the bytes, and encodes the result with ByteCodec.DEFAULT.
 */
package app.alvalio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import serial.ByteCodec;

public final class BinaryPayload {

    public byte[] bytes = new byte[0];

    public BinaryPayload() {
    }

    @Override
    public final String toString() {
        ByteCodec base64 = ByteCodec.DEFAULT;
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The cast keeps only the low 16 bits of the length, so arrays of 65536 bytes or more get
        // a prefix that does not match their size.
        buffer.putShort((short) bytes.length);
        buffer.put(bytes);
        byte[] headerBytes = buffer.array();
        return base64.encodeToString(headerBytes);
    }

}
