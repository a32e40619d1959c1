package cache;

/** Stand-in for the security SDK's cache store (SDK internals, not served): SecuritySdk only holds one in a field. */
public class CacheStore {
}
