package core;

/** Stand-in for the location SDK's handle on its native core (SDK internals, not served). */
public interface CoreLocator {
}
