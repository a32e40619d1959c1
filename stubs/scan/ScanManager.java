package scan;

/** Stand-in for the security SDK's scan manager (SDK internals, not served): SecuritySdk only holds one in a field. */
public class ScanManager {
}
