/*
 * Checks the open command frame that MDKeyProtocol builds from a filled MDVirtualKey, and how it
 * parses a lock's answer bytes by their first byte and length.
 */
package com.dalretec.miaodou.sdk.core.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalretec.miaodou.sdk.common.util.KeyHashUtils;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Java side of the Miaodou open protocol: the open command's frame and a lock's answer. */
@RunWith(RobolectricTestRunner.class)
public class MDKeyProtocolTest {

    @Test
    public void buildsTheOpenCommandFrameFromTheKey() {
        MDVirtualKey key = new MDVirtualKey();
        key.server_id = "M2001";
        key.id2 = "S9";
        key.server_ssid = "AB";
        key.time = "20301231";
        key.dataPassword = "pw";
        key.type = MDVirtualKey.BLE_TYPE_CSR;

        // The time is passed in milliseconds and the payload carries it in seconds: 1700000000123
        // becomes 1700000000.
        byte[] frame = MDKeyProtocol.getInstance().buildOpenCommand(key, "", 1700000000123L);

        // Fields joined by "|": the ssid "AB" as its hex bytes 4142, a hash of server_id plus id2,
        // then id2, key.time, dataPassword, an empty field and the seconds.
        String payload = "MD|4142|" + KeyHashUtils.hash("M2001S9") + "|S9|20301231|pw||1700000000";
        // Frame layout: a fixed first byte, a type byte, a two-byte big-endian payload length, the
        // UTF-8 payload, then a check byte equal to the XOR of every byte before it.
        assertEquals(0xA5, frame[0] & 0xFF);
        assertEquals(1, frame[1]);
        assertEquals(payload.length(), ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF));
        assertEquals(payload, new String(frame, 4, frame.length - 5, StandardCharsets.UTF_8));
        byte check = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        assertEquals(check, frame[frame.length - 1]);

        key.type = MDVirtualKey.BLE_TYPE_CJ;
        // A CJ key gets 0 in the type byte, where a CSR key gets 1.
        assertEquals(0, MDKeyProtocol.getInstance().buildOpenCommand(key, "", 0L)[1]);
    }

    @Test
    public void readsTheLocksAnswer() {
        MDKeyProtocol protocol = MDKeyProtocol.getInstance();
        MDVirtualKey key = new MDVirtualKey();
        assertEquals("0", protocol.parseKeyResult(answer(0x30, 17), key));
        assertTrue(protocol.isResponseValid());
        assertEquals("7", protocol.parseKeyResult(answer(0x37, 17), key));
        // A 20-byte answer still yields its result digit but marks the response invalid, where a
        // 17-byte one left it valid.
        assertEquals("2", protocol.parseKeyResult(answer(0x32, 20), key));
        assertFalse(protocol.isResponseValid());
        // A first byte of 0 gives no result.
        assertNull(protocol.parseKeyResult(answer(0x00, 17), key));
        assertNull(protocol.parseResponse(null, "", "1C", ""));
    }

    private static byte[] answer(int result, int length) {
        byte[] answer = new byte[length];
        answer[0] = (byte) result;
        return answer;
    }
}
