package clock;

/** Stand-in for the location SDK's clock service (SDK internals, not served); callers read the system clock. */
public class ClockSource {
}
