package com.dranoto.smartlife.codec;

/**
 * Scrambler
 */
public final class Scrambler {
    private static final Inverter inverter = new Inverter();

    /**
     * Scramble
     *
     * @param bytes Bytes array
     * @return Bytes array
     */
    public static byte[] scramble(byte[] bytes) {
        // Null and empty input come back as the same reference, without copying.
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        // XOR with 0xff flips every bit, so scramble and unscramble are the same operation and
        // applying it twice restores the input.
        return inverter.invert(bytes);
    }

    /**
     * Unscramble
     *
     * @param bytes Bytes array
     * @return Bytes array
     */
    public static byte[] unscramble(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        return inverter.invert(bytes);
    }

    /**
     * Data reversal processing
     */
    public static final class Inverter {

        /**
         * Data reversal
         *
         * @param data Data
         * @return Byte array
         */
        public static byte[] invert(byte[] data) {
            int len = data.length;
            // The result is always a new array, and the input is left unchanged.
            byte[] temp = new byte[len];
            for (int i = 0; i < len; i++) {
                temp[i] = (byte) (data[i] ^ 0xff);
            }
            return temp;
        }

        private Inverter() {
        }
    }

}
