package api;

/** Stand-in for the location SDK's periodic report service type (SDK internals, not served). */
public class ApiService {
}
