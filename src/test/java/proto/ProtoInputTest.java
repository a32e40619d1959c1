/*
 * Writes a double as eight little-endian bytes followed by one byte. Checks that ProtoInput reads
 * the double exactly and then reads that byte as tag 8.
 */
package proto;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** Protobuf wire reads. */
public class ProtoInputTest {

    @Test
    public void readsADoubleAsEightLittleEndianBytes() {
        byte[] bytes = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).putDouble(39.9087).put((byte) 8).array();
        ProtoInput input = new ProtoInput(bytes, bytes.length);
        assertEquals(39.9087, input.readDouble(), 0);
        assertEquals(8, input.readTag());
    }
}
