package com.meltavex.owner.api;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one base-URL setting: every base URL and host that the code names is read through here. With
 * the system property {@code backend.url} set (for example {@code http://127.0.0.1:8080}), the
 * scheme, host and port of the named URL are replaced by it and the path stays (a doubled slash at
 * its start, as in "http://h5.example//about.html", made one, which the backend's server takes), so
 * one backend can answer every service; unset, the named URL stays as it is.
 */
public final class BackendUrl {

    public static final String PROPERTY = "backend.url";

    /**
     * The setting read again as each request is sent, so that a client built before the setting was
     * given (the App's, built at its start) reaches the backend it names too.
     */
    public static final Interceptor AT_CALL = chain -> {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(of(request.url().toString())).build());
    };

    private BackendUrl() {
    }

    public static String of(String url) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        backend = backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend;
        int scheme = url.indexOf("://");
        int start = scheme < 0 ? 0 : scheme + 3;
        int path = url.indexOf('/', start);
        return backend + (path < 0 ? "" : url.substring(path).replaceFirst("^/+", "/"));
    }
}
