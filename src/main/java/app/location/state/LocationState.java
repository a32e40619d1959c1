/*
 * Records a code, kind, time and tag for a location status. clone returns a field-by-field copy
 * built without Object.clone, so it never throws.
 */
package app.location.state;

public final class LocationState {
    public int code;
    public int kind;
    public long timestamp;
    public String tag = "";

    @Override
    public final Object clone() throws java.lang.CloneNotSupportedException {
        LocationState state = new LocationState();
        state.code = code;
        state.kind = kind;
        state.tag = tag;
        state.timestamp = timestamp;
        return state;
    }
}
