/*
 * Encodes protocol-buffer wire data into an in-memory ByteArrayOutputStream. Each field writer
 * emits a tag made of field number and wire type, followed by a varint or a length-prefixed byte
 * run. A nested message is first serialized into a separate ProtoOutput so that its length is
 * known before it is written.
 */
package proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoOutput {
    static {
        Charset.forName("UTF-8");
    }

    public ByteArrayOutputStream output;

    public ProtoOutput() {
        this.output = new ByteArrayOutputStream();
    }

    /**
     * Writes seven bits per byte, lowest first, and sets the top bit on every byte except the
     * last, so 300 becomes 0xAC 0x02.
     */
    public final void writeRawVarint32(int value) throws IOException {
        while (true) {
            if ((value & -128) == 0) {
                this.output.write((byte) value);
                return;
            }
            this.output.write((byte) ((value & 127) | 128));
            // The unsigned shift lets a negative int finish after five bytes.
            value >>>= 7;
        }
    }


    /**
     * Uses the same scheme for a long, so a negative value takes ten bytes.
     */
    public final void writeRawVarint64(long value) throws IOException {
        while (true) {
            if ((value & -128L) == 0) {
                this.output.write((byte) ((int) value));
                return;
            }
            this.output.write((byte) ((((int) value) & 127) | 128));
            value >>>= 7;
        }
    }
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        // Field 3 with wire type 2 gives the tag (3 << 3) | 2 = 26.
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public final void writeString(int fieldNumber, String str) throws IOException {
        writeTag(fieldNumber, 2);
        // Three bytes per UTF-16 unit is always enough: ASCII takes one byte, other BMP characters
        // two or three, and a surrogate pair four for its two units.
        int maxLength = str.length() * 3;
        byte[] tempBuffer = new byte[maxLength];
        int strLength = str.length();
        int outputIndex = 0 + maxLength;
        int i = 0;
        int tempStart = 0;
        // Copies the leading ASCII run one byte per character before the general loop starts.
        while (i < strLength) {
            int outputIndex2 = tempStart + 0;
            if (outputIndex2 >= outputIndex) {
                break;
            }
            char c = str.charAt(i);
            if (c >= 128) {
                break;
            }
            tempBuffer[outputIndex2] = (byte) c;
            i++;
            tempStart++;
        }
        if (i == strLength) {
            tempStart = 0 + strLength;
        } else {
            tempStart = tempStart + 0;
            while (i < strLength) {
                char c = str.charAt(i);
                // Characters below 0x800 take two bytes, other non-surrogates three, and a valid
                // surrogate pair four; for example, é (U+00E9) becomes 0xC3 0xA9.
                if (c >= 128 || tempStart >= outputIndex) {
                    if (c < 2048 && tempStart <= outputIndex - 2) {
                        int tempStart2 = tempStart + 1;
                        // '?' is the char 63, so c & '?' keeps the low six bits for the
                        // continuation byte.
                        tempBuffer[tempStart] = (byte) ((c >>> 6) | 960);
                        tempStart = tempStart2 + 1;
                        tempBuffer[tempStart2] = (byte) ((c & '?') | 128);
                    } else if ((c < 55296 || 57343 < c) && tempStart <= outputIndex - 3) {
                        int tempStart3 = tempStart + 1;
                        tempBuffer[tempStart] = (byte) ((c >>> 12) | 480);
                        tempStart = tempStart3 + 1;
                        tempBuffer[tempStart3] = (byte) (((c >>> 6) & '?') | 128);
                        int tempStart4 = tempStart + 1;
                        tempBuffer[tempStart] = (byte) ((c & '?') | 128);
                        tempStart = tempStart4;
                    } else if (tempStart > outputIndex - 4) {
                        if ('\ud800' <= c && c <= '\udfff') {
                            int i2 = i + 1;
                            if (i2 == strLength || !Character.isSurrogatePair(c, str.charAt(i2))) {
                                throw new RuntimeException("utf16Length");
                            }
                        }
                        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + tempStart);
                    } else {
                        // A surrogate that does not form a pair with the next character throws
                        // utf16Length.
                        i++;
                        if (i != str.length()) {
                            char c3 = str.charAt(i);
                            if (Character.isSurrogatePair(c, c3)) {
                                int codePoint = Character.toCodePoint(c, c3);
                                int tempStart5 = tempStart + 1;
                                tempBuffer[tempStart] = (byte) ((codePoint >>> 18) | 240);
                                int tempStart6 = tempStart5 + 1;
                                tempBuffer[tempStart5] = (byte) (((codePoint >>> 12) & 63) | 128);
                                int tempStart7 = tempStart6 + 1;
                                tempBuffer[tempStart6] = (byte) (((codePoint >>> 6) & 63) | 128);
                                tempStart = tempStart7 + 1;
                                tempBuffer[tempStart7] = (byte) ((codePoint & 63) | 128);
                            } else {
                                throw new RuntimeException("utf16Length");
                            }
                        } else {
                            throw new RuntimeException("utf16Length");
                        }
                    }
                    i++;
                } else {
                    int tempStart2 = tempStart + 1;
                    tempBuffer[tempStart] = (byte) c;
                    tempStart = tempStart2;
                    i++;
                }
            }
        }
        // The length prefix counts encoded bytes, not characters.
        this.writeRawVarint32(tempStart);
        this.output.write(tempBuffer, 0, tempStart);
    }

    public final void writeMessage(int fieldNumber, ProtoMessage msg) throws IOException {
        this.writeTag(fieldNumber, 2);
        // The message goes into its own buffer first because its length prefix has to come before
        // its bytes.
        ProtoOutput ee = new ProtoOutput();
        try {
            msg.writeTo(ee);
        } catch (IOException e) {
            // An IOException from writeTo is printed, and any bytes it had already written are
            // still emitted.
            e.printStackTrace();
        }
        byte[] bytes = ee.output.toByteArray();
        this.writeRawVarint32(bytes.length);
        this.output.write(bytes, 0, bytes.length);
    }


    public final void writeBytes(int fieldNumber, byte[] bytes) throws IOException {
        this.writeTag(fieldNumber, 2);
        this.writeRawVarint32(bytes.length);
        this.output.write(bytes, 0, bytes.length);
    }


    public final void writeInt32(int fieldNumber, int value) throws IOException {
        this.writeTag(fieldNumber, 0);
        // Negative values go out as sign-extended 64-bit varints, so -1 takes ten bytes.
        if (value >= 0) {
            this.writeRawVarint32(value);
        } else {
            this.writeRawVarint64(value);
        }
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        this.writeTag(fieldNumber, 0);
        // ZigZag mapping keeps small negatives short: 0, -1, 1 and -2 become 0, 1, 2 and 3.
        this.writeRawVarint32(value << 1 ^ value >> 31);
    }


    public final void writeInt64(int fieldNumber, long value) throws IOException {
        this.writeTag(fieldNumber, 0);
        // Written as a raw varint64, so negative values take ten bytes.
        this.writeRawVarint64(value);
    }

}
