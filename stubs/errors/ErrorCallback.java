package errors;

/** Stand-in for an SDK's error callback (SDK internals, not served). */
public interface ErrorCallback {
    void onError(ErrorInfo info);
}
