package errors;

/** Stand-in for an SDK's error report (SDK internals, not served): code, description and the path it concerns. */
public class ErrorInfo {
    public final int code;
    public final String desc;
    public final String path;

    public ErrorInfo(int code, String desc, String path) {
        this.code = code;
        this.desc = desc;
        this.path = path;
    }
}
