/*
 * Static helpers for debug output: the two append methods write into the caller's builder and
 * return all of its content so far, logDebug writes to the Android debug log, and the two name
 * methods map small integer codes to fixed labels.
 */
package layout;

import android.util.Log;

public final class DebugStrings {
    public static String appendIntAndString(StringBuilder changeId, int desiredSize, String str) {
        changeId.append(desiredSize);
        changeId.append(str);
        return changeId.toString();
    }

    public static String appendStringAndChar(StringBuilder outputClass, String str, char c) {
        outputClass.append(str);
        outputClass.append(c);
        return outputClass.toString();
    }

    /**
     * The last argument is the log tag; the message is the first string followed by the number, so
     * ("count=", 3, tag) logs "count=3".
     */
    public static void logDebug(String str, int i, String str2) {
        Log.d(str2, str + i);
    }

    /**
     * Codes outside 1 to 3 return the text "null", not a null reference.
     */
    public static String runReasonName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    public static String stageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        }
        if (stage == 2) {
            return "RESOURCE_CACHE";
        }
        if (stage == 3) {
            return "DATA_CACHE";
        }
        if (stage == 4) {
            return "SOURCE";
        }
        if (stage == 5) {
            return "ENCODE";
        }
        if (stage == 6) {
            return "FINISHED";
        }
        return "null";
    }
}
