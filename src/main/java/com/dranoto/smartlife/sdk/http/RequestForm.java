package com.dranoto.smartlife.sdk.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's form: text fields and files, sent url-encoded or, with files, as multipart.
 */
public final class RequestForm {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();
    public Charset charset = StandardCharsets.UTF_8;

    /** The text fields as name=value pairs joined by "&", url-encoded in the form's charset. */
    public String encode() {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (out.length() > 0) {
                    out.append('&');
                }
                out.append(URLEncoder.encode(param.getKey(), charset.name())).append('=')
                        .append(URLEncoder.encode(param.getValue(), charset.name()));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
