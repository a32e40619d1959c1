/*
 * Request description for the v0_2 base: callers fill the public url, header, param and optional
 * IPv6 fields, and the overrides return them. getEntityBytes always returns null.
 */
package app.net.request;

import android.text.TextUtils;

import com.meltavex.filelock.v0_2;

import java.util.Map;

public final class RequestConfig extends v0_2 {
    /**
     * Both maps start null and are returned without copying, so callers of the getters must handle
     * null.
     */
    public Map<String, String> requestHeaders = null;
    public Map<String, String> params = null;
    // ipv6_url
    public String ipv6Url = null;
    public String url = "";


    @Override
    public final Map<String, String> getRequestHead() {
        return requestHeaders;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    @Override
    public final byte[] getEntityBytes() {
        return null;
    }

    @Override
    public final String getIPV6URL() {
        // A null or empty ipv6Url counts as unset and falls back to the superclass value.
        if (!TextUtils.isEmpty(ipv6Url)) {
            return ipv6Url;
        }
        return super.getIPV6URL();

    }

    @Override
    public final String getURL() {
        return url;
    }

}
