package provider;

/** Stand-in for the security SDK's service provider (SDK internals, not served): SecuritySdk only holds one in a field. */
public class ServiceProvider {
}
