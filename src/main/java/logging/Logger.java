package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The door SDKs' logger: one Logger a tag, writing to android.util.Log under "Lope.<tag>". A
 * message with arguments is formatted with String.format. Which levels are written is set by
 * {@link #config}: a tag's level, else the "Lope" level, else {@link Log#INFO}.
 */
public final class Logger {

    public static LogConfig config = new LogConfig();
    public static final Logger instance = new Logger("Lope");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static Logger get(String tag) {
        return tag(tag);
    }

    public static Logger forTag(String tag) {
        return tag(tag);
    }

    public static Logger withTag(String tag) {
        return tag(tag);
    }

    public static Logger getLogger(String tag) {
        return tag(tag);
    }

    public void log(int priority, Throwable error, String message, Object... args) {
        if (priority < config.levelOf(tag)) {
            return;
        }
        String text = args.length == 0 ? message : String.format(Locale.ENGLISH, message, args);
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, "Lope." + tag, text);
    }

    public void log(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public void verbose(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    public void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public void d(String message, Object... args) {
        debug(message, args);
    }

    public void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public void i(String message, Object... args) {
        info(message, args);
    }

    public void warn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public void error(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    /** A message under its own tag (the location engine's calls). */
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    /** A statistics event, written to the log. */
    public void stat(String event, String param, String extra) {
        Log.i("Lope.stat", event + " " + param + " " + extra);
    }
}
