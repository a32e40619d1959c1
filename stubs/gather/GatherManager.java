package gather;

import java.util.HashSet;

/** Stand-in for the location SDK's position-collection switch and its listeners (SDK internals, not served). */
public class GatherManager {
    public static Boolean enabled;
    public static final HashSet<GatherListener> listeners = new HashSet<>();
}
