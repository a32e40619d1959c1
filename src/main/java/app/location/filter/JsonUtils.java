/*
 * Reports whether a JSON object has a key, and answers false for a null object.
 */
package app.location.filter;

import org.json.JSONObject;

public final class JsonUtils {
    public static boolean hasKey(JSONObject json, String key) {
        if (json == null) {
            return false;
        }
        return json.has(key);
    }
}
