package app.util;

/** The security SDK's pluggable listener; SecuritySdk keeps one and makes the default on first use. */
public interface SecuritySdkListener {
}
