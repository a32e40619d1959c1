/*
 * Lazily created singleton that runs the inherited blocking request on a cached thread pool.
 * Because of this, execute returns at once and the callback fires on a pool thread.
 */
package com.dranoto.smartlife.sdk.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncHttpRequest extends HttpRequest {
    private static AsyncHttpRequest instance;
    private     final   ExecutorService executor;

    private AsyncHttpRequest() {
        executor = Executors.newCachedThreadPool();
    }

    public static synchronized AsyncHttpRequest getInstance() {
        if (instance == null) {
            instance = new AsyncHttpRequest();
        }
        return instance;
    }

    @Override
    public final void execute(final String url, final byte[] body, final StrategyCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The qualified super call runs the parent's synchronous execute, not this
                // override.
                AsyncHttpRequest.super.execute(url, body, callback);
            }
        });
    }
}
