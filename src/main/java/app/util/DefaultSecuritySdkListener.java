package app.util;

/** The listener SecuritySdk uses when none was set. */
public class DefaultSecuritySdkListener implements SecuritySdkListener {
}
