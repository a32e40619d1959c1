package sdk;

/** Stand-in for the location SDK's device-information source type (SDK internals, not served). */
public interface SdkContext {
}
