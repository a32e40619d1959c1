/*
 * Decodes protocol-buffer wire data from a byte array. Reads move bufferPos toward bufferEnd.
 * pushLimit and recomputeLimit pull bufferEnd back so a nested message cannot read past its
 * declared length, and the hidden tail is held in bufferSizeAfterLimit until the limit is
 * restored. readTag drives parsing and returns 0 at the end of the visible bytes, while skipField
 * steps over unhandled fields and counts group nesting in recursionDepth.
 */
package proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ProtoInput {
    /**
     * Number of bytes past the current limit that bufferEnd is hiding; they are added back when
     * the limit is recomputed.
     */
    public int bufferSizeAfterLimit;
    /**
     * This is an absolute offset from bufferStart, and Integer.MAX_VALUE means there is no limit.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public final byte[] buffer;
    public int bufferPos;
    public int bufferEnd;
    public int bufferStart;
    public int recursionDepth;
    /**
     * Holds the last tag returned by readTag, or 0 at the end of input; callers check it to see
     * how a group or nested message ended.
     */
    public int lastTag;

    /**
     * Returns the previous limit, which the caller must pass back through checkLastTagAndLimit
     * once the nested bytes are read.
     */
    public final int pushLimit(int byteLimit) throws IOException {
        if (byteLimit < 0) {
            throw new IOException();
        } else {
            // Turns the relative length into an absolute offset: with bufferPos 5 and bufferStart
            // 0, a length of 10 gives a limit of 15.
            byteLimit += this.bufferPos - this.bufferStart;
            int oldLimit = this.currentLimit;
            // A nested limit may not reach past the one enclosing it.
            if (byteLimit > oldLimit) {
                throw new IOException();
            } else {
                this.currentLimit = byteLimit;
                this.recomputeLimit();
                return oldLimit;
            }
        }
    }

    public final void recomputeLimit() {
        // First restores any bytes hidden by an earlier limit, then hides whatever lies beyond the
        // new one. With bufferEnd 100 and limit 15, 85 bytes are hidden and bufferEnd becomes 15;
        // restoring Integer.MAX_VALUE later brings bufferEnd back to 100.
        this.bufferEnd += this.bufferSizeAfterLimit;
        int bufferEndAfterLimit = this.bufferEnd - this.bufferStart;
        if (bufferEndAfterLimit > this.currentLimit) {
            this.bufferSizeAfterLimit = bufferEndAfterLimit - this.currentLimit;
            this.bufferEnd -= this.bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }

    }

    public ProtoInput(byte[] buf, int len) {
        this.buffer = buf;
        this.bufferEnd = len + 0;
        this.bufferStart = 0;
        this.bufferPos = 0;
    }

    public final int readTag() {
        if (this.bufferPos == this.bufferEnd) {
            this.lastTag = 0;
            return 0;
        } else {
            this.lastTag = this.readRawVarint32();
            // The low three bits hold the wire type, so a field number of zero is rejected.
            if (this.lastTag >>> 3 == 0) {
                throw new RuntimeException("zero tag");
            } else {
                return this.lastTag;
            }
        }
    }

    // Fast path decodes in place when at least ten bytes remain; otherwise falls back to byte-by-byte reading.
    public final int readRawVarint32() {
        // Works on local copies and stores bufferPos only on success, so a fall back to the slow
        // reader starts again from the varint's first byte.
        int bufferPos = this.bufferPos;
        int bufferEnd = this.bufferEnd;
        if (bufferEnd != bufferPos) {
            byte[] buffer = this.buffer;
            int x;
            // A non-negative first byte has no continuation bit, so it is the whole value.
            if ((x = buffer[bufferPos++]) >= 0) {
                this.bufferPos = bufferPos;
                return x;
            } else if (bufferEnd - bufferPos >= 9) {
                // Each byte is sign-extended and XORed in at its 7-bit position; the constant
                // chosen by the sign test strips the continuation and sign bits left by the bytes
                // already folded in.
                if ((x ^= buffer[bufferPos++] << 7) < 0) {
                    x ^= -128;
                } else if ((x ^= buffer[bufferPos++] << 14) >= 0) {
                    x ^= 16256;
                } else if ((x ^= buffer[bufferPos++] << 21) < 0) {
                    x ^= -2080896;
                } else {
                    int y = buffer[bufferPos++];
                    x ^= y << 28;
                    x ^= 266354560;
                    // If the fifth byte has its top bit set, up to five more bytes are skipped
                    // without being added to the int; if all five still have their top bits set,
                    // the slow reader takes over.
                    if (y < 0
                            && buffer[bufferPos++] < 0 && buffer[bufferPos++] < 0
                            && buffer[bufferPos++] < 0 && buffer[bufferPos++] < 0
                            && buffer[bufferPos++] < 0) {
                        return (int) this.readRawVarint64Slow();
                    }
                }

                this.bufferPos = bufferPos;
                return x;
            }
        }
        // Reached at the end of the data or with fewer than ten bytes left; the slow reader throws
        // if the bytes run out.
        return (int) this.readRawVarint64Slow();
    }

    public final long readRawVarint64Slow() {
        long result = 0L;

        // Takes up to ten bytes of seven payload bits each, lowest group first, so 0xAC 0x02 gives
        // 44 + (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b2 = this.readRawByte();
            result |= (long) (b2 & 127) << shift;
            if ((b2 & 128) == 0) {
                return result;
            }
        }
        throw new RuntimeException("malformed varint");

    }

    public final byte readRawByte() {
        if (bufferPos == bufferEnd) {
            throw new RuntimeException("length error");
        }
        return buffer[bufferPos++];
    }

    /**
     * Returns false only for an end-group tag, which makes the caller's loop stop.
     */
    public final boolean skipField(int tag) {
        int wireType = tag & 0x7;
        int endTag;

        switch (wireType) {
            case 0:
                // With fewer than ten bytes left, the slow reader is used so a truncated varint
                // throws instead of reading past bufferEnd; otherwise up to ten bytes are scanned
                // for one without its top bit.
                if (this.bufferEnd - this.bufferPos < 10) {
                    readRawVarint64Slow();
                    return true;
                } else {
                    for (int i = 0; i < 10; ++i) {
                        if (this.buffer[this.bufferPos++] >= 0) {
                            return true;
                        }
                    }
                    throw new RuntimeException("malformed varint");
                }
            case 1:
                endTag = 8;
                this.skipRawBytes(endTag);
                return true;
            case 2:
                endTag = this.readRawVarint32();
                this.skipRawBytes(endTag);
                return true;
            case 3:
                // A group is skipped field by field until its end tag, and recursionDepth caps the
                // nesting at 100.
                if (this.recursionDepth >= 100) {
                    throw new RuntimeException("recursion limit");
                }
                ++this.recursionDepth;
                do {
                    endTag = this.readTag();
                    if (endTag == 0) {
                        break;
                    }
                } while (this.skipField(endTag));
                --this.recursionDepth;

                // The closing tag must end the same field: start tag 11 (field 1, type 3) needs
                // end tag 12. Running out of input leaves lastTag at 0, which also fails here.
                if (this.lastTag != (tag >>> 3 << 3 | 4)) {
                    throw new RuntimeException("not expected tag");
                }
                return true;
            case 4:
                return false;
            case 5:
                this.skipRawBytes(4);
                return true;
            default:
                throw new RuntimeException("invalidWireType");
        }
    }

    public final byte[] readBytes() {
        byte[] result = new byte[0];
        int length = this.readRawVarint32();
        // A zero, negative or too-long length yields an empty array and leaves bufferPos just
        // after the length.
        if (length > 0 && length <= this.bufferEnd - this.bufferPos) {
            result = Arrays.copyOfRange(this.buffer, this.bufferPos, this.bufferPos + length);
            this.bufferPos += length;
        }
        return result;
    }

    /**
     * Uses the same in-place scheme as readRawVarint32, carried over up to ten bytes into a long.
     */
    public final long readInt64() {
        long result;

        int bufferPos = this.bufferPos;
        int bufferEnd = this.bufferEnd;
        if (bufferEnd != bufferPos) {
            byte[] buffer = this.buffer;
            long x;
            if ((x = (long) buffer[bufferPos++]) >= 0L) {
                this.bufferPos = bufferPos;
                return x;
            } else if (bufferEnd - bufferPos >= 9) {
                if ((x ^= (long) buffer[bufferPos++] << 7) < 0L) {
                    result = x ^ -128L;
                } else if ((x ^= (long) buffer[bufferPos++] << 14) >= 0L) {
                    result = x ^ 16256L;
                } else if ((x ^= (long) buffer[bufferPos++] << 21) < 0L) {
                    result = x ^ -2080896L;
                } else if ((x ^= (long) buffer[bufferPos++] << 28) >= 0L) {
                    result = x ^ 266354560L;
                } else if ((x ^= (long) buffer[bufferPos++] << 35) < 0L) {
                    result = x ^ -34093383808L;
                } else if ((x ^= (long) buffer[bufferPos++] << 42) >= 0L) {
                    result = x ^ 4363953127296L;
                } else if ((x ^= (long) buffer[bufferPos++] << 49) < 0L) {
                    result = x ^ -558586000294016L;
                } else {
                    x ^= (long) buffer[bufferPos++] << 56;
                    result = x ^ 71499008037633920L;
                    // A tenth byte is read only when the result is negative; if that byte also has
                    // its top bit set, the slow reader decides.
                    if (result < 0L && buffer[bufferPos++] < 0L) {
                        return this.readRawVarint64Slow();
                    }
                }

                this.bufferPos = bufferPos;
                return result;
            }
        }

        return this.readRawVarint64Slow();

    }

    public final double readDouble() {
        // The 64 bits come from eight fixed bytes, little-endian.
        long bits = 0L;
        for (int i = 0; i < 8; i++) {
            bits |= (long) (readRawByte() & 255) << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public final String readString() {
        String result = "";
        int length = this.readRawVarint32();
        // An empty string needs only its zero length; a negative length, or one longer than the
        // bytes left, throws.
        if (length > 0 && length <= this.bufferEnd - this.bufferPos) {

            result = new String(this.buffer, this.bufferPos, length, StandardCharsets.UTF_8);
            this.bufferPos += length;
        } else if (length == 0) {
            result = "";
        } else {
            if (length <= 0) {
                throw new RuntimeException("negative size");
            }
            throw new RuntimeException("trunk size");
        }
        return result;
    }

    /**
     * Bounds are checked against bufferEnd, so a skip cannot pass the current limit.
     */
    public final void skipRawBytes(int size) {
        if (size < 0) {
            throw new RuntimeException("negative size");
        }
        if (size > this.bufferEnd - this.bufferPos) {
            throw new RuntimeException("trunk size");
        }
        this.bufferPos += size;
    }
}
