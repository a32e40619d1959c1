package pipeline;

/** Stand-in for the location SDK's configuration provider (SDK internals, not served); the pipeline factory takes one. */
public class LocationConfigProvider {
}
