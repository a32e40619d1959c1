package api;

/** Stand-in for the Alipay security SDK's public interface (not served); callers use SecuritySdk itself. */
public interface SecurityApi {
}
