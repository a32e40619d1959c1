package kvstore;

/** Stand-in for the location SDK's key-value store type (SDK internals, not served). */
public interface KeyValueStore {
}
