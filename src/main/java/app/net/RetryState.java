package app.net;

/**
 * The state of one retried request (ResultHandler kind 18): how many times it failed and the
 * delay before its next try.
 */
public final class RetryState {
    public int retryCount;
    public long delayMillis;
}
