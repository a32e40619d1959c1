package cache;

/** Stand-in for the security SDK's cache index (SDK internals, not served): SecuritySdk only holds one in a field. */
public class CacheIndex {
}
