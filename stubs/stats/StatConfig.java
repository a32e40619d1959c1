package stats;

/**
 * Stand-in for the statistics agent's configuration (see com.b.a.UmsAgent): the version the SDK reports.
 */
public final class StatConfig {
    public static String version;
}
