/*
 * Mutable pair of a byte state, initially -1, and an enabled flag, initially true.
 */
package settings;

public final class FlagState {
    public byte state = -1;
    public boolean enabled = true;
}
