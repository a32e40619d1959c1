package logging;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The lowest level (an android.util.Log priority) written for each tag; see Logger.
 */
public final class LogConfig {

    /** One tag's setting. */
    public static final class TagLevel {
        public int level = Log.INFO;
    }

    private final Map<String, TagLevel> tags = new HashMap<>();

    public TagLevel forTag(String tag) {
        TagLevel level = tags.get(tag);
        if (level == null) {
            level = new TagLevel();
            tags.put(tag, level);
        }
        return level;
    }

    int levelOf(String tag) {
        TagLevel level = tags.containsKey(tag) ? tags.get(tag) : tags.get("Lope");
        return level == null ? Log.INFO : level.level;
    }
}
