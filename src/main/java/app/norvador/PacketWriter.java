/*
 * Declares writes of typed values, byte arrays and frames, plus flush().
 */
package app.norvador;

public interface PacketWriter {
    void writeType(int bits);

    void writeBytes(int bits, byte[] v);

    void writeBytesRange(int bits, byte[] buffer, int offset);

    void writeFrame(int frameLength, byte[] frame);

    void flush();
}
