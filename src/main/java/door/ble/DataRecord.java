/*
 * Mutable holder of three integer fields, all zero by default, and two strings.
 */
package door.ble;

public final class DataRecord {
    public int code = 0;
    public int size = 0;
    public int flags = 0;
    public String tag;
    public String label;
}
