package build;

/** Stand-in for the location SDK's process flags (SDK internals, not served). */
public class BuildFlags {
    /** Whether the SDK runs in the app's main process; its stores then take the "_main" names. */
    public static volatile boolean mainProcess;
    /** The last engine event reported. */
    public static volatile int lastEvent;

    public static void update(int eventType) {
        lastEvent = eventType;
    }
}
