/*
 * Writes a multipart/form-data body straight into an HttpURLConnection's output stream. writeForm
 * builds a one-shot writer that sets the Content-Type header with a boundary. It then writes each
 * text parameter as a part, then each file as a binary part, and ends with the closing boundary.
 * Text goes through a character writer in the form's charset, while file bytes go directly to the
 * raw stream, so each is flushed in turn to keep the bytes in order.
 */
package com.dranoto.smartlife.sdk.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;

public final class MultipartWriter {
    private static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    private RequestForm      form;
    private PrintWriter      writer;
    private OutputStream     output;
    private String           charsetName;
    private String           boundary;

    private MultipartWriter(HttpURLConnection conn, RequestForm form) throws IOException {
        this.form = form;
        // The boundary is the current millisecond count between === markers; for example, a clock
        // reading of 123 gives ===123===. It must not appear inside any part's content.
        this.boundary = "===" + System.currentTimeMillis() + "===";
        this.charsetName = form.charset.name();
        // Falls back to UTF-8 when this runtime does not support the form's charset name.
        if (!Charset.availableCharsets().keySet().contains(this.charsetName)) {
            this.charsetName = CHARSET_UTF8.name();
        }
        // The header must be set before getOutputStream, which commits the request headers.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        this.output = conn.getOutputStream();
        try {
            // Autoflush is on, but only println, printf and format trigger it, so the appends
            // below flush explicitly.
            this.writer = new PrintWriter(new OutputStreamWriter(output, this.charsetName), true);
        } catch (UnsupportedEncodingException ue) {
            // charset availability was checked above
        }
    }

    public static void writeForm(HttpURLConnection conn, RequestForm form) throws IOException {
        InputStream input;
        MultipartWriter comp = new MultipartWriter(conn, form);

        for (Map.Entry<String, String> item : comp.form.params.entrySet()) {
            String name = item.getKey();
            String value = item.getValue();
            comp.writer.append("--").append(comp.boundary).append("\r\n");
            comp.writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append("\r\n");
            comp.writer.append("Content-Type: text/plain; charset=").append(comp.charsetName).append("\r\n");
            comp.writer.append("\r\n");
            comp.writer.append(value).append("\r\n");
            comp.writer.flush();
        }

        for (Map.Entry<String, File> item : comp.form.files.entrySet()) {
            String name = item.getKey();
            File file = item.getValue();
            String fileName = file.getName();
            comp.writer.append("--").append(comp.boundary).append("\r\n");
            comp.writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"; filename=\"").append(fileName).append("\"").append("\r\n");
            comp.writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).append("\r\n");
            comp.writer.append("Content-Transfer-Encoding: binary").append("\r\n");
            comp.writer.append("\r\n");
            // Flushing the part header here puts it in the stream before the raw file bytes.
            comp.writer.flush();
            int readCount;
            input = null;

            try {
                input = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks. Any read or write error is rethrown as IOException, and
                // the file is closed in finally either way.
                while ((readCount = input.read(buffer)) > 0) {
                    comp.output.write(buffer, 0, readCount);
                }
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {

                    }
                }
            }

            // The raw bytes are flushed before the trailing CRLF goes through the writer, so the
            // part ends in the right order.
            comp.output.flush();
            comp.writer.append("\r\n");
            comp.writer.flush();
        }

        // An extra CRLF comes before the closing boundary, which ends in -- to mark the end of the
        // body. Closing the writer also closes the connection's output stream.
        comp.writer.append("\r\n").flush();
        comp.writer.append("--").append(comp.boundary).append("--").append("\r\n");
        comp.writer.close();
    }
}
