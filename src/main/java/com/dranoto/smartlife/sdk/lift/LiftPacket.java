package com.dranoto.smartlife.sdk.lift;

/**
 * The lift call the phone broadcasts: protocol version, device type (the app), the lift's
 * address, the broadcast value (big-endian, two bytes) and an XOR check byte. Null for an address
 * that is not six hex pairs.
 */
public final class LiftPacket {

    public static byte[] encode(String mac, int broadcast) {
        String[] parts = mac.split(":");
        if (parts.length != 6) {
            return null;
        }
        byte[] packet = new byte[11];
        packet[0] = (byte) Const.LIFT_PROTOCOL_VERSION_1;
        packet[1] = (byte) Const.DEV_TYPE_APP;
        try {
            for (int i = 0; i < 6; i++) {
                packet[2 + i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        packet[8] = (byte) ((broadcast >> 8) & 0xFF);
        packet[9] = (byte) (broadcast & 0xFF);
        byte check = 0;
        for (int i = 0; i < 10; i++) {
            check ^= packet[i];
        }
        packet[10] = check;
        return packet;
    }
}
