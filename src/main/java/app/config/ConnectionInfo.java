/*
 * Plain mutable holder for a name, a label, aliases, and two flags that both start false.
 */
package app.config;

public final class ConnectionInfo {
    public String name;
    public String label;
    public String[] aliases;
    public boolean hidden = false;
    public boolean locked = false;
}
