package app.share;

/**
 * Readies a share before its ShareAction is built. The share service here is the plain Umeng
 * share stand-in, which needs no setting up, so there is nothing to ready.
 */
public final class ShareHelper {

    public static void prepare() {
    }
}
