/*
 * Holds a string map and an object map as one data entry, with both references fixed at
 * construction.
 */
package app.location.filter;

import app.data.DataEntry;

import java.util.Map;

public final class ConfigMaps implements DataEntry {
    public final Map stringMap;
    public final Map objectMap;
    public ConfigMaps(Map stringMap, Map objectMap) {
        this.stringMap = stringMap;
        this.objectMap = objectMap;
    }
}
