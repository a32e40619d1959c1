package h9;

/**
 * Stand-in for a library interface under its shrunk name (not identified, not served): LocationUtils implements its
 * one method, and nothing calls it through this type.
 */
public interface b_2 {
    void c();
}
