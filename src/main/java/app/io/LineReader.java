package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A buffered line reader that reads lines of text from an {@link InputStream}.
 */
public final class LineReader implements Closeable {
    public final InputStream inputStream;
    public final Charset charset;
    public byte[] buffer;
    public int bufferPos;
    public int bufferLen;

    /**
     * Constructs a new {@code LineReader}.
     *
     * @param in the {@link InputStream} to read data from.
     * @param charset the non-null {@link Charset} to decode data from.
     * @throws NullPointerException if {@code charset == null}.
     * @throws IllegalArgumentException if the specified {@code charset} is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) throw new NullPointerException();

        // Only UTF-8 is accepted: its multi-byte sequences never contain the bytes 0x0A or 0x0D,
        // so scanning raw bytes for line ends is sound.
        if (!charset.equals(StandardCharsets.UTF_8))
            throw new IllegalArgumentException("Unsupported encoding");

        this.inputStream = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Closes this reader. This implementation closes the buffered source stream
     * and releases the buffer. Nothing is done if this reader has already been
     * closed.
     *
     * @throws IOException
     *             if an error occurs while closing this reader.
     */
    @Override
    public void close() throws IOException {
        // Same lock as readLine; a null buffer marks the reader closed, so a second close does
        // nothing.
        synchronized (inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    /**
     * Reads new input data into the buffer. Call only with a lock on {@link #inputStream}.
     */
    public void fillBuffer() throws IOException {
        // read may return fewer bytes than the buffer holds; bufferLen keeps the real count. End
        // of stream surfaces only as EOFException, and bytes gathered since the last LF go with
        // it.
        int result = inputStream.read(this.buffer, 0, this.buffer.length);
        if (result == -1) throw new EOFException();
        this.bufferPos = 0;
        this.bufferLen = result;
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     * @throws EOFException for the end of source stream.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (this.buffer == null) throw new IOException("LineReader is closed");

            if (this.bufferPos >= this.bufferLen) fillBuffer();

            // Read bytes until EOL, returning a string directly from the buffer
            for (int i = this.bufferPos; i != this.bufferLen; ++i) {
                if (this.buffer[i] == '\n') {
                    // Exclude a preceding carriage return
                    int pos = this.bufferPos;
                    // A CR is dropped only when it directly precedes the LF in this buffer; the i
                    // != pos check keeps index i - 1 inside the line. "ab\r\n" from pos 0 gives
                    // "ab".
                    String res = new String(
                            this.buffer,
                            pos,
                            ((i != pos) && (this.buffer[i - 1] == '\r') ? i - 1 : i) - pos,
                            this.charset.name());
                    this.bufferPos = i + 1;
                    return res;
                }
            }

            // Slow path: collect bytes until EOL, expanding internal buffer of ByteArrayOutputStream
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.bufferLen - this.bufferPos + 80) {
                @Override
                public String toString() {
                    // The CR may have arrived in an earlier buffer than the LF: "ab\r" ending one
                    // fill and "\n" starting the next still gives "ab".
                    int length = (this.count > 0 && this.buf[this.count - 1] == '\r') ? this.count - 1 : this.count;
                    try {
                        return new String(this.buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(this.buffer, this.bufferPos, this.bufferLen - this.bufferPos);
                // Mark the buffered bytes as consumed before refilling
                this.bufferLen = -1;
                fillBuffer();

                // Try to find LF in the recently filled buffer
                for (int i = this.bufferPos; i != this.bufferLen; ++i) {
                    if (this.buffer[i] == '\n') {
                        int pos = this.bufferPos;
                        if (i != pos) out.write(this.buffer, pos, i - pos);
                        this.bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
