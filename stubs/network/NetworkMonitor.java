package network;

/** Stand-in for the security SDK's network monitor (SDK internals, not served): SecuritySdk only holds one in a field. */
public class NetworkMonitor {
}
