package gather;

/** Stand-in for the location SDK's position-collection listener (SDK internals, not served). */
public interface GatherListener {
    void onCommand(String json);
}
